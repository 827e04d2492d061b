/*
 * Shared language constants for the Russian, English and Chinese codes.
 */
package fenrador.font.localize

object Languages {
	val russian = Language("ru")
	val english = Language("en")
	val chinese = Language("zh")
}
