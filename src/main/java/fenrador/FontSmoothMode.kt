/*
 * Lists the font smoothing choices: none, or subpixel smoothing for either of two colour pairings.
 */
package fenrador

enum class FontSmoothMode {
	NONE,
	SUBPIXEL_WHITE_ON_BLACK,
	SUBPIXEL_BLACK_ON_WHITE,
}
