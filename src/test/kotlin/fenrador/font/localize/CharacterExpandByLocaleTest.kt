/*
 * Checks that expanding one Russian letter yields the whole Russian alphabet in both cases plus
 * the common set, and no Latin letters.
 */
package fenrador.font.localize

import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CharacterExpandByLocaleTest {
	@Test
	fun expandsToTheAlphabetsOfTheCharacters() {
		val expanded = CharacterExpandByLocale().expand(setOf('ж'))
		assertTrue(expanded.containsAll(('а'..'я') + ('А'..'Я') + 'ё' + 'Ё'))
		assertTrue(expanded.containsAll(CharacterSets.COMMON_CHARACTER_SET))
		assertFalse(expanded.any { it in 'a'..'z' || it in 'A'..'Z' })
	}
}
