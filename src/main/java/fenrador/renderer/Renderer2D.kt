package fenrador.renderer

import fenrador.graphic.pixel_map.PixelMapRegion
import fenrador.math.color.Color
import fenrador.math.quad_matrix.float32.Matrix3f
import fenrador.math.vector.float32.Vector2f

/**
 * The engine's 2D renderer, handed in by the caller. Both draws place their top left corner at
 * the matrix's origin.
 */
interface Renderer2D {
	/**
	 * Draws the region of its texture, its pixels multiplied by color.
	 */
	fun drawTextureRegion(matrix: Matrix3f, region: PixelMapRegion, color: Color)

	/**
	 * Text uses this for backgrounds, missing-symbol boxes and metric lines, each starting at the
	 * matrix's origin.
	 */
	fun fillRectangle(matrix: Matrix3f, size: Vector2f, color: Color)
}
