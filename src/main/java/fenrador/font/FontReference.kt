/*
 * Identifies a font by name and size; weight, style and leading default to normal.
 */
package fenrador.font

data class FontReference(val name:String, val size: Int, val weight: FontWeight = FontWeight.NORMAL, val style: FontStyle = FontStyle.NORMAL, val leading: FontLeading = FontLeading.NORMAL) {

}
