/*
 * Runnable that shows the stored message as a short toast (duration 0) with the application
 * context, and shows nothing when ToastUtils.isBlank returns true.
 */
package app.activity;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public final class ShortToastMessageTask implements Runnable {
    public final String message;
    public final Context context;

    public ShortToastMessageTask(String message, Application application) {
        this.message = message;
        this.context = application;
    }

    @Override
    public final void run() {
        String text = this.message;
        if (!ToastUtils.isBlank(text)) {
            Toast.makeText(this.context, text, 0).show();
        }
    }
}
