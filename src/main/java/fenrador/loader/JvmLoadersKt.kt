package fenrador.loader

/**
 * JVM implementation of the shared loader declaration.
 */
val resourceLoader: AbstractResourceLoader = JvmLoaders()
