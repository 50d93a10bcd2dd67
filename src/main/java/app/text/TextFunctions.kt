@file:JvmName("TextFunctions")

package app.text

import android.widget.TextView

/** Appends a field value and the label of the next field. */
fun StringBuilder.appendPair(value: Any?, nextLabel: String) {
    append(value).append(nextLabel)
}

/** [appendPair] for an int field (the download records' counts and states). */
fun StringBuilder.appendIndexed(value: Int, nextLabel: String) = appendPair(value, nextLabel)

/** [appendPair] for a boolean field. */
fun StringBuilder.appendBoolean(value: Boolean, nextLabel: String) = appendPair(value, nextLabel)

/** [appendPair] for a long field (sizes, offsets, times). */
fun StringBuilder.appendLongAndString(value: Number, nextLabel: String) = appendPair(value, nextLabel)

/** [appendPair] for a long last field, followed by the closing text. */
fun StringBuilder.appendLong(value: Number, close: String) = appendPair(value, close)

/** Appends the last field's value and the closing text. */
fun StringBuilder.appendLastPair(value: Any?, close: String) = appendPair(value, close)

/** Appends a label, a value and the label of the next field. */
fun appendParts(label: String, builder: StringBuilder, value: Any?, nextLabel: String) {
    builder.append(label).append(value).append(nextLabel)
}

fun concatChars(chars: CharArray, text: String): String = String(chars) + text

fun CharSequence.containsChar(c: Char): Boolean = contains(c)

fun CharSequence.splitByChars(delimiters: CharArray): List<String> = split(*delimiters)

fun CharSequence?.hasNoText(): Boolean = this == null || length == 0

fun setTextFromChars(chars: CharArray, view: TextView) {
    view.text = String(chars)
}
