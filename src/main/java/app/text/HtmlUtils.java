/*
 * Static pass-throughs to android.text.Html: one turns Spanned text into HTML, and two parse HTML
 * into Spanned, with or without an image getter and tag handler. Options and flags reach Html
 * unchanged.
 */
package app.text;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wrapper for {@link Html}.
 */
public final class HtmlUtils {

    public static String toHtml(@NonNull Spanned text, int option) {
        return Html.toHtml(text, option);
    }

    @NonNull
    public static Spanned fromHtmlWithOptions(@NonNull String source, int flags,
                                              @Nullable Html.ImageGetter imageGetter, @Nullable Html.TagHandler tagHandler) {
        return Html.fromHtml(source, flags, imageGetter, tagHandler);
    }

    @NonNull
    public static Spanned fromHtml(@NonNull String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
