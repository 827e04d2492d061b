package fenrador.renderer.text

import fenrador.font.FontReference
import fenrador.font.pixel.PixelFont
import fenrador.renderer.text.impl.AbstractTextRenderer

@ExperimentalUnsignedTypes
object TextRenderer : AbstractTextRenderer(), TextRendererApi {
	/**
	 * Rasterizes only the given chars of the referenced font into a PixelFont.
	 */
	override fun buildFont(reference: FontReference, chars: Set<Char>): PixelFont {
		return PixelFontBuilder.build(reference, chars)
	}
}
