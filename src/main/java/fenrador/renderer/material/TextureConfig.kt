/*
 * Sampling settings of a texture: filters, wrap per axis, mipmaps and sRGB.
 */
package fenrador.renderer.material

data class TextureConfig(
	val minFilter: TextureFilter,
	val magFilter: TextureFilter,
	val wrapS: TextureWrap,
	val wrapT: TextureWrap,
	val wrapR: TextureWrap,
	val mipmaps: Boolean,
	val srgb: Boolean,
)
