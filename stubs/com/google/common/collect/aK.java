/*
 * Stand-in for com.google.common.collect.aK, the shrinker's outline of an Android 24+ framework call
 * that it placed in the guava package (no guava artifact holds it). u parses HTML with the
 * API 24 Html.fromHtml in legacy mode, the mode of the older call the callers use below API 24.
 */
package com.google.common.collect;

import android.text.Html;
import android.text.Spanned;

import org.jspecify.annotations.Nullable;

public final class aK {
    private aK() {
    }

    /** The HTML source parsed with the given image getter and tag handler (either may be null). */
    public static Spanned u(String source, Html.@Nullable ImageGetter getter, Html.@Nullable TagHandler handler) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, getter, handler);
    }
}
