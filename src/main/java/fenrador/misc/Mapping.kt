/*
 * Builds a map from pairs with associate; on a duplicate key the last pair wins.
 */
package fenrador.misc

fun <T, Key, Value> Iterable<T>.mapping(transform: (T) -> Pair<Key, Value>): Map<Key, Value> = associate(transform)
