import fenrador.dimension
import fenrador.font.FontReference
import fenrador.loader.resourceLoader
import fenrador.math.axis_aligned.int32.Dimension2i
import fenrador.math.color.Color
import fenrador.math.color.Colors
import fenrador.math.vector.float32.Vector2f
import fenrador.renderer.PixelMapRenderer2D
import fenrador.renderer.pixel_map.PixelMap
import fenrador.renderer.text.drawText

/**
 * Draws two lines of text, one with a character that the font lacks, into the stand-in
 * renderer and saves them as example.png.
 */
fun main() {
	// The target starts fully transparent, so only the background box and the text change its
	// pixels.
	val renderer = PixelMapRenderer2D(PixelMap.RGBA(Dimension2i(320, 80)))
	// 字 is in neither alphabet nor the common set, so it gets a filled box instead of a glyph.
	val layout = renderer.drawText(
		"Hello, world!\nПривет, мир! 字",
		FontReference("DejaVu Sans", 20),
		Vector2f(8f, 8f),
		color = Colors.WHITE,
		backgroundColor = Color(0.1f, 0.2f, 0.4f),
	)
	resourceLoader.saveImage("example.png", renderer.target)
	println("example.png: ${renderer.target.dimension()}, text ${layout.size}")
}
