package fenrador.math.quad_matrix.float32

import fenrador.math.vector.float32.Vector2f
import kotlin.math.round

/**
 * 2D affine transform as a 3x3 matrix, stored row by row; it maps column vectors (x, y, 1).
 */
class Matrix3f(val values: FloatArray) {
	/**
	 * Third column of the first two rows, where translate stores the offset.
	 */
	val translation get() = Vector2f(values[2], values[5])

	/**
	 * Row-major product: other acts on a point first, then this.
	 */
	operator fun times(other: Matrix3f) = Matrix3f(FloatArray(9) { index ->
		val row = index / 3
		val column = index % 3
		(0 until 3).fold(0f) { sum, k -> sum + values[row * 3 + k] * other.values[k * 3 + column] }
	})

	/**
	 * Same transform with its translation rounded to whole pixels.
	 */
	fun roundTranslation() = Matrix3f(values.copyOf().also {
		it[2] = round(it[2])
		it[5] = round(it[5])
	})

	companion object {
		fun translate(offset: Vector2f) = Matrix3f(floatArrayOf(1f, 0f, offset.x, 0f, 1f, offset.y, 0f, 0f, 1f))
	}
}
