/*
 * Wraps a language code string; equal codes make equal languages.
 */
package fenrador.font.localize

data class Language(val code: String)
