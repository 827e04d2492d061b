/*
 * Provides a TextRenderer singleton that builds a PixelFont for a font reference and character set
 * through PixelFontBuilder. Two Renderer2D extensions pass drawing on to the renderer's
 * textRenderer. By default the area is built from positive infinity, the text is white and the
 * background is null.
 */
@file:JvmName("TextRendererKt")

package fenrador.renderer.text

import fenrador.font.FontReference
import fenrador.font.pixel.PixelFont
import fenrador.math.color.Color
import fenrador.math.color.Colors
import fenrador.math.quad_matrix.float32.Matrix3f
import fenrador.math.vector.float32.Vector2f
import fenrador.renderer.Renderer2D
import fenrador.renderer.text.impl.AbstractTextRenderer

@ExperimentalUnsignedTypes
object TextRenderer : AbstractTextRenderer(), TextRendererApi {
	override fun buildFont(reference: FontReference, chars: Set<Char>): PixelFont {
		return PixelFontBuilder.build(reference, chars)
	}
}

fun Renderer2D.drawText(
	text: String,
	reference: FontReference,
	matrix: Matrix3f,
	availableArea: Vector2f = Vector2f(Float.POSITIVE_INFINITY),
	color: Color = Colors.WHITE,
	backgroundColor: Color? = null
) = textRenderer.drawText(this, text, reference, matrix, availableArea, color, backgroundColor)


/**
 * Matches the overload above, except that the position is first turned into a translation matrix.
 */
fun Renderer2D.drawText(
	text: String,
	reference: FontReference,
	position: Vector2f,
	availableArea: Vector2f = Vector2f(Float.POSITIVE_INFINITY),
	color: Color = Colors.WHITE,
	backgroundColor: Color? = null
) = textRenderer.drawText(this, text, reference, Matrix3f.translate(position), availableArea, color, backgroundColor)
