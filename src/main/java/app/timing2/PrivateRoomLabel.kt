/*
 * Describes one label by its title and description, plus a mutable selected flag that is kept
 * outside equality.
 */
package app.timing2

import androidx.databinding.g
import strings.TextDecoder

/**
 * Label entry.
 *
 * @property title label text.
 * @property selected selection state.
 */
class PrivateRoomLabel(
	val title: String = "",
	val description: String = ""
) : g()
{
	/**
	 * Neither equals nor hashCode reads this flag, so toggling selection leaves a label equal to,
	 * and hashing like, an unselected copy with the same text.
	 */
	var selected							= false

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PrivateRoomLabel) return false

		if (title != other.title) return false
		if (description != other.description) return false

		return true
	}

	override fun hashCode(): Int {
		var result = title.hashCode()
		result = 31 * result + description.hashCode()
		return result
	}

	override fun toString(): String = buildString {
		append(TextDecoder.decode("[mrivUyiwxmsr,qwkMhA")).append(title)
		append(TextDecoder.decode("0 uyiwxmsrA")).append(description).append(')')
	}
}
