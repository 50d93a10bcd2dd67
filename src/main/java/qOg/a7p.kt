package qOg

/** Renamed Kotlin isBlank: whether the text is empty or only whitespace. */
fun CharSequence.a7p(): Boolean = isBlank()
