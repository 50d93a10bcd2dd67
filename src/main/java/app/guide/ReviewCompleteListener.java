/*
 * Handles the completion of a Task for the review request. It records whether the task succeeded
 * on the tracker supplied at construction and reports the event. On success it stores the returned
 * ReviewInfo in ReviewState for later use, and it logs either outcome.
 */
package app.guide;

import analytics.AnalyticsTracker;
import logging.Logger;
import app.di.EventReporter;
import app.strings.ReviewConfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final AnalyticsTracker tracker;

    public ReviewCompleteListener(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onComplete(Task task) {
        String key = ReviewConfig.decodeString("viuyiwxcwxexi");
        // String.valueOf turns the boolean into "true" or "false".
        String value = String.valueOf(task.isSuccessful());
        AnalyticsTracker tracker = this.tracker;
        tracker.putParam(key, value);
        // The report is sent before the outcome is checked, so failed requests are reported as
        // well.
        EventReporter.instance.report(tracker, false, 3);
        if (task.isSuccessful()) {
            // getResult is reached only after isSuccessful; on a failed task it throws. The cast
            // assumes the task's result is a ReviewInfo.
            ReviewState.reviewInfo = (ReviewInfo) task.getResult();
            Logger.info(ReviewConfig.decodeString("KsskpiTpe}Vizmi{Girxiv"),
                    ReviewConfig.decodeString("mrmxVizmi{ viuyiwxVizmi{Jps{ wyggiww vizmi{Mrjs>") + ReviewState.reviewInfo);
        } else {
            Logger.info(ReviewConfig.decodeString("KsskpiTpe}Vizmi{Girxiv"),
                    ReviewConfig.decodeString("mrmxVizmi{ viuyiwxVizmi{Jps{ jempih"));
        }
    }
}
