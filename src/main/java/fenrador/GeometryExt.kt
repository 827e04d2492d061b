/*
 * Converts AWT double-precision rectangles and points into Box2f and Vector2f values, narrowing
 * each coordinate to Float.
 */
package fenrador

import fenrador.math.axis_aligned.float32.Box2f
import fenrador.math.vector.float32.Vector2f

import java.awt.geom.Point2D
import java.awt.geom.Rectangle2D

fun Rectangle2D.toBox2f(): Box2f {
	// The box is built from the rectangle's minimum and maximum corners.
	return Box2f(Vector2f(minX.toFloat(), minY.toFloat()), Vector2f(maxX.toFloat(), maxY.toFloat()))
}

fun Point2D.toVector2f(): Vector2f {
	return Vector2f(x.toFloat(), y.toFloat())
}
