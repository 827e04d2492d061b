/*
 * Float width and height of an area, carrying no position.
 */
package fenrador.math.axis_aligned.float32

data class Dimension2f(val width: Float, val height: Float)
