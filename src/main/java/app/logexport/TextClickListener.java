/*
 * Opens the web pay page from a text view and blocks repeat clicks for 600 ms by disabling the
 * view and posting EnableClickRunnable.
 */
package app.logexport;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.experience.WebPayActivity;

public final class TextClickListener implements View.OnClickListener {
    public final View view;
    public final Context context;

    public TextClickListener(TextView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onClick(View it) {
        this.view.setClickable(false);
        String tag = WebPayActivity.TAG;
        // The launch sits between the disable and the delayed re-enable.
        WebPayActivity.Launcher.launch(this.context, WebPayActivity.pageUrl, false, null, null, null);
        this.view.postDelayed(new EnableClickRunnable(this.view), 600L);
    }
}
