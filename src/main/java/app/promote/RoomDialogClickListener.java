package app.promote;

import app.fields.AppHelper;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.utils.aiY;

/**
 * Room confirm handler: clicks are blocked for 600 ms, and no second task starts while the
 * previous job runs.
 */
public final class RoomDialogClickListener implements View.OnClickListener {
    public final View view;
    public final PromoteRoomDialogFragment dialog;

    public RoomDialogClickListener(View view, PromoteRoomDialogFragment dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        View view = this.view;
        view.setClickable(false);

        PromoteRoomDialogFragment fragment = this.dialog;
        aiY job = fragment.job;
        // Only start a new task when the previous one is not running anymore
        if (job == null || job.isCompleted()) {
            LifecycleCoroutineScope viewLifecycleOwner = AppHelper.getViewLifecycle(fragment);
            // Stays null when there is no view lifecycle owner, so a later tap tries again.
            fragment.job = viewLifecycleOwner != null
                    ? qOz.gK.fg(viewLifecycleOwner, null, null, new PromoteJumpTask(fragment, null), 3)
                    : null;
        }

        // Re-enable the view after a short delay to block repeated taps
        view.postDelayed(new RoomDialogReenableRunnable(view), 600L);
    }
}
