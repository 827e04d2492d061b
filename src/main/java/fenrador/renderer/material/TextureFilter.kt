/*
 * Texture sampling filter; nearest is the only choice defined.
 */
package fenrador.renderer.material

enum class TextureFilter {
	NEAREST,
}
