/*
 * Handles a click on a dialog button by branching on the host dialog's step. At step 1 it launches
 * a FetchStatusJob, wrapped in a SafeBlockCoroutine, on the activity's lifecycle scope. At any
 * other step it records a tip event, starts OcrActivity and dismisses the dialog. In both branches
 * the button stops being clickable at once, and ClickReenabler restores it 600 ms later.
 */
package app.dialog3;

import android.view.View;
import android.widget.TextView;

import app.account.view.OcrActivity;
import app.core.NetworkSettings;
import app.di.FlagHelpers;
import app.guide.RemoteConfigBootstrap;
import app.guide.SafeBlockCoroutine;
import app.share.util2.ShareUtils;
import app.strings.ReviewConfig;
import app.utils.CoroutineLauncher;

public final class ActionClickListener2 implements View.OnClickListener {
    public final View button;
    public final ActionDialog2 host;

    public ActionClickListener2(TextView view, ActionDialog2 host) {
        this.button = view;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Locking the button before any work means a second tap within the 600 ms window does
        // nothing.
        button.setClickable(false);
        ActionDialog2 host = this.host;
        int step = host.step;
        androidx.fragment.app.FragmentActivity activity = host.activity;

        // RatingClickListener sets step to 1 on the first star tap. Any other value, including 0,
        // takes the else branch.
        if (step == 1) {
            FetchStatusJob job = new FetchStatusJob(host, null);
            NetworkSettings settings = RemoteConfigBootstrap.config;
            androidx.lifecycle.LifecycleCoroutineScope scope = ShareUtils.getLifecycleScope(activity);

            // The job starts with a null continuation; the coroutine machinery supplies a real one
            // through create when it runs the block.
            CoroutineLauncher.launch(scope, null, null,
                    new SafeBlockCoroutine(job, null), 3);
        } else {
            FlagHelpers.DefaultFlags.applyFlag(
                    host.buildTip(ReviewConfig.decodeString("kvehicjiihfego")),
                    false, 3);
            String pathPrefix = OcrActivity.pathPrefix;
            OcrActivity.Launcher.start(activity, ReviewConfig.decodeString("kvehi"));
            // Host and activity were read into locals earlier, so dismissing last does not affect
            // the calls above.
            host.dismiss();
        }

        // This runs on both branches, so the button comes back even when the dialog was just
        // dismissed.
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
