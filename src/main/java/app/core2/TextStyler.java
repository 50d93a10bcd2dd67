package app.core2;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Styles a tab's label: bold in the given colour when selected, normal otherwise. */
public final class TextStyler {

    private TextStyler() {
    }

    /** A null view is skipped; a null typeface keeps the view's own family. */
    public static void applyStyledText(TextView textView, boolean selected, int colorRes, Typeface family) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
        Typeface base = family != null ? family : textView.getTypeface();
        textView.setTypeface(Typeface.create(base, selected ? Typeface.BOLD : Typeface.NORMAL));
    }
}
