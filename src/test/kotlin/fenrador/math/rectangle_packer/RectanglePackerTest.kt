package fenrador.math.rectangle_packer

import fenrador.math.axis_aligned.int32.Dimension2i
import fenrador.math.vector.int32.Vector2i
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RectanglePackerTest {
	@Test
	fun packsIntoSmallestPowerOfTwoAreaWithoutOverlap() {
		val sizes = listOf(Vector2i(10, 20), Vector2i(30, 5), Vector2i(8, 8))
		// Each size is its own source, so containers map back to their sizes.
		val packed = RectanglePacker.pack(sizes.map { RectangleSource(it, it) })!!

		// 16x32 is too narrow for 30x5; at 32x32 it takes a second row, under 10x20.
		assertEquals(Dimension2i(32, 32), packed.dimension)
		val boxes = packed.containers.map { it.position to it.position + it.source }
		assertEquals(sizes.toSet(), packed.containers.map { it.source }.toSet())
		boxes.forEach { (min, max) ->
			assertTrue(min.greaterOrEq(Vector2i.ZERO) && packed.dimension.toVector2i().greaterOrEq(max))
		}
		// Two boxes overlap only when they intersect on both axes; touching edges are allowed.
		boxes.forEachIndexed { i, a ->
			boxes.drop(i + 1).forEach { b ->
				assertFalse(a.first.x < b.second.x && b.first.x < a.second.x && a.first.y < b.second.y && b.first.y < a.second.y)
			}
		}
	}

	@Test
	fun givesNullWhenNothingFits() {
		// Too big to place, so pack gives null rather than throwing.
		assertNull(RectanglePacker.pack(listOf(RectangleSource(0, Vector2i(5000, 5000)))))
		// A second row that would start at the top edge leaves no room.
		assertNull(RectanglePacker.pack(List(3) { RectangleSource(it, Vector2i(3, 2)) }, Vector2i(4, 4)))
	}
}
