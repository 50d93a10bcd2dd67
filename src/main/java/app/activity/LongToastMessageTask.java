/*
 * Runnable that shows the stored message as a long toast (duration 1) with the application
 * context, and shows nothing when ToastUtils.isBlank returns true.
 */
package app.activity;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public final class LongToastMessageTask implements Runnable {
    public final String message;
    public final Context context;

    public LongToastMessageTask(String message, Application application) {
        this.message = message;
        this.context = application;
    }

    @Override
    public final void run() {
        String text = this.message;
        if (!ToastUtils.isBlank(text)) {
            Toast.makeText(this.context, text, 1).show();
        }
    }
}
