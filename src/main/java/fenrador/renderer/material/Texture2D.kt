package fenrador.renderer.material

import fenrador.renderer.pixel_map.PixelMap

/**
 * A pixel map with the settings to sample it by.
 */
@ExperimentalUnsignedTypes
data class Texture2D(val map: PixelMap, val config: TextureConfig)
