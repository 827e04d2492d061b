/*
 * Tests the shared textRenderer with a real font: one atlas per font, debug atlas output, line
 * layout with wrapping and missing characters, and drawing into a PixelMapRenderer2D. getPixelFont
 * caches per reference, so font is the single instance built at size 16.
 */
package fenrador.renderer.text

import fenrador.font.FontReference
import fenrador.font.pixel.PixelFontPacker
import fenrador.math.axis_aligned.int32.Dimension2i
import fenrador.math.color.Colors
import fenrador.math.quad_matrix.float32.Matrix3f
import fenrador.math.vector.float32.Vector2f
import fenrador.renderer.PixelMapRenderer2D
import fenrador.renderer.pixel_map.PixelMap
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.File
import javax.imageio.ImageIO
import kotlin.math.roundToInt

class TextRendererTest {
	private val reference = FontReference("DejaVu Sans", 16)
	private val font = textRenderer.getPixelFont(reference)

	/**
	 * Reads the four RGBA bytes at (x, y) as ints, using PixelMap's row-major layout.
	 */
	private fun PixelMap.pixel(x: Int, y: Int) = bytes.data.copyOfRange((y * width + x) * 4, (y * width + x) * 4 + 4).map { it.toInt() }

	@Test
	fun buildsAPixelFontInOneAtlas() {
		val chars = ('a'..'z') + ('A'..'Z') + ('а'..'я') + ('А'..'Я') + ('0'..'9') + ".,!?".toList()
		assertTrue(font.symbolMap.keys.containsAll(chars))
		// Every symbol must have a graphic, and all graphics must share one atlas.
		assertEquals(1, font.symbols.map { it.graphic!!.atlas }.toSet().size)
		assertSame(font, textRenderer.getPixelFont(FontReference("DejaVu Sans", 16)))

		// Packing an already packed font again must keep the glyph pixels; the first column of 'A'
		// is compared row by row.
		val repacked = PixelFontPacker.packFont(font).symbolMap['A']!!.graphic!!
		val a = font.symbolMap['A']!!.graphic!!
		assertEquals(
			(0 until a.dimension.y).map { y -> a.atlas.map.pixel(a.region.min.x, a.region.min.y + y) },
			(0 until a.dimension.y).map { y -> repacked.atlas.map.pixel(repacked.region.min.x, repacked.region.min.y + y) }
		)
	}

	@Test
	fun savesAndFramesTheFontAtlas() {
		TextRenderConfig.debugSaveFontAtlas = true
		TextRenderConfig.debugDrawFontAtlas = true
		// Size 9 is requested by no other test here, so the font is built under the debug flags;
		// finally resets those shared flags even if the build fails.
		val debugFont = try {
			textRenderer.getPixelFont(FontReference("DejaVu Sans", 9))
		} finally {
			TextRenderConfig.debugSaveFontAtlas = false
			TextRenderConfig.debugDrawFontAtlas = false
		}
		val file = File("font_atlas_DejaVu Sans_9.png")
		val saved = ImageIO.read(file).also { file.delete() }
		val a = debugFont.symbolMap['A']!!.graphic!!
		assertEquals(a.atlas.map.width to a.atlas.map.height, saved.width to saved.height)
		// Expects the debug frame: red at the corner of the glyph region and blue one pixel
		// diagonally inside it.
		assertEquals(listOf(255, 0, 0, 255), a.atlas.map.pixel(a.region.min.x, a.region.min.y))
		assertEquals(listOf(0, 0, 255, 255), a.atlas.map.pixel(a.region.min.x + 1, a.region.min.y + 1))
	}

	@Test
	fun laysOutLinesWrapsAndMissingSymbols() {
		val lines = textRenderer.createTextLayout("ab\ncd", Vector2f(1000f), reference)
		assertEquals(listOf(font.lineHeight), lines.lines.zipWithNext { a, b -> b.baseline - a.baseline })
		val (a, b, c) = lines.symbols
		assertEquals(listOf(0f, font.lineHeight), listOf(a, c).map { it.position.y - a.position.y })
		assertEquals(a.position.x, c.position.x)
		assertEquals(a.size.x, b.position.x)
		assertEquals(Vector2f(maxOf(a.size.x + b.size.x, lines.lines[1].width), 2 * font.lineHeight), lines.size)

		// The area is one unit wider than a plus b, so c no longer fits and starts a second line
		// at x 0.
		val wrapped = textRenderer.createTextLayout("abc", Vector2f(a.size.x + b.size.x + 1), font)
		assertEquals(2, wrapped.lines.size)
		assertEquals(0f, wrapped.symbols[2].position.x)

		// With no graphic, 字 becomes a box at offset (0, -ascent) from the first baseline; that
		// baseline lies at ascent, so the box lands at y 0 after a's advance.
		val missing = textRenderer.createTextLayout("a字", Vector2f(1000f), font).symbols[1]
		assertNull(missing.graphic)
		assertEquals(Vector2f(a.size.x, 0f), missing.position)
		assertEquals(Vector2f(font.symbolWidth, font.metrics.ascent), missing.size)
	}

	@Test
	fun drawsTextOverItsBackground() {
		val renderer = PixelMapRenderer2D(PixelMap.RGBA(Dimension2i(64, 32)))
		// The text origin is (2, 3), so every expected pixel below adds that offset.
		val layout = renderer.drawText("H字", reference, Vector2f(2f, 3f), color = Colors.RED, backgroundColor = Colors.BLUE)
		val h = layout.symbols[0]
		val graphic = h.graphic!!
		val atlas = graphic.atlas.map
		// Only fully opaque glyph pixels are checked, because at source alpha 1 the blend copies
		// the tinted pixel outright.
		val opaque = (0 until graphic.dimension.y).flatMap { y -> (0 until graphic.dimension.x).map { x -> x to y } }
			.filter { (x, y) -> atlas.pixel(graphic.region.min.x + x, graphic.region.min.y + y)[3] == 255 }
		assertTrue(opaque.isNotEmpty())
		opaque.forEach { (x, y) ->
			assertEquals(listOf(255, 0, 0, 255), renderer.target.pixel(2 + h.position.x.roundToInt() + x, 3 + h.position.y.roundToInt() + y))
		}
		val box = layout.symbols[1]
		assertEquals(listOf(255, 0, 0, 255), renderer.target.pixel(2 + box.position.x.toInt() + 1, 3 + box.position.y.roundToInt() + 1))
		// The origin pixel must show the blue background, and the pixel just right of
		// layout.size.x must stay clear.
		assertEquals(listOf(0, 0, 255, 255), renderer.target.pixel(2, 3))
		assertEquals(listOf(0, 0, 0, 0), renderer.target.pixel(2 + layout.size.x.toInt(), 3))
	}

	@Test
	fun drawsLayoutMetrics() {
		val renderer = PixelMapRenderer2D(PixelMap.RGBA(Dimension2i(64, 64)))
		val layout = textRenderer.createTextLayout("ab\ncd", Vector2f(1000f), reference)
		textRenderer.drawTextLayoutMetrics(renderer, Matrix3f.translate(Vector2f(0f)), reference, layout)
		layout.lines.forEach { line ->
			val rows = listOf(line.baseline - font.metrics.ascent, line.baseline, line.baseline + font.metrics.descent)
			// Column 0 of each line's three rows must hold the red, green and blue bars, from top
			// to bottom.
			assertEquals(listOf(Colors.RED, Colors.GREEN, Colors.BLUE).map { it.toColor4b().let { c -> listOf(c.r, c.g, c.b, c.a).map { it.toInt() } } },
				rows.map { renderer.target.pixel(0, Math.round(it)) })
		}
	}
}
