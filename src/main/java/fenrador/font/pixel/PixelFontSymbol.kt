/*
 * Describes one glyph: its character, baseline offset, size and optional atlas region.
 */
package fenrador.font.pixel

import fenrador.graphic.pixel_map.PixelMapRegion
import fenrador.math.vector.int32.Vector2i

data class PixelFontSymbol(val char:Char, val baselineOffset: Vector2i, val size: Vector2i, val graphic: PixelMapRegion?)
