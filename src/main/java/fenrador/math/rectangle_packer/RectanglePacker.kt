/*
 * Places rectangles in rows inside an area whose sides come from a fixed list of powers of two.
 * The first pack tries sizes from 4 upward, pairing each width with an equal height and then with
 * the next list entry, and returns the first area that the row placer fills.
 */
package fenrador.math.rectangle_packer

import fenrador.math.axis_aligned.int32.Dimension2i
import fenrador.math.collection.getLooped
import fenrador.math.vector.int32.Vector2i

object RectanglePacker {
    private val sizeList = listOf(4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096)

    fun <Source> pack(rectangles: List<RectangleSource<Source>>): PackedRectangles<Source>? {
        // With an empty list the first try, 4 by 4, already succeeds with no placements.
        sizeList.forEachIndexed { index, xSize ->
            listOf(xSize, sizeList.getLooped(index + 1)).forEach { ySize ->

                val size = Dimension2i(xSize, ySize)
                pack(rectangles, size.toVector2i())?.let {
                    return PackedRectangles(size, it)
                }
            }
        }

        // Null when no listed size holds every rectangle.
        return null
    }

    fun <Source> pack(rectangles: List<RectangleSource<Source>>, size: Vector2i): List<RectangleTarget<Source>>? {
        // items are taken from the end of the list, so the largest go first
        val orderList = rectangles.sortedBy { it.size.y }.toMutableList()

        val result = mutableListOf<RectangleTarget<Source>>()
        var nextPosition = Vector2i.ZERO
        var minY = nextPosition.y
        var maxY = nextPosition.y

        while (orderList.isNotEmpty()) {
            val next = orderList.last()

            val nextEnd = nextPosition + next.size
            // Example: in an 8 by 8 area with three 4 by 4 items, two fit on row 0, the third
            // would end at x 12, so a new row starts at y 4.
            if (size.greaterOrEq(nextEnd)) {
                orderList.removeLast()
                result += RectangleTarget(next.source, Vector2i(nextPosition.x, minY))

                nextPosition += Vector2i(next.size.x, 0)

                maxY = maxOf(maxY, nextEnd.y)
            } else {
                // An item that does not fit at the start of a row can never fit, so the whole area
                // fails.
                if (nextPosition.x == 0) {
                    return null
                }

                nextPosition = Vector2i(0, maxY)
                minY = nextPosition.y
                maxY = nextPosition.y

                if (nextPosition.y >= size.y) {
                    return null
                }
            }

        }

        return result
    }
}
