package fenrador.renderer.text.impl

/**
 * What layout does with a character that the font has no graphic for.
 */
enum class MissingSymbolBehaviour {
	/**
	 * A filled box, the width of 'A', from the line's ascent to its baseline.
	 */
	SHOW_WHITE_SQUARE,
}
