/*
 * Runs resourceLoader and PixelMapLoader against test resources: reading bytes, text and images,
 * the not-found and unreadable errors, saving a PNG and reading it back, and a batch load. Results
 * are read at once after then is called, so each check expects its future to be settled already.
 */
package fenrador.loader

import fenrador.renderer.pixel_map.PixelMap
import fenrador.signals.api.CustomEitherFuture
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import javax.imageio.ImageIO

class LoadersTest {
	/**
	 * Registers one handler for both outcomes and returns whatever arrived; the result stays null
	 * unless the future had settled before then was called.
	 */
	private fun <Value> result(future: CustomEitherFuture<(Value) -> Unit, (ResourceLoadError) -> Unit, *>): Any? {
		var result: Any? = null
		future.then({ result = it }, { result = it })
		return result
	}

	@Test
	fun loadsAndSavesResources(@TempDir dir: File) {
		assertEquals("Привет, world", (result(resourceLoader.loadBytes("hello.txt")) as ByteArray).decodeToString())
		assertEquals("Привет, world", result(resourceLoader.loadText("hello.txt")))
		val image = result(resourceLoader.loadImage("red.png")) as PixelMap
		// Two pixels of four bytes each: opaque red, then green at alpha 128.
		assertEquals(listOf(255, 0, 0, 255, 0, 255, 0, 128), image.bytes.data.map { it.toInt() })

		assertEquals(ResourceNotFoundLoadError("missing.txt"), result(resourceLoader.loadText("missing.txt")))
		assertEquals(ResourceNotFoundLoadError("missing.png"), result(resourceLoader.loadImage("missing.png")))
		assertTrue(result(resourceLoader.loadImage("hello.txt")) is ResourceCustomLoadError)

		val file = File(dir, "saved.png")
		assertNull(resourceLoader.saveImage(file.path, image))
		val read = JvmImageConverter.createPixelMap(ImageIO.read(file), "saved")
		assertEquals(image.bytes.data.toList(), read.bytes.data.toList())
	}

	@Test
	fun loadsABatchOfImages() {
		val loaders = PixelMapLoader.getLoaderList(listOf("red.png", "blue.png", "none.png"))
		// No loader is still loading once getLoaderList returns, so thenComplete below is expected
		// to run its callback at once.
		assertEquals(listOf(false, false, false), loaders.map { it.isLoading })
		var completed = false
		PixelMapLoader.thenComplete { completed = true }
		assertTrue(completed)
		assertEquals(2, PixelMapLoader.getOrNull("red.png")!!.width)
		assertEquals(listOf(0, 0, 255, 255), PixelMapLoader.getOrNull("blue.png")!!.bytes.data.map { it.toInt() })
		assertNull(PixelMapLoader.getOrNull("none.png"))
		assertEquals(ResourceNotFoundLoadError("none.png"), loaders[2].error)
		assertEquals(0, PixelMapLoader.loadingAmount)
	}
}
