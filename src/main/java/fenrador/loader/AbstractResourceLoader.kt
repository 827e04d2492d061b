/*
 * Declares how resources are loaded and saved. Byte and image loads report through a future that
 * carries either the result or a ResourceLoadError. Text loading is built on top of byte loading.
 */
package fenrador.loader

import fenrador.renderer.pixel_map.PixelMap
import fenrador.signals.api.CustomEitherFuture
import fenrador.signals.concrete.EitherSignal
import fenrador.signals.concrete.Slot

interface AbstractResourceLoader {
	fun loadBytes(path:String) : CustomEitherFuture<(ByteArray)->Unit, (ResourceLoadError)->Unit, Slot>
	/**
	 * Decodes the loaded bytes as UTF-8 into a fresh signal. Load errors pass through unchanged.
	 */
	fun loadText(path:String) : CustomEitherFuture<(String)->Unit, (ResourceLoadError)->Unit, Slot> {
		val proxy = EitherSignal<String, ResourceLoadError>()
		loadBytes(path).then({
			proxy.accept(it.decodeToString())
		},{
			proxy.reject(it)
		})

		return proxy
	}
	fun loadImage(path:String) : CustomEitherFuture<(PixelMap)->Unit, (ResourceLoadError)->Unit, Slot>
	fun saveImage(path:String, pixelMap: PixelMap) : ResourceSaveError?
}
