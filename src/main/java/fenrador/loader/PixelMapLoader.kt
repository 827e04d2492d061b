/*
 * Caches one image load per file name and lets callers wait until every load started so far has
 * finished. Loads start in getLoader, and each settled load re-checks the count of pending ones.
 * When that count reaches zero, the shared completion signal fires for waiting callbacks.
 */
package fenrador.loader

import fenrador.renderer.pixel_map.PixelMap
import fenrador.signals.concrete.EmptySignal

object PixelMapLoader {
	private val loaders = mutableMapOf<String, LoaderInfo<PixelMap, ResourceLoadError>>()
	private val loadingComplete = EmptySignal()

	/**
	 * Counts the entries still loading by scanning the whole map on every access.
	 */
	val loadingAmount
		get() = loaders.values.filter { it.isLoading }.size

	fun thenComplete(callback: () -> Unit) {
		// With nothing pending, the callback runs immediately instead of waiting for the signal.
		if (loadingAmount == 0) {
			callback()
		} else {
			loadingComplete.then {
				callback()
			}
		}
	}

	fun getLoaderList(fileList: List<String>): List<LoaderInfo<PixelMap, ResourceLoadError>> {
		return fileList.map {
			getLoader(it)
		}
	}

	fun getLoader(file: String): LoaderInfo<PixelMap, ResourceLoadError> {
		// Repeated requests for the same file reuse the first LoaderInfo, so each file is loaded
		// once.
		return loaders.getOrPut(file) {
			val info = LoaderInfo(file, resourceLoader.loadImage(file))
			info.signal.then({
				checkComplete()
			}, {
				checkComplete()
			})
			info
		}
	}

	private fun checkComplete() {
		if (loadingAmount != 0) return
		loadingComplete.set()
	}

	/**
	 * Returns null both for files never requested and for loads that are pending or failed.
	 */
	fun getOrNull(file: String): PixelMap? {
		return loaders[file]?.content
	}
}
