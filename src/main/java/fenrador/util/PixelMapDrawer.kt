/*
 * Writes solid rectangles and image regions into RGBA pixel maps. Both public calls visit the
 * requested rectangle, clipped to the target, through forEachPixel and pass each pixel to put,
 * which copies or blends four bytes. drawImage also skips any pixel whose mapped source point lies
 * outside the source.
 */
package fenrador.util

import fenrador.math.color.Color4b
import fenrador.math.vector.int32.Vector2i
import fenrador.renderer.pixel_map.PixelMap

/**
 * Draws into a PixelMap; pixels outside the target (or the source) are skipped. With blend false
 * the pixels are copied, with blend true they are laid over the target by their alpha.
 */
@ExperimentalUnsignedTypes
object PixelMapDrawer {
	fun fillColor(target: PixelMap, position: Vector2i, color: Color4b, size: Vector2i, blend: Boolean) {
		val pixel = ubyteArrayOf(color.r, color.g, color.b, color.a)
		forEachPixel(target, position, size) { x, y ->
			put(target, x, y, pixel, 0, blend)
		}
	}

	fun drawImage(target: PixelMap, position: Vector2i, source: PixelMap, sourcePosition: Vector2i, size: Vector2i, blend: Boolean) {
		forEachPixel(target, position, size) { x, y ->
			val sourceX = x - position.x + sourcePosition.x
			val sourceY = y - position.y + sourcePosition.y
			if (sourceX in 0 until source.width && sourceY in 0 until source.height) {
				put(target, x, y, source.bytes.data, (sourceY * source.width + sourceX) * 4, blend)
			}
		}
	}

	private fun forEachPixel(target: PixelMap, position: Vector2i, size: Vector2i, action: (Int, Int) -> Unit) {
		// Bounds are clamped to 0 and to the target size, so a negative size or an off-map
		// rectangle gives an empty loop.
		for (y in maxOf(position.y, 0) until minOf(position.y + size.y, target.height)) {
			for (x in maxOf(position.x, 0) until minOf(position.x + size.x, target.width)) {
				action(x, y)
			}
		}
	}

	private fun put(target: PixelMap, x: Int, y: Int, source: UByteArray, sourceIndex: Int, blend: Boolean) {
		val data = target.bytes.data
		val index = (y * target.width + x) * 4
		if (!blend) {
			source.copyInto(data, index, sourceIndex, sourceIndex + 4)
			return
		}
		// Straight (not premultiplied) alpha, source over target.
		val sourceAlpha = source[sourceIndex + 3].toFloat() / 255
		val targetAlpha = data[index + 3].toFloat() / 255 * (1 - sourceAlpha)
		val alpha = sourceAlpha + targetAlpha
		// Both alphas are zero: the target stays as it was and the division below is never
		// reached.
		if (alpha == 0f) return
		for (channel in 0 until 3) {
			// Example: source alpha byte 128 over an opaque target gives weights 0.502 and 0.498
			// and an alpha of 1, so red 255 over 0 becomes 128.
			val value = (source[sourceIndex + channel].toFloat() * sourceAlpha + data[index + channel].toFloat() * targetAlpha) / alpha
			data[index + channel] = Math.round(value).toUByte()
		}
		data[index + 3] = Math.round(alpha * 255).toUByte()
	}
}
