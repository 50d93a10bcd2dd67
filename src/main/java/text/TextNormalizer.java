package text;

import kotlin.text.StringsKt;

/** Normalizes multi-line texts: drops the blank first and last lines and the common indent (Kotlin's trimIndent). */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return StringsKt.trimIndent(text);
    }
}
