/*
 * Integer width and height, convertible to a Vector2i with x = width and y = height.
 */
package fenrador.math.axis_aligned.int32

import fenrador.math.vector.int32.Vector2i

data class Dimension2i(val width: Int, val height: Int) {
	fun toVector2i() = Vector2i(width, height)
}
