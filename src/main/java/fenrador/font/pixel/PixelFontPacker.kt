/*
 * Repacks a pixel font so that every symbol with a graphic draws from one shared RGBA atlas.
 * Symbols are split by whether they have a graphic. Those that do are laid out by the rectangle
 * packer by their size, copied into a new pixel map at their packed positions, and rebuilt with
 * regions pointing into a texture over that map. Symbols without graphics, the reference and the
 * metrics pass through unchanged.
 */
package fenrador.font.pixel

import fenrador.font.FontReference
import fenrador.graphic.pixel_map.PixelMapRegion
import fenrador.loader.resourceLoader
import fenrador.math.axis_aligned.int32.Box2i
import fenrador.math.color.Colors
import fenrador.math.rectangle_packer.RectanglePacker
import fenrador.math.rectangle_packer.RectangleSource
import fenrador.math.vector.int32.Vector2i
import fenrador.renderer.material.Texture2D
import fenrador.renderer.pixel_map.PixelMap
import fenrador.renderer.text.TextRenderConfig
import fenrador.util.PixelMapDrawer

@ExperimentalUnsignedTypes
object PixelFontPacker {
    fun packFont(font: PixelFont): PixelFont {
        val symbols = font.symbols
        val withGraphic = symbols.filter { it.graphic != null }
        val withoutGraphic = symbols.filter { it.graphic == null }

        val packedSymbols = packGraphicSymbols(font.reference, withGraphic)
        return PixelFont(font.reference, font.metrics, packedSymbols + withoutGraphic)
    }

    private fun packGraphicSymbols(reference:FontReference,symbols: Collection<PixelFontSymbol>): Collection<PixelFontSymbol> {
        val containers = symbols.map { RectangleSource(it, it.size) }
        // If packing fails, the whole font is aborted with an exception rather than producing a
        // partial atlas.
        val packed = RectanglePacker.pack(containers) ?: throw Exception("Cant pack items")
        val atlas = PixelMap.RGBA(packed.dimension)

        packed.containers.forEach { container ->
            val pixelRegion = container.source.graphic
                ?: throw Exception("Only graphic symbol must packed to atlas")

            if (TextRenderConfig.debugDrawFontAtlas) {

                PixelMapDrawer.fillColor(
                    atlas,
                    container.position,
                    Colors.RED.toColor4b(),
                    pixelRegion.dimension,
                    false
                )
                // In debug mode, a blue area offset by one pixel and two pixels smaller follows
                // the red one, leaving a one-pixel red border; a 10x12 slot gets an 8x10 blue
                // interior.
                PixelMapDrawer.fillColor(
                    atlas,
                    container.position + Vector2i.ONE,
                    Colors.BLUE.toColor4b(),
                    pixelRegion.dimension - Vector2i(2),
                    false
                )
            }

            PixelMapDrawer.drawImage(
                atlas,
                container.position,
                pixelRegion.atlas.map,
                pixelRegion.region.min,
                pixelRegion.region.dimension,
                TextRenderConfig.debugDrawFontAtlas
            )
        }

        // Each rebuilt region uses the symbol's own size at its packed position, over a new
        // texture that keeps the old texture's config.
        val packedSymbols = packed.containers.map { container ->
            val original = container.source
            original.copy(
                graphic = original.graphic!!.let {
                    PixelMapRegion(
                        Texture2D(atlas, it.atlas.config),
                        Box2i.byDimension(container.position, original.size)
                    )
                }
            )
        }

        if (TextRenderConfig.debugSaveFontAtlas) {
            // The name carries the font name and size, such as font_atlas_<name>_<size>.png, so
            // atlases of different fonts get different file names.
            val postfix = "_" + reference.name + "_" + reference.size
            resourceLoader.saveImage("font_atlas$postfix.png", atlas)
        }
        return packedSymbols
    }
}
