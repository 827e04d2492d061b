/*
 * Contract for text rendering: resolve a font reference to a PixelFont, lay text out in an area,
 * and draw layouts or their metrics with a 2D renderer and a transform matrix.
 */
package fenrador.renderer.text

import fenrador.font.FontReference
import fenrador.font.pixel.PixelFont
import fenrador.math.color.Color
import fenrador.math.color.Colors
import fenrador.math.quad_matrix.float32.Matrix3f
import fenrador.math.vector.float32.Vector2f
import fenrador.renderer.Renderer2D

interface TextRendererApi {
	fun getPixelFont(reference: FontReference): PixelFont

	/**
	 * Unless given, the area defaults to Vector2f(100f), the color to white and the background
	 * color to none.
	 */
	fun drawText(
		renderer: Renderer2D,
		text: String,
		reference: FontReference,
		matrix: Matrix3f,
		availableArea: Vector2f = Vector2f(100f),
		color: Color = Colors.WHITE,
		backgroundColor: Color? = null,
	): TextLayout

	/**
	 * The reference overloads resolve the font through getPixelFont and delegate to the PixelFont
	 * versions, so implementers only supply those.
	 */
	fun createTextLayout(text: String, areaSize: Vector2f, reference: FontReference): TextLayout = createTextLayout(text, areaSize, getPixelFont(reference))
	fun createTextLayout(text: String, areaSize: Vector2f, font: PixelFont): TextLayout

	fun drawTextLayout(renderer: Renderer2D, matrix: Matrix3f, color: Color, layout: TextLayout)
	fun drawTextLayoutMetrics(renderer: Renderer2D, matrix: Matrix3f, font: FontReference, layout: TextLayout) = drawTextLayoutMetrics(renderer, matrix, getPixelFont(font), layout)
	fun drawTextLayoutMetrics(renderer: Renderer2D, matrix: Matrix3f, font: PixelFont, layout: TextLayout)
}
