/*
 * Packing input: an item and the integer size it needs.
 */
package fenrador.math.rectangle_packer

import fenrador.math.vector.int32.Vector2i

data class RectangleSource<Source>(val source: Source, val size: Vector2i)
