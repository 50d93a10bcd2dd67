/*
 * Click handler that opens OcrActivity from the given activity, passing a name rebuilt from a
 * shifted literal, and then dismisses the dialog. The view is made unclickable first, and an
 * EnableClickRunnable makes it clickable again 600 ms later, so taps in that window do nothing.
 */
package app.guide;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.account.view.OcrActivity;
import app.home.HomeActivity;
import app.ui5.FullBleedDialog;

public final class GiftAction implements View.OnClickListener {

    public final View view;
    public final Activity activity;
    public final FullBleedDialog dialog;

    public GiftAction(TextView textView, HomeActivity homeActivity, FullBleedDialog fullBleedDialog) {
        this.view = textView;
        this.activity = homeActivity;
        this.dialog = fullBleedDialog;
    }

    @Override
    public final void onClick(View it) {
        view.setClickable(false);
        String pathPrefix = OcrActivity.pathPrefix;
        // the name is stored shifted within the printable ASCII range
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "erglsvctyrmwl".charAt(i);
            // Characters outside 33 to 127 are copied unchanged.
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
        final String name = new String(chars);
        // The activity is started before the dialog is dismissed.
        OcrActivity.Launcher.start(activity, name);
        dialog.dismiss();
        view.postDelayed(new EnableClickRunnable(view), 600L);
    }
}
