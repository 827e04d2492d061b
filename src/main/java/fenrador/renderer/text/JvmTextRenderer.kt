/*
 * Desktop text renderer whose fonts are rasterized by PixelFontBuilder, shared as the single
 * textRenderer instance.
 */
@file:JvmName("JvmTextRendererKt")

package fenrador.renderer.text

import fenrador.font.FontReference
import fenrador.font.pixel.PixelFont
import fenrador.renderer.text.impl.AbstractTextRenderer

class JvmTextRenderer() : AbstractTextRenderer(), TextRendererApi {
	override fun buildFont(reference: FontReference, chars: Set<Char>): PixelFont {
		return PixelFontBuilder.build(reference, chars)
	}
}

val textRenderer: TextRendererApi = JvmTextRenderer()
