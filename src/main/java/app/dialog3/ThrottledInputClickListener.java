/*
 * Same pattern as the other throttled listeners: it makes the stored view unclickable, passes a
 * fixed string rebuilt by the loop to the callback, and posts an InputClickReenabler that makes
 * the view clickable again after 600 ms.
 */
package app.dialog3;

import android.view.View;
import android.widget.TextView;

public final class ThrottledInputClickListener implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function1 callback;

    public ThrottledInputClickListener(TextView view, kotlin.jvm.functions.Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        View v = this.view;
        // The argument view is ignored; the view stored at construction is the one disabled and
        // re-enabled.
        v.setClickable(false);
        String encoded = "xipikveq";
        char[] chars = new char[8];
        // undo the 4-step shift applied to printable characters
        for (int i = 0; i < 8; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        callback.invoke(new String(chars));
        // If the callback throws, this line is never reached and the view stays unclickable.
        v.postDelayed(new InputClickReenabler(v), 600L);
    }
}
