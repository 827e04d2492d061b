/*
 * Declares three symbol width modes: DEFAULT, DIGITS and MONOSPACE.
 */
package fenrador.font

enum class SymbolWidthMode {
    DEFAULT,
    DIGITS,
    MONOSPACE,
}
