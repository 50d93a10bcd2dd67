// Stand-in for the IM UI kit's MoonUtil (com.netease.nim.uikit.business.session.emoji), which no
// registry serves. The kit's emoji pictures are not part of this app, so emoji tags stay as text:
// it sets the message text with its web links made clickable. align is where the kit would align
// emoji pictures; with none to place it has no effect.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

public final class MoonUtil {
    private MoonUtil() {
    }

    public static void expressionProcessor(Context context, TextView textView, String value, int align) {
        identifyFaceExpressionAndATags(context, textView, value, align);
    }

    public static void identifyFaceExpressionAndATags(Context context, TextView textView, String value, int align) {
        if (textView == null) {
            return;
        }
        SpannableString text = new SpannableString(value == null ? "" : value);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        textView.setText(text);
    }
}
