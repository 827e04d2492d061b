@file:JvmName("TextRendererKt")

package fenrador.renderer.text

import fenrador.font.FontReference
import fenrador.math.color.Color
import fenrador.math.color.Colors
import fenrador.math.quad_matrix.float32.Matrix3f
import fenrador.math.vector.float32.Vector2f
import fenrador.renderer.Renderer2D

/**
 * Unbounded default area means text is not limited by the area unless a size is given.
 */
fun Renderer2D.drawText(
	text: String,
	reference: FontReference,
	matrix: Matrix3f,
	availableArea: Vector2f = Vector2f(Float.POSITIVE_INFINITY),
	color: Color = Colors.WHITE,
	backgroundColor: Color? = null
) = textRenderer.drawText(this, text, reference, matrix, availableArea, color, backgroundColor)


/**
 * Position is turned into a translation matrix; no rotation or scale.
 */
fun Renderer2D.drawText(
	text: String,
	reference: FontReference,
	position: Vector2f,
	availableArea: Vector2f = Vector2f(Float.POSITIVE_INFINITY),
	color: Color = Colors.WHITE,
	backgroundColor: Color? = null
) = textRenderer.drawText(this, text, reference, Matrix3f.translate(position), availableArea, color, backgroundColor)
