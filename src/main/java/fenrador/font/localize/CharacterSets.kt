package fenrador.font.localize

object CharacterSets {
	val en = Alphabet(Languages.english, true, "abcdefghijklmnopqrstuvwxyz")
	/**
	 * Includes ё, which lies outside the range а..я.
	 */
	val ru = Alphabet(Languages.russian, true, "абвгдеёжзийклмнопрстуфхцчшщъыьэюя")

	/**
	 * Every alphabet, one per language that has one.
	 */
	val all = listOf(en, ru)

	/**
	 * Space, digits and punctuation, shared by all languages.
	 */
	val COMMON_CHARACTER_SET: Set<Char> = " 0123456789.,:;!?'\"`()[]{}<>+-*/=\\|_~@#$%^&".toSet()
}
