package app.account

/** Shifts each character in 33..127 back by 37 within the range 33..126; all other characters are kept. */
internal fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Kotlin's % keeps the dividend's sign, so negative remainders are lifted back into
            // 0..93.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
