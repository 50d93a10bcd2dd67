package charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the code names; the default one is UTF-8, as for Kotlin's text encoding. */
public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset DEFAULT = UTF_8;

    private Charsets() {
    }
}
