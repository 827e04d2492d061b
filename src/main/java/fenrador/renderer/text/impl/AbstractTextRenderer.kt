package fenrador.renderer.text.impl

import fenrador.font.FontReference
import fenrador.font.localize.CharacterSets
import fenrador.font.pixel.PixelFont
import fenrador.font.pixel.PixelFontPacker
import fenrador.math.color.Color
import fenrador.math.color.Colors
import fenrador.math.quad_matrix.float32.Matrix3f
import fenrador.math.vector.float32.Vector2f
import fenrador.renderer.Renderer2D
import fenrador.renderer.text.TextLayout
import fenrador.renderer.text.TextRenderConfig
import fenrador.renderer.text.TextRendererApi

/**
 * Fonts, layout and drawing of TextRendererApi; a platform supplies only how a font is built.
 */
@ExperimentalUnsignedTypes
abstract class AbstractTextRenderer : TextRendererApi {
	/**
	 * Cache keyed by reference, so a font is built and packed only on its first request.
	 */
	private val fonts = mutableMapOf<FontReference, PixelFont>()

	abstract fun buildFont(reference: FontReference, chars: Set<Char>): PixelFont

	/**
	 * Built once per reference, for the alphabets of TextRenderConfig.actualLanguages and the
	 * common set, and packed into one atlas.
	 */
	override fun getPixelFont(reference: FontReference): PixelFont = fonts.getOrPut(reference) {
		// Languages are read only on the first build; changing actualLanguages later doesn't
		// rebuild a cached font.
		val chars = CharacterSets.all
			.filter { it.language in TextRenderConfig.actualLanguages }
			.flatMap { it.charSet }
			.toSet() + CharacterSets.COMMON_CHARACTER_SET
		// The built font is packed into an atlas before it is cached, so every cached symbol
		// shares that atlas.
		PixelFontPacker.packFont(buildFont(reference, chars))
	}

	override fun drawText(
		renderer: Renderer2D,
		text: String,
		reference: FontReference,
		matrix: Matrix3f,
		availableArea: Vector2f,
		color: Color,
		backgroundColor: Color?,
	): TextLayout {
		// Layout comes first, because the background fill needs its size.
		val layout = createTextLayout(text, availableArea, reference)
		// The background is drawn before the glyphs so they blend over it.
		backgroundColor?.let { renderer.fillRectangle(matrix, layout.size, it) }
		drawTextLayout(renderer, matrix, color, layout)
		return layout
	}

	/**
	 * Lines break at '\n' and before a symbol that would pass areaSize.x, unless it is the first
	 * of its line. A line's baseline lies metrics.ascent below its top.
	 */
	override fun createTextLayout(text: String, areaSize: Vector2f, font: PixelFont): TextLayout {
		val symbols = mutableListOf<TextLayout.Symbol>()
		val lines = mutableListOf<TextLayout.Line>()
		var penX = 0f
		// Recomputed on each call from the number of finished lines; the third line's baseline is
		// 2 * lineHeight + ascent.
		val baseline = { lines.size * font.lineHeight + font.metrics.ascent }
		// Records the finished line with the pen's width, then returns the pen to the left edge.
		val newLine = {
			lines += TextLayout.Line(baseline(), penX)
			penX = 0f
		}

		text.forEach { char ->
			if (char == '\n') {
				newLine()
				return@forEach
			}
			val symbol = font.symbolMap[char]
			val graphic = symbol?.graphic
			val (offset, size) = if (graphic != null) {
				Vector2f(symbol.baselineOffset.x.toFloat(), symbol.baselineOffset.y.toFloat()) to Vector2f(symbol.size.x.toFloat(), symbol.size.y.toFloat())
			} else when (TextRenderConfig.textMissingSymbolBehaviour) {
				// The offset of -ascent lifts the box so its bottom sits on the baseline.
				MissingSymbolBehaviour.SHOW_WHITE_SQUARE -> Vector2f(0f, -font.metrics.ascent) to Vector2f(font.symbolWidth, font.metrics.ascent)
			}
			// penX > 0 keeps a symbol wider than the area on its own line, instead of opening an
			// empty line first.
			if (penX > 0f && penX + size.x > areaSize.x) {
				newLine()
			}
			// baseline() is read after a possible wrap, so the symbol lands on the new line.
			symbols += TextLayout.Symbol(char, Vector2f(penX + offset.x, baseline() + offset.y), size, graphic)
			penX += size.x
		}
		// Closes the last line; empty text still gives one line, and text ending in '\n' gives an
		// empty last line.
		newLine()

		// lines is never empty, so maxOf can't throw; two lines at a lineHeight of 19 give a
		// height of 38.
		return TextLayout(symbols, lines, Vector2f(lines.maxOf { it.width }, lines.size * font.lineHeight))
	}

	override fun drawTextLayout(renderer: Renderer2D, matrix: Matrix3f, color: Color, layout: TextLayout) {
		layout.symbols.forEach {
			val placed = place(matrix, it.position)
			if (it.graphic != null) {
				renderer.drawTextureRegion(placed, it.graphic, color)
			} else {
				renderer.fillRectangle(placed, it.size, color)
			}
		}
	}

	/**
	 * Marks each line's ascent in red, its baseline in green and its descent in blue.
	 */
	override fun drawTextLayoutMetrics(renderer: Renderer2D, matrix: Matrix3f, font: PixelFont, layout: TextLayout) {
		// Three one-pixel rows per line, as wide as the line.
		layout.lines.forEach { line ->
			listOf(-font.metrics.ascent to Colors.RED, 0f to Colors.GREEN, font.metrics.descent to Colors.BLUE).forEach { (offset, color) ->
				renderer.fillRectangle(place(matrix, Vector2f(0f, line.baseline + offset)), Vector2f(line.width, 1f), color)
			}
		}
	}

	private fun place(matrix: Matrix3f, position: Vector2f): Matrix3f {
		val placed = matrix * Matrix3f.translate(position)
		// Rounds the combined translation, so a sub-pixel pen plus the matrix offset lands on a
		// whole pixel.
		return if (TextRenderConfig.textRoundToPixel) placed.roundTranslation() else placed
	}
}
