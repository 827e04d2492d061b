package fenrador

object ClipBoard {
	fun copyText(value: String) {

	}

	/**
	 * return null if content not accepted
	 * */
	fun pasteText(): String? {
		// This returns a fixed placeholder string and never null, so callers always receive text.
		return "Not implemented yet"
	}
}
