package fenrador.font.localize

class CharacterExpandByLocale {
	/**
	 *  Return set of allowed characters for each alphabet available in input characters
	 */
	fun expand(characters: Set<Char>): Set<Char> {
		// Includes the whole alphabet if any input char belongs to it, plus the input and common
		// characters.
		return CharacterSets.all
			.filter { alphabet -> characters.any { alphabet.charSet.contains(it) } }
			.fold(emptySet<Char>()) { left, right -> left + right.charSet } + characters + CharacterSets.COMMON_CHARACTER_SET
	}
}
