/*
 * Checks that ClipBoard round-trips non-Latin text through the system clipboard, and that
 * pasteText gives null when the clipboard holds only an image.
 */
package fenrador

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.Transferable
import java.awt.image.BufferedImage

class ClipBoardTest {
	@Test
	fun copiesAndPastesText() {
		ClipBoard.copyText("Привет, 字")
		assertEquals("Привет, 字", ClipBoard.pasteText())

		// A one-pixel image offered only in the image flavor, with no text flavor.
		val image = object : Transferable {
			override fun getTransferDataFlavors() = arrayOf(DataFlavor.imageFlavor)
			override fun isDataFlavorSupported(flavor: DataFlavor) = flavor == DataFlavor.imageFlavor
			override fun getTransferData(flavor: DataFlavor) = BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)
		}
		Toolkit.getDefaultToolkit().systemClipboard.setContents(image, null)
		assertNull(ClipBoard.pasteText())
	}
}
