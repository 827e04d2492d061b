/*
 * Holds one language's character set; when title case is on, each character's titlecase form is
 * added and duplicates are merged.
 */
package fenrador.font.localize

/**
 *  Set of characters (optionally uppercased)
 */
class Alphabet(val language: Language, hasTitleCase: Boolean, chars: String) {
    val charSet: Set<Char>
    val chars: String

    init {
        charSet = if (!hasTitleCase) {
            chars.toSet()
        } else {
            (chars.map { it.titlecaseChar() }.toSet() + chars.toSet())
        }
        this.chars = charSet.joinToString("")
    }

}
