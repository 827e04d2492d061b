/*
 * Holds vertical font metrics; for example, ascent 10, descent 3 and leading 2 give text height 13
 * and line height 15.
 */
package fenrador.font

data class FontMetrics(val ascent: Float, val descent: Float, val leading: Float) {
	val textHeight = ascent + descent
	val lineHeight = ascent + descent + leading
}
