/*
 * Float 2D vector; the one-argument constructor sets both components to value.
 */
package fenrador.math.vector.float32

data class Vector2f(val x: Float, val y: Float) {
	constructor(value: Float) : this(value, value)
}
