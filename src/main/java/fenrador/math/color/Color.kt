/*
 * Float RGBA color that converts to the byte channels pixel maps store.
 */
package fenrador.math.color

import kotlin.math.roundToInt

/**
 * Channels from 0 to 1.
 */
data class Color(val r: Float, val g: Float, val b: Float, val a: Float = 1f) {
	fun toColor4b() = Color4b(toByte(r), toByte(g), toByte(b), toByte(a))

	/**
	 * Scales, rounds, then clamps: 0.5 gives 127.5, rounded to 128, and any out-of-range channel
	 * ends at 0 or 255.
	 */
	private fun toByte(channel: Float) = (channel * 255).roundToInt().coerceIn(0, 255).toUByte()
}
