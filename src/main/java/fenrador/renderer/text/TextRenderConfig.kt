/*
 * Global mutable switches for text rendering: atlas debugging, rounding text to pixels, how
 * missing symbols appear, and the language list, English and Russian by default.
 */
package fenrador.renderer.text

import fenrador.font.localize.Language
import fenrador.font.localize.Languages
import fenrador.renderer.text.impl.MissingSymbolBehaviour

object TextRenderConfig {
	var debugDrawFontAtlas = false
	var debugSaveFontAtlas = false
	var textRoundToPixel = true

	var textMissingSymbolBehaviour = MissingSymbolBehaviour.SHOW_WHITE_SQUARE
	var actualLanguages: List<Language> = listOf(Languages.english, Languages.russian)
}
