/*
 * Axis-aligned float box given by its min and max corners.
 */
package fenrador.math.axis_aligned.float32

import fenrador.math.vector.float32.Vector2f

data class Box2f(val min: Vector2f, val max: Vector2f)
