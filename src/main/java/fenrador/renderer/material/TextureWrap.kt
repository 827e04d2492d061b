/*
 * How texture coordinates past an edge are treated; clamp only.
 */
package fenrador.renderer.material

enum class TextureWrap {
	CLAMP,
}
