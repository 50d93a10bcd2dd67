/*
 * Wraps an immutable list of PrivateRoomThemeInfo; equals and hashCode delegate to that list, so
 * two instances match only when they hold equal themes in the same order.
 */
package app.timing2

import androidx.appcompat.widget.DB
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo

/**
 * Theme list model.
 *
 * @property themes available themes.
 */
class PrivateRoomThemes(
    val themes: List<PrivateRoomThemeInfo> = emptyList()
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PrivateRoomThemes) return false

		if (themes != other.themes) return false

		return true
	}

	override fun hashCode(): Int {
		return themes.hashCode()
	}

	override fun toString(): String {
		val builder = StringBuilder()
		val chars = CharArray(34)
		// Builds the prefix character by character; only printable ASCII is transformed.
		for (i in 0 until 34) {
			var code = "TvmzexiVssqViwsyvgi,xliqiMrjsPmwxA"[i].code
			if (code <= 127 && code >= 33) {
				var shifted = DB.hW(code, 33, 4, 94)
				// A negative result is raised by 94 before 33 is added; for example, -1 becomes 93
				// and yields code 126. Codes outside 33..127 skip this step entirely.
				if (shifted < 0) {
					shifted += 94
				}
				code = shifted + 33
			}
			chars[i] = code.toChar()
		}
		builder.append(chars)
		return builder.append(themes).append(')').toString()
	}
}
