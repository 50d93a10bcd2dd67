/*
 * Blocks repeat taps on the stored view: it makes the view unclickable, passes a fixed string
 * rebuilt by the loop to the callback, and posts a ClickReenabler that makes the view clickable
 * again after 600 ms.
 */
package app.dialog3;

import android.view.View;
import android.widget.TextView;

public final class ThrottledClickListener2 implements View.OnClickListener {
    public final View view;
    public final kotlin.jvm.functions.Function1 callback;

    public ThrottledClickListener2(TextView view, kotlin.jvm.functions.Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        View v = this.view;
        // Clicks are blocked before the callback runs, so taps during the callback and the
        // following 600 ms do nothing.
        v.setClickable(false);
        String encoded = "{lexwett";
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
        // The delay is posted after the callback returns, so the 600 ms counts from the end of the
        // callback.
        v.postDelayed(new ClickReenabler(v), 600L);
    }
}
