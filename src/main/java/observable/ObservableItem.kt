/*
 * Represents a selectable item by its id and label, with a mutable selected flag.
 */
package observable

import androidx.databinding.g
import strings.TextDecoder

/**
 * Observable generic item marker (enabled / disabled).
 */
class ObservableItem (

	val id: Long						= 0,

	val label: String					= "",

	var selected: Boolean							= false

	) : g()
{
	/**
	 * The selected flag takes part in equals and hashCode, so changing it after the item is placed
	 * in a hashed collection changes the item's hash. Fields are compared in the order id, label,
	 * then selected.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ObservableItem) return false

		if (id != other.id) return false
		if (label != other.label) return false
		if (selected != other.selected) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + label.hashCode()
		result = 31 * result + selected.hashCode()
		return result
	}

	override fun toString(): String = buildString {
		append(TextDecoder.decode("Tlsxs[eppTmgMxiq,ymhA")).append(id)
		append(TextDecoder.decode("0 ezexevYvpA")).append(label)
		append(TextDecoder.decode("0 mwJspps{mrkA")).append(selected).append(')')
	}
}
