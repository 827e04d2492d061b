/*
 * Rasterizes an AWT font into one white glyph image per character, each wrapped as a texture, and
 * measures line metrics to build a PixelFont. build reads AWT metrics from a throwaway 1 by 1
 * graphic. It draws each displayable char into its own image, sized by the char width and the font
 * height, and pairs it with a baseline offset of minus the ascent. Every graphic gets the same
 * rendering hints from the three flags, so measuring and drawing agree.
 */
package fenrador.renderer.text

import fenrador.font.FontReference
import fenrador.font.localize.CharacterSets
import fenrador.font.pixel.PixelFont
import fenrador.font.pixel.PixelFontSymbol
import fenrador.graphic.pixel_map.PixelMapRegion
import fenrador.loader.JvmImageConverter
import fenrador.math.vector.int32.Vector2i
import fenrador.renderer.material.Texture2D
import fenrador.renderer.material.TextureConfig
import fenrador.renderer.material.TextureFilter
import fenrador.renderer.material.TextureWrap

import java.awt.Color
import java.awt.Font
import java.awt.FontMetrics
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.image.BufferedImage

@ExperimentalUnsignedTypes
object PixelFontBuilder {
	/**
	 * Fixed flags read by applyHints; with subpixelRender off, fractional metrics are disabled.
	 */
	val antiAlias = true
	val bicubicInterpolation = true
	val subpixelRender = false

	fun build(reference: FontReference, chars: Collection<Char>): PixelFont {
		val awtFont = Font(reference.name, Font.PLAIN, reference.size)
		val awtMetrics = createTempGraphic().let { graphic -> graphic.getFontMetrics(awtFont).also { graphic.dispose() } }
		val metrics = getFontMetrics(awtFont)

		val baseLine = Vector2i(0, -awtMetrics.ascent)

		val textureConfig = TextureConfig(
			TextureFilter.NEAREST,
			TextureFilter.NEAREST,
			TextureWrap.CLAMP,
			TextureWrap.CLAMP,
			TextureWrap.CLAMP,
			false,
			false
		)

		// Chars with zero width or height are dropped, and undisplayable chars stay in without a
		// graphic.
		return PixelFont(reference, metrics, chars.mapNotNull { char ->
			getSymbolInfo(awtFont, char, awtMetrics)
		}.map {
			val graphic = it.image?.let {
				PixelMapRegion(
					Texture2D(
						JvmImageConverter.createPixelMap(it, reference.name + ":" + reference.size),
						textureConfig
					)
				)
			}
			PixelFontSymbol(it.char, baseLine, it.size, graphic)
		})
	}

	class SymbolInfo(
		val char: Char,
		val size: Vector2i,
		val image: BufferedImage?,
	)

	private fun createTempGraphic(): Graphics2D {
		val tempImage = BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)
		val tempGraphic = tempImage.createGraphics()
		applyHints(tempGraphic)

		return tempGraphic
	}

	private fun getFontMetrics(font: Font): fenrador.font.FontMetrics {
		val tempGraphic = createTempGraphic()
		val fontMetrics = tempGraphic.getFontMetrics(font)
		val frc = tempGraphic.fontRenderContext

		// The ascent is taken from the pixel bounds of the whole English character set drawn
		// together, not from the font's declared value.
		val gv = font.createGlyphVector(frc, CharacterSets.en.chars)

		val bounds = gv.getPixelBounds(null, 0f, 0f)
		tempGraphic.dispose()

		val ascent = -bounds.y.toFloat()
		val descent = fontMetrics.descent.toFloat()

		// The gap between the declared and the measured ascent moves into leading: a declared
		// ascent of 12 with a bounds top of -10 gives ascent 10 and leading plus 2.
		val leading = fontMetrics.leading + (fontMetrics.ascent - ascent).toFloat()

		return fenrador.font.FontMetrics(ascent, descent, leading)
	}

	private fun applyHints(graphic: Graphics2D): Graphics2D {
		if (antiAlias) {
			graphic.setRenderingHint(
				RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON
			)
		}

		if (bicubicInterpolation) {
			graphic.setRenderingHint(
				RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BICUBIC
			)
		}

		graphic.setRenderingHint(
			RenderingHints.KEY_FRACTIONALMETRICS,
			if (subpixelRender) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
		)
		return graphic
	}

	private fun getSymbolInfo(font: Font, char: Char, metrics: FontMetrics): SymbolInfo? {
		val charWidth = metrics.charWidth(char)
		val charHeight = metrics.height

		val size = Vector2i(charWidth, charHeight)
		// A BufferedImage cannot have a zero side, so such chars get no symbol.
		if (charWidth == 0 || charHeight == 0) {
			return null
		}

		// Keeps the measured size but no image.
		if (!font.canDisplay(char)) {
			return SymbolInfo(char, size, null)
		}

		val image = BufferedImage(charWidth, charHeight, BufferedImage.TYPE_INT_ARGB)
		val graphic = image.createGraphics()
		applyHints(graphic)

		graphic.font = font

		graphic.paint = Color.WHITE
		// The baseline sits at the font ascent, which matches the minus-ascent baseline offset set
		// in build.
		graphic.drawString(char.toString(), 0, metrics.ascent)
		graphic.dispose()

		return SymbolInfo(char, size, image = image)
	}


}
