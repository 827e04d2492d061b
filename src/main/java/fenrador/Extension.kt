/*
 * Provides small extension helpers that turn vectors and pixel maps into dimensions, plus a helper
 * that copies a range of one byte array into another.
 */
package fenrador

import fenrador.math.axis_aligned.float32.Dimension2f
import fenrador.math.axis_aligned.int32.Dimension2i
import fenrador.math.vector.float32.Vector2f
import fenrador.renderer.pixel_map.PixelMap

fun Vector2f.toDimension(): Dimension2f {
	return Dimension2f(x, y)
}
fun PixelMap.dimension(): Dimension2i {
	return Dimension2i(width, height)
}
/**
 * Copies sourceLength bytes of source, starting at sourceOffset, into this array at
 * receiverOffset; for example, a 10-byte source with receiverOffset 4 and sourceOffset 2 copies
 * source[2..9] into positions 4..11.
 */
fun ByteArray.put(source: ByteArray, receiverOffset: Int, sourceOffset: Int = 0, sourceLength: Int = source.size - sourceOffset) {
	source.copyInto(this, receiverOffset, sourceOffset, sourceOffset + sourceLength)
}
