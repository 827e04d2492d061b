@file:JvmName("JvmTextRendererKt")

package fenrador.renderer.text

/**
 * Shared renderer used by the Renderer2D.drawText extensions.
 */
val textRenderer: TextRendererApi = JvmTextRenderer()
