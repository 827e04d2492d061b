package fenrador.renderer.text

import fenrador.graphic.pixel_map.PixelMapRegion
import fenrador.math.vector.float32.Vector2f

/**
 * Text placed in an area whose top left is the origin, y growing downward.
 */
@ExperimentalUnsignedTypes
class TextLayout(val symbols: List<Symbol>, val lines: List<Line>, val size: Vector2f) {
	/**
	 * A character's image: its graphic at position, or, when it has none, a filled box of size.
	 */
	data class Symbol(val char: Char, val position: Vector2f, val size: Vector2f, val graphic: PixelMapRegion?)

	/**
	 * baseline is measured down from the layout's top; width is the pen's final x on that line.
	 */
	data class Line(val baseline: Float, val width: Float)
}
