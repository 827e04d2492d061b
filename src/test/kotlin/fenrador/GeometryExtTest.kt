/*
 * Checks the AWT-to-library geometry conversions, PixelMap.dimension and the byte-array put
 * extension.
 */
package fenrador

import fenrador.math.axis_aligned.float32.Box2f
import fenrador.math.axis_aligned.float32.Dimension2f
import fenrador.math.axis_aligned.int32.Dimension2i
import fenrador.math.vector.float32.Vector2f
import fenrador.renderer.pixel_map.PixelMap
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.awt.geom.Point2D
import java.awt.geom.Rectangle2D

class GeometryExtTest {
	@Test
	fun convertsGeometry() {
		// A Rectangle2D with x, y, width and height of 1, 2, 3 and 4 becomes min (1, 2) and max
		// (4, 6).
		assertEquals(Box2f(Vector2f(1f, 2f), Vector2f(4f, 6f)), Rectangle2D.Double(1.0, 2.0, 3.0, 4.0).toBox2f())
		assertEquals(Vector2f(1.5f, 2f), Point2D.Double(1.5, 2.0).toVector2f())
		assertEquals(Dimension2f(3f, 4f), Vector2f(3f, 4f).toDimension())
		assertEquals(Dimension2i(3, 2), PixelMap.RGBA(Dimension2i(3, 2)).dimension())

		val bytes = ByteArray(6)
		bytes.put(byteArrayOf(1, 2, 3, 4, 5), 1, 3)
		// Expects 4 and 5, the source's last two bytes, at indices 1 and 2, with the other bytes
		// left at zero.
		assertArrayEquals(byteArrayOf(0, 4, 5, 0, 0, 0), bytes)
	}
}
