/*
 * Holds process-wide mutable flags for debugging, rendering mode and font smoothing.
 */
package fenrador

object PlatformMisc {
	var debugKeyboard = false
	var debugOneFPSMode = false
	var continuousRendering = true
	var fontSmoothMode = FontSmoothMode.NONE
}
