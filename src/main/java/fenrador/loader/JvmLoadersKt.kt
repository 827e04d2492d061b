package fenrador.loader

/**
 * JVM implementation of the shared loader declaration.
 */
actual val resourceLoader: AbstractResourceLoader = JvmLoaders()
