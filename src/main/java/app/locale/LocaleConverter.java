package app.locale;

import android.os.LocaleList;

import java.util.Locale;

/** Reads locales out of a LocaleList. */
public final class LocaleConverter {
    private LocaleConverter() {
    }

    /** The list's first (most preferred) locale, or null when the list is empty. */
    public static Locale getFirst(LocaleList locales) {
        return locales.get(0);
    }
}
