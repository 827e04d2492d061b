/*
 * Marker type for failures reported by image saving.
 */
package fenrador.loader

interface ResourceSaveError
