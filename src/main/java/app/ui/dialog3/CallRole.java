/*
 * Click handler that looks up the FollowCallController instance, sets a fixed tag on it and
 * reports one analytics event carrying a single parameter. The lookup must succeed: a null result
 * throws IllegalStateException, so the controller has to be registered before this button can be
 * clicked.
 */
package app.ui.dialog3;

import app.strings.ReviewConfig;

import FormatUtil.MessageBuilder2;

import android.view.View;

import com.syradex.lib.ralratia.RalraTia;

import app.audit.FollowCallController;

import analytics.AnalyticsTracker;

import app.di.EventReporter;

public final class CallRole implements View.OnClickListener {
    public CallRole() {
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        int flag = NoticeDialog.DEFAULT_FLAG;
        // resolveInstance may return null, and the next check turns that into an exception instead
        // of a later NullPointerException.
        Object service = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController.class);
        if (service == null) {
            String errorMessage = MessageBuilder2.concat("Riih mqtp ", new StringBuilder(), FollowCallController.class, " mrxivjegi");
            throw new IllegalStateException(errorMessage.toString());
        }
        FollowCallController activityController = (FollowCallController) service;
        activityController.setTag(ReviewConfig.decodeString("rmqcsjjpmricvicpskmr"));
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("egxmsrclievxcfiexcrmqcsjjpmricvicpskmr"));
        tracker.putParam(ReviewConfig.decodeString("i|x4"), ReviewConfig.decodeString("gsrjmvq"));
        EventReporter.instance.report(tracker, false, 3);
    }
}
