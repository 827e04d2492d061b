/*
 * Converts between AWT images and RGBA pixel maps. Both directions build the same layout: an sRGB,
 * non-premultiplied raster with four interleaved bytes per pixel in R, G, B, A order. The raster's
 * backing byte array is read or filled directly rather than copied pixel by pixel.
 */
package fenrador.loader

import fenrador.put
import fenrador.renderer.pixel_map.PixelMap
import java.awt.AlphaComposite
import java.awt.color.ColorSpace
import java.awt.image.BufferedImage
import java.awt.image.ComponentColorModel
import java.awt.image.DataBuffer
import java.awt.image.DataBufferByte
import java.awt.image.Raster

@ExperimentalUnsignedTypes
object JvmImageConverter {
	fun createPixelMap(image: BufferedImage, name: String): PixelMap {
		val bytes = getRGBA(image)

		return PixelMap.RGBA(image.width, image.height, bytes.toUByteArray(), name)
	}

	private fun getRGBA(image: BufferedImage): ByteArray {
		// The true and false arguments mean that alpha is present and is not premultiplied.
		val colorModel = ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), true, false, ComponentColorModel.TRANSLUCENT, DataBuffer.TYPE_BYTE)
		// Each row is width * 4 bytes. For a 3x2 image that gives 12 bytes per row and 24 bytes in
		// total.
		val raster = Raster.createInterleavedRaster(
			DataBuffer.TYPE_BYTE,
			image.width,
			image.height,
			image.width * 4,
			4,
			intArrayOf(0, 1, 2, 3),
			null
		)

		val imageRGBA = BufferedImage(colorModel, raster, colorModel.isAlphaPremultiplied, null)
		// This is the raster's own backing array, so whatever is drawn into imageRGBA appears
		// here.
		val bytesRGBA = (raster.dataBuffer as DataBufferByte).data

		val g = imageRGBA.createGraphics()
		try {
			// Src copies source pixels, including alpha, instead of blending them over the empty
			// destination, so transparent pixels keep their alpha.
			g.composite = AlphaComposite.Src
			g.drawImage(image, 0, 0, null)
		} finally {
			g.dispose()
		}
		return bytesRGBA
	}

	fun createBufferedImage(pixelMap: PixelMap): BufferedImage {
		val colorModel = ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), true, false, ComponentColorModel.TRANSLUCENT, DataBuffer.TYPE_BYTE)

		val raster = Raster.createInterleavedRaster(
			DataBuffer.TYPE_BYTE,
			pixelMap.width,
			pixelMap.height,
			pixelMap.width * 4,
			4,
			intArrayOf(0, 1, 2, 3),
			null
		)

		val image = BufferedImage(colorModel, raster, colorModel.isAlphaPremultiplied, null)
		val imageBytes = (raster.dataBuffer as DataBufferByte).data

		// The pixel map must hold exactly width * height * 4 bytes to fill the raster.
		if (imageBytes.size != pixelMap.bytes.size) throw Exception("Invalid pixelmap size")
		imageBytes.put(pixelMap.bytes.data.toByteArray(), 0)

		return image
	}
}
