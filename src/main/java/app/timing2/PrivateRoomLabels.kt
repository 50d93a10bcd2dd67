/*
 * Wraps an immutable list of PrivateRoomLabel entries, and equality and hash defer to that list,
 * so order matters. getTitles projects the entries to their titles.
 */
package app.timing2

import androidx.appcompat.widget.DB

/**
 * Label list model.
 *
 * @property items all available labels.
 */
class PrivateRoomLabels(
    val items: List<PrivateRoomLabel> = emptyList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivateRoomLabels) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String = buildString {
        val chars = CharArray(32)
        // Builds the prefix character by character; only printable ASCII is transformed.
        for (i in 0 until 32) {
            var code = "[mrivUyiwxmsrKvsyt,uyiwxmsrPmwxA"[i].code
            // Characters outside 33..127 are copied unchanged; a negative result from DB.hW is
            // raised by 94 before 33 is added back.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        append(chars)
        append(items).append(')')
    }


    fun getTitles(): ArrayList<String> {
        // Presized to items.size and filled in list order, so each title sits at the same index as
        // its item; empty items yield an empty ArrayList.
        return ArrayList<String>(items.size).apply {
            items.forEach { add(it.title) }
        }
    }

}
