/*
 * Handles a click on a TextView. It builds a five-character string by rotating each printable
 * character of a fixed literal, then opens VideoDetailActivity through its Launcher with that
 * string. The context comes from the binding's root view. Repeat taps are blocked for 600 ms.
 */
package app.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.account.view.VideoDetailActivity;
import app.binding2.UserListBinding;

public final class HostClickAction implements View.OnClickListener {
    public final UserListBinding binding;
    public final View view;

    public HostClickAction(TextView view, UserListBinding userListBinding) {
        this.view = view;
        this.binding = userListBinding;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        int defaultMode = VideoDetailActivity.DEFAULT_MODE;
        Context context = this.binding.root.getContext();
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            // Characters outside 33..127 are copied unchanged; only those inside that range are
            // shifted.
            int c = "ZMHIS".charAt(i);
            // Printable characters are rotated back within the 94-character ASCII range
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                // Java's % keeps the sign of the dividend, so codes 33..36 give a negative
                // remainder here; adding 94 moves it into 0..93 before the +33 offset.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String decodeString = new String(chars);
        VideoDetailActivity.Launcher.launchWithUrl(context, decodeString);

        this.view.postDelayed(new HostClickReenabler(this.view), 600);
    }
}
