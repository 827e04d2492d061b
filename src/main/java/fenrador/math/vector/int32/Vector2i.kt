package fenrador.math.vector.int32

data class Vector2i(val x: Int, val y: Int) {
	constructor(value: Int) : this(value, value)

	operator fun plus(other: Vector2i) = Vector2i(x + other.x, y + other.y)
	operator fun minus(other: Vector2i) = Vector2i(x - other.x, y - other.y)

	/**
	 * True when both components are at least those of other.
	 */
	fun greaterOrEq(other: Vector2i) = x >= other.x && y >= other.y

	companion object {
		val ZERO = Vector2i(0)
		val ONE = Vector2i(1)
	}
}
