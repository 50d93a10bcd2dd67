/*
 * Runnable that resolves a string resource through the stored application context and shows it as
 * a short toast (duration 0). An id of 0 shows nothing, because Android never assigns 0 as a
 * resource id.
 */
package app.activity;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public final class ShortToastResTask implements Runnable {
    public final int messageResId;
    public final Context context;

    public ShortToastResTask(int messageResId, Application application) {
        this.messageResId = messageResId;
        this.context = application;
    }

    @Override
    public final void run() {
        int resId = this.messageResId;
        if (resId != 0) {
            Context context = this.context;
            Toast.makeText(context, context.getString(resId), 0).show();
        }
    }
}
