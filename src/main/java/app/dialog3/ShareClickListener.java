/*
 * On click, records a tip event that the host dialog builds from a key, then dismisses the dialog.
 * The image button is locked and unlocked again 600 ms later to absorb repeated taps.
 */
package app.dialog3;

import android.view.View;
import android.widget.ImageView;

import app.di.FlagHelpers;

public final class ShareClickListener implements View.OnClickListener {
    public final View button;
    public final ActionDialog2 host;

    public ShareClickListener(ImageView shareButton, ActionDialog2 host) {
        this.button = shareButton;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        button.setClickable(false);

        // The 18-character key is built by moving each character with code 33 to 127 back four
        // places inside a 94-character range, wrapping below 33.
        char[] chars = new char[18];
        for (int i = 0; i < 18; i++) {
            int c = "kvehic{mrhs{cgpswi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String key = new String(chars);
        FlagHelpers.DefaultFlags.applyFlag(host.buildTip(key), false, 3);

        // Dismissal follows the event, and the button is restored after 600 ms either way.
        host.dismiss();
        button.postDelayed(new ClickReenabler(button), 600L);
    }

    public static final class ClickReenabler implements Runnable {
        public final View button;

        public ClickReenabler(View button) {
            this.button = button;
        }

        @Override
        public final void run() {
            button.setClickable(true);
        }
    }
}
