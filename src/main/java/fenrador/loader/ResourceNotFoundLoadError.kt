/*
 * Load failure that names the path which could not be found.
 */
package fenrador.loader

data class ResourceNotFoundLoadError(val path: String) : ResourceLoadError
