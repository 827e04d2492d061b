package fenrador.math.collection

/**
 * The item at index, wrapping past either end of the list.
 */
fun <T> List<T>.getLooped(index: Int): T = this[index.mod(size)]
