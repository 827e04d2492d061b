/*
 * Stand-in for the engine's Renderer2D, which is not part of this library and is not rebuilt
 * here: it draws into a PixelMap with PixelMapDrawer at each matrix's translation (no rotation
 * or scale). For the tests and the example only; it is no part of the main jar.
 */
package fenrador.renderer

import fenrador.graphic.pixel_map.PixelMapRegion
import fenrador.math.axis_aligned.int32.Dimension2i
import fenrador.math.color.Color
import fenrador.math.quad_matrix.float32.Matrix3f
import fenrador.math.vector.float32.Vector2f
import fenrador.math.vector.int32.Vector2i
import fenrador.renderer.pixel_map.PixelMap
import fenrador.util.PixelMapDrawer
import kotlin.math.roundToInt

class PixelMapRenderer2D(val target: PixelMap) : Renderer2D {
	override fun drawTextureRegion(matrix: Matrix3f, region: PixelMapRegion, color: Color) {
		val size = region.dimension
		val tinted = PixelMap.RGBA(Dimension2i(size.x, size.y))
		PixelMapDrawer.drawImage(tinted, Vector2i.ZERO, region.atlas.map, region.region.min, size, false)
		val channels = floatArrayOf(color.r, color.g, color.b, color.a)
		val data = tinted.bytes.data
		data.indices.forEach { data[it] = (data[it].toFloat() * channels[it % 4]).roundToInt().toUByte() }
		PixelMapDrawer.drawImage(target, position(matrix), tinted, Vector2i.ZERO, size, true)
	}

	override fun fillRectangle(matrix: Matrix3f, size: Vector2f, color: Color) {
		PixelMapDrawer.fillColor(target, position(matrix), color.toColor4b(), Vector2i(size.x.roundToInt(), size.y.roundToInt()), true)
	}

	private fun position(matrix: Matrix3f) = Vector2i(matrix.translation.x.roundToInt(), matrix.translation.y.roundToInt())
}
