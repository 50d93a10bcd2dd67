/*
 * Handles a tap on the refresh control: the control is disabled, the pull-to-refresh spinner is
 * shown, an analytics event with the tab type is sent, a forced refresh is requested and the
 * control is re-enabled 600 ms later. The nested runnable only restores clickability, so taps
 * within that 600 ms window are ignored.
 */
package app.payment2;

import app.strings.ReviewConfig;

import android.view.View;
import android.widget.TextView;

import app.binding2.PagerScreenBaseBinding;
import analytics.AnalyticsTracker;
import app.di.FlagHelpers;

public final class RefreshClickListener implements View.OnClickListener {
    public final View view;
    public final PagerScreenBaseBinding binding;
    public final VideoTabFragment fragment;

    public RefreshClickListener(TextView toolbar, PagerScreenBaseBinding binding, VideoTabFragment fragment) {
        this.view = toolbar;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        // Disabling the view first keeps a quick double tap from starting a second refresh.
        view.setClickable(false);
        this.binding.refreshLayout.setRefreshing(true);
        AnalyticsTracker t = new AnalyticsTracker(ReviewConfig.decodeString("tekicxefczmhis"));
        t.putParam(ReviewConfig.decodeString("jvsq"), fragment.tabType.name());
        t.putParam(ReviewConfig.decodeString("wyfcegxmsr"), ReviewConfig.decodeString("iqtx}cjviwl"));
        FlagHelpers.DefaultFlags.applyFlag(t, false, 3);
        this.fragment.refreshData(true);
        // The view's own message queue runs the re-enable, so it happens on the UI thread after
        // the delay whether or not the refresh has finished.
        view.postDelayed(new ResetClickableRunnable(view), 600L);
    }

    /**
     * Runnable to reset clickable state after delay.
     */
    public static final class ResetClickableRunnable implements Runnable {
        public final View view;

        public ResetClickableRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }
}
