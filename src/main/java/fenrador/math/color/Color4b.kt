package fenrador.math.color

/**
 * Channels from 0 to 255, in the order of RGBA pixel bytes.
 */
data class Color4b(val r: UByte, val g: UByte, val b: UByte, val a: UByte)
