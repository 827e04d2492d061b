package fenrador.math.axis_aligned.int32

import fenrador.math.vector.int32.Vector2i

/**
 * Box from its min corner (inclusive) to its max corner (exclusive).
 */
data class Box2i(val min: Vector2i, val max: Vector2i) {
	/**
	 * Size of the box: min (2,3) and max (5,7) give (3,4).
	 */
	val dimension get() = max - min

	companion object {
		fun byDimension(position: Vector2i, size: Vector2i) = Box2i(position, position + size)
	}
}
