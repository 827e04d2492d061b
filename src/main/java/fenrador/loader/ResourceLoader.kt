/*
 * Reads classpath resources through the current thread's context class loader and writes pixel
 * maps to disk as PNG files. Each loader creates an EitherSignal and calls accept or reject on it
 * before returning it. load yields raw bytes, and loadImage turns an ImageIO image into a PixelMap
 * through JvmImageConverter. Load failures reach the caller as rejections instead of thrown
 * exceptions.
 */
package fenrador.loader

import fenrador.renderer.pixel_map.PixelMap
import fenrador.signals.api.CustomEitherFuture
import fenrador.signals.concrete.EitherSignal
import fenrador.signals.concrete.Slot
import java.io.File
import javax.imageio.ImageIO

actual object ResourceLoader : AbstractResourceLoader {
	override fun saveImage(path: String, pixelMap: PixelMap): ResourceSaveError? {
		val image = JvmImageConverter.createBufferedImage(pixelMap)
		val file = File(path)

		ImageIO.write(image, "png", file);
		return null
	}

	override fun load(path: String): CustomEitherFuture<(ByteArray) -> Unit, (ResourceLoadError) -> Unit, Slot> {
		val signal = EitherSignal<ResourceLoadError, ByteArray>()
		val classloader: ClassLoader = Thread.currentThread().contextClassLoader
		val stream = classloader.getResourceAsStream(path)

		if (stream == null) {
			// A null stream means no resource matched the path.
			signal.reject(ResourceNotFoundLoadError(path))
		} else {
			// use closes the stream after all bytes are read, even if reading throws.
			val data = stream.use { it.readBytes() }
			signal.accept(data)
		}

		return signal
	}

	override fun loadImage(path: String): CustomEitherFuture<(PixelMap) -> Unit, (ResourceLoadError) -> Unit, Slot> {
		val signal = EitherSignal<ResourceLoadError, PixelMap>()
		try {
			val classloader: ClassLoader = Thread.currentThread().contextClassLoader
			val url = classloader.getResource(path)

			// A missing resource gives a null URL, and an unreadable format gives a null image;
			// both throw, and the catch below rejects.
			val bufferedImage = ImageIO.read(url)
			val pixelImage = JvmImageConverter.createPixelMap(bufferedImage!!)
			signal.accept(pixelImage)
		} catch (e: Exception) {
			println("Can't loadPNG: ${e.message}")
			// A failure with no message is rejected with an empty description.
			signal.reject(ResourceCustomLoadError(e.message ?: ""))
		}
		return signal
	}
}
