/*
 * Copies plain text to and reads it from the system clipboard through the AWT default toolkit,
 * which is looked up again on each call.
 */
package fenrador

import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection

object ClipBoard {
	fun copyText(value: String) {
		Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(value), null)
	}

	/**
	 * return null if content not accepted
	 * */
	fun pasteText(): String? {
		val clipboard = Toolkit.getDefaultToolkit().systemClipboard
		// When the clipboard offers no string flavor, this returns null first, so the cast below
		// runs only after that check.
		if (!clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) return null
		return clipboard.getData(DataFlavor.stringFlavor) as String
	}
}
