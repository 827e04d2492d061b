/*
 * Marker type for load failures. Implementations carry their own details.
 */
package fenrador.loader

interface ResourceLoadError
