/*
 * Packing output: an item paired with the min corner it was placed at.
 */
package fenrador.math.rectangle_packer

import fenrador.math.vector.int32.Vector2i

data class RectangleTarget<Source>(val source: Source, val position: Vector2i)
