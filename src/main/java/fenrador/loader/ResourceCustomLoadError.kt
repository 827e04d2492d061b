package fenrador.loader

/**
 * Raised when a resource exists but can't be read, with the reason.
 */
data class ResourceCustomLoadError(val message: String) : ResourceLoadError
