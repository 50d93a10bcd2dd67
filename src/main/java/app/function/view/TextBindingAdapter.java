package app.function.view;

import android.text.TextUtils;
import android.widget.TextView;

/** Binding setter for a text view's text. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    /** Sets the text only when it differs, so an unchanged binding does not re-layout the view. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
