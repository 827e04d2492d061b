/*
 * Holds a pixel font's symbols and derives lookup by character, line height scaled by leading,
 * widest digit width and the width of 'A', zero when absent.
 */
package fenrador.font.pixel

import fenrador.font.FontMetrics
import fenrador.font.FontReference
import fenrador.misc.mapping

data class PixelFont(val reference: FontReference, val metrics: FontMetrics, val symbols: Collection<PixelFontSymbol>) {
	val symbolMap = symbols.mapping { Pair(it.char, it) }

	val lineHeight = metrics.lineHeight * reference.leading.factor

	val digitWidth = symbols.filter { it.char.isDigit() }.maxOfOrNull { it.size.x }?.toFloat() ?: 0f

	val symbolWidth = symbolMap['A']?.size?.x?.toFloat() ?: 0f
}
