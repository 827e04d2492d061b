/*
 * Packing result: the atlas size and where each source was placed.
 */
package fenrador.math.rectangle_packer

import fenrador.math.axis_aligned.int32.Dimension2i

data class PackedRectangles<Source>(val dimension: Dimension2i, val containers: List<RectangleTarget<Source>>)
