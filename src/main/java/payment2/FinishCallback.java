/*
 * Action that reports a missing result to its TranListListener, if there is one, and then always
 * calls AppHelper.showMessage with the application.
 */
package payment2;

import app.tranlist.TranListListener;

import android.app.Application;
import android.content.Context;

public final class FinishCallback implements ActionCallback {
    public final Context context;
    public final AppHelper.CompletionListener listener;

    /**
     * The listener is kept as the CompletionListener marker and cast back to TranListListener in
     * run.
     */
    public FinishCallback(Application application, TranListListener completionListener) {
        this.context = application;
        this.listener = completionListener;
    }

    @Override
    public final void run() {
        AppHelper.CompletionListener completionListener = this.listener;
        if (completionListener != null) {
            ((TranListListener) completionListener).onMissing();
        }
        AppHelper.showMessage(this.context);
    }
}
