/*
 * Pairs a texture with a rectangular area of it, so part of an atlas travels as one value.
 */
package fenrador.graphic.pixel_map

import fenrador.dimension
import fenrador.math.axis_aligned.int32.Box2i
import fenrador.math.vector.int32.Vector2i
import fenrador.renderer.material.Texture2D

@ExperimentalUnsignedTypes
data class PixelMapRegion(val atlas: Texture2D, val region: Box2i) {
	/**
	 * The region spans the whole texture, from the origin to its pixel map's dimension.
	 */
	constructor(texture: Texture2D) : this(texture, Box2i(Vector2i.ZERO, texture.map.dimension().toVector2i()))

	val dimension get() = region.dimension
}
