/*
 * Wraps a numeric font weight, with presets of 100, 400 and 700.
 */
package fenrador.font

data class FontWeight(val value:Int) {
	companion object {
		val LIGHT = FontWeight(100)
		val NORMAL = FontWeight(400)
		val BOLD = FontWeight(700)
	}
}
