package app.promote;

import app.fields.AppHelper;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.utils.aiY;

/**
 * Confirm handler that blocks repeat taps in two ways: the view is unclickable for 600 ms, and no
 * second task starts while the fragment's job runs.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final PromoteActivityDialogFragment dialog;

    public DebouncedClickListener(TextView view, PromoteActivityDialogFragment dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        View view = this.view;
        view.setClickable(false);

        PromoteActivityDialogFragment fragment = this.dialog;
        aiY job = fragment.job;
        // Only start a new task when the previous one is not running anymore
        if (job == null || job.isCompleted()) {
            LifecycleCoroutineScope viewLifecycleOwner = AppHelper.getViewLifecycle(fragment);
            // Stays null when there is no view lifecycle owner, so a later tap tries again.
            fragment.job = viewLifecycleOwner != null
                    ? qOz.gK.fg(viewLifecycleOwner, null, null, new PromoteDeepLinkTask(fragment, null), 3)
                    : null;
        }

        // Re-enable the view after a short delay to block repeated taps
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
