/*
 * Lists the two font styles a font reference can request.
 */
package fenrador.font

enum class FontStyle {
	NORMAL,
	ITALIC,
}
