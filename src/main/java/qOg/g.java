package qOg;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Renamed Kotlin Charsets holder: aK is UTF-8. */
public final class g {
    public static final Charset aK = StandardCharsets.UTF_8;

    private g() {
    }
}
