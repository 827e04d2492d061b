package fenrador.renderer.pixel_map

import fenrador.math.axis_aligned.int32.Dimension2i

/**
 * Image of width x height pixels, four bytes (R, G, B, A) each, row after row from the top.
 */
@ExperimentalUnsignedTypes
class PixelMap(val width: Int, val height: Int, val bytes: Bytes, val name: String) {
	/**
	 * Expected length is width * height * 4; a 3x2 map takes 24 bytes.
	 */
	class Bytes(val data: UByteArray) {
		val size get() = data.size
	}

	companion object {
		fun RGBA(width: Int, height: Int, bytes: UByteArray, name: String) = PixelMap(width, height, Bytes(bytes), name)

		/**
		 * A clear (all transparent) map.
		 */
		fun RGBA(dimension: Dimension2i) = RGBA(dimension.width, dimension.height, UByteArray(dimension.width * dimension.height * 4), "")
	}
}
