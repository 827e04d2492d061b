/*
 * Implements resource loading for the JVM. Reads come from the classpath through the current
 * thread's context class loader, and the returned signal is settled before it is handed back.
 * Images are decoded with ImageIO and converted to RGBA pixel maps. Saving writes a PNG to a file
 * system path instead of the classpath.
 */
package fenrador.loader

import fenrador.renderer.pixel_map.PixelMap
import fenrador.signals.api.CustomEitherFuture
import fenrador.signals.concrete.EitherSignal
import fenrador.signals.concrete.Slot
import java.io.File
import javax.imageio.ImageIO

class JvmLoaders : AbstractResourceLoader {
    override fun loadBytes(path: String): CustomEitherFuture<(ByteArray) -> Unit, (ResourceLoadError) -> Unit, Slot> {
        val signal = EitherSignal<ByteArray,ResourceLoadError>()

        val classloader = Thread.currentThread().contextClassLoader
        val stream = classloader.getResourceAsStream(path)

        // A missing resource yields ResourceNotFoundLoadError. Otherwise the stream is closed by
        // use once it has been read.
        if (stream == null) {
            signal.reject(ResourceNotFoundLoadError(path))
        } else {
            signal.accept(stream.use { it.readBytes() })
        }
        return signal
    }

    override fun loadImage(path: String): CustomEitherFuture<(PixelMap) -> Unit, (ResourceLoadError) -> Unit, Slot> {
        val signal = EitherSignal<PixelMap,ResourceLoadError>()
        try {
            val classloader = Thread.currentThread().contextClassLoader
            val url = classloader.getResource(path)
            // Returns early so the not-found case is rejected once and never reaches ImageIO.
            if (url == null) {
                signal.reject(ResourceNotFoundLoadError(path))
                return signal
            }
            val image = ImageIO.read(url)

            @Suppress("EXPERIMENTAL_API_USAGE")
            signal.accept(JvmImageConverter.createPixelMap(image, path))

        } catch (e: Throwable) {
            // Any failure while reading or converting is logged and reported as a custom error
            // with the exception message, or with an empty message when the exception has none.
            println("Can't loadPNG: " + e.message)
            signal.reject(ResourceCustomLoadError(e.message ?: ""))
        }
        return signal
    }

    override fun saveImage(path: String, pixelMap: PixelMap): ResourceSaveError? {
        val image = JvmImageConverter.createBufferedImage(pixelMap)
        val file = File(path)
        ImageIO.write(image, "png", file)
        // Always null here. Exceptions thrown while converting or writing reach the caller rather
        // than becoming a ResourceSaveError.
        return null
    }
}

/**
 * Shared loader instance that PixelMapLoader uses for image loads.
 */
val resourceLoader: AbstractResourceLoader = JvmLoaders()
