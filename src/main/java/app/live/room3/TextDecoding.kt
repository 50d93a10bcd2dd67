package app.live.room3

// Restores text whose printable characters were shifted within the 33..126 range
internal fun decodeText(encoded: String): String {
    // Output has the same length as the input, one character for each.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes 33 to 127 inclusive are mapped. Any other character is copied unchanged.
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            // Kotlin's % keeps the dividend's sign, so codes 33 to 36 give a negative remainder
            // that is wrapped into range. For example, code 33 gives -4, then 90, then 123, and
            // code 40 gives 3, then 36.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
