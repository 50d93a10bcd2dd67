/*
 * Resolves the device's or the app's current locale and reports its language code, or a
 * language-country tag, after rewriting a few language codes through a fixed alias table.
 * getDefaultLocale and getAppLanguage read different sources: the system default locale list
 * versus the app resources' configuration.
 */
package app.device;

import app.locale.LocaleConverter;
import app.strings.ReviewConfig;
import app.text.BooleanAppender;

import FormatUtil.CharLoopHelper;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.Map;

import qOg.m3_2;

import kotlin.Pair;

import qs9.Bh;

public final class LocaleUtil {
    /**
     * Looked up by language code; a miss keeps the original code unchanged.
     */
    public static final Map<String, String> localeAliases;

    static {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>(ReviewConfig.decodeString("mr"), ReviewConfig.decodeString("mh"));
        pairs[1] = new Pair<>(ReviewConfig.decodeString("m{"), ReviewConfig.decodeString("li"));
        pairs[2] = new Pair<>(ReviewConfig.decodeString("nm"), ReviewConfig.decodeString("}m"));
        localeAliases = Bh.Ta(pairs);
    }

    public static Locale getDefaultLocale() {
        Locale locale;
        try {
            // On API 24 and later, the first entry of the default locale list wins. An empty list,
            // a null first entry, an older release or any exception all fall back to
            // Locale.getDefault.
            if (Build.VERSION.SDK_INT >= 24) {
                if (LocaleList.getDefault().size() > 0) {
                    locale = LocaleConverter.getFirst(LocaleList.getDefault());
                    if (locale == null) {
                        locale = Locale.getDefault();
                    }
                } else {
                    locale = Locale.getDefault();
                }
            } else {
                locale = Locale.getDefault();
            }
        } catch (Exception e) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    public static String getLanguageCode() {
        String language = getDefaultLocale().getLanguage();
        String alias = localeAliases.get(language);
        return alias != null ? alias : language;
    }

    public static String toLocaleTag(Locale locale) {
        // Same aliasing as getLanguageCode, but applied to the locale passed in rather than the
        // default.
        String language = localeAliases.get(locale.getLanguage());
        if (language == null) {
            language = locale.getLanguage();
        }
        String country = locale.getCountry();
        // When a country is present, the result combines the language, a one-character separator
        // decoded below, and the country. Otherwise only the aliased language is returned.
        if (country != null && !m3_2.a7p(country)) {
            StringBuilder builder = BooleanAppender.newBuilder(language);
            // decode the separator
            char[] charArray = new char[1];
            int charAt = "c".charAt(0);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                // Same shift as the other decoders: codes 33 to 127 drop 37 and wrap within 94
                // values, so 34 would become 124.
                charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            charArray[0] = (char) charAt;
            return CharLoopHelper.concat(charArray, builder, country);
        }
        return language;
    }

    public static String getAppLanguage(Context context) {
        Locale primaryLocale;
        if (Build.VERSION.SDK_INT >= 24) {
            // Uses the resources' configuration instead of the system default, and has no
            // exception fallback.
            primaryLocale = LocaleConverter.getFirst(context.getResources().getConfiguration().getLocales());
        } else {
            primaryLocale = context.getResources().getConfiguration().locale;
        }
        String language = primaryLocale.getLanguage();
        String alias = localeAliases.get(language);
        return alias != null ? alias : language;
    }
}
