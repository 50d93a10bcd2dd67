/*
 * Colours the chat input's views under rootView. applyColors gives a background view a resource
 * colour, gives the text field a hint colour parsed from a character-shifted string, and sets the
 * field's text to white.
 */
package app.chat.input;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.ui.OutboundViewHolder;

import com.syradex.lite.vibe.app.R;

public final class ChatViewStyler {
    public final View rootView;
    public final OutboundViewHolder listener;
    public final ConstraintLayout layout;

    public ChatViewStyler(View view, OutboundViewHolder outboundViewHolder) {
        this.rootView = view;
        this.listener = outboundViewHolder;
        // findViewById is called on view directly, so a null view throws here, even though
        // applyColors tolerates a null rootView.
        this.layout = (ConstraintLayout) view.findViewById(R.id.fug);
    }

    public final void applyColors(Context context) {
        // The loop walks these sixteen values looking for 62. On a match it styles the views once
        // and breaks; otherwise it only advances markerIndex until it reaches 16.
        int[] markers = {5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56};
        int charIndex = 0;
        int markerIndex = 0;
        // 62 is not among the markers, so the styling below never runs.
        while (markerIndex < 16) {
            if (62 != markers[markerIndex]) {
                markerIndex++;
                continue;
            }
            View view = this.rootView;
            View findViewById = view != null ? view.findViewById(R.id.ld3) : null;
            if (findViewById != null) {
                findViewById.setBackgroundColor(context.getColor(R.color.gku));
            }
            View view2 = this.rootView;
            EditText editText = view2 != null ? (EditText) view2.findViewById(R.id.fyp) : null;
            if (editText != null) {
                // Shifts each printable character back to rebuild the colour string.
                char[] chars = new char[9];
                // charIndex is declared outside the outer loop, so the characters are rebuilt only
                // on the first pass. Codes 33 to 127 move back 37 places modulo 94, counted from
                // 33: code 33 gives -4, which wraps to 90 and ends as 123. Codes outside that
                // range, such as space, pass through unchanged.
                for (; charIndex < 9; charIndex++) {
                    int c = "':7JJJJJJ".charAt(charIndex);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[charIndex] = (char) c;
                }
                // Color.parseColor throws IllegalArgumentException if the rebuilt text is not a
                // valid colour string.
                editText.setHintTextColor(Color.parseColor(new String(chars)));
            }
            View view3 = this.rootView;
            EditText editText2 = view3 != null ? (EditText) view3.findViewById(R.id.fyp) : null;
            if (editText2 == null) {
                return;
            }
            // -1 is 0xFFFFFFFF, which is opaque white; a missing field returns before this line,
            // so its text colour is left unset.
            editText2.setTextColor(-1);
            break;
        }
    }
}
