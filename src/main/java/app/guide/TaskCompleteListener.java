/*
 * Completion listener that acts on a task's outcome. On success it builds an AnalyticsTracker
 * event with one parameter, passes it to FlagHelpers.DefaultFlags.applyFlag and logs. On failure
 * it runs the fallback given at construction and then logs, so the fallback never runs on success.
 */
package app.guide;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import analytics.AnalyticsTracker;
import logging.Logger;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import kotlin.jvm.functions.Function0;

public final class TaskCompleteListener implements OnCompleteListener {
    public final Function0 callback;

    public TaskCompleteListener(ReviewFallback reviewFallback) {
        this.callback = reviewFallback;
    }

    @Override
    public final void onComplete(Task task) {
        // A cancelled or failed task counts as unsuccessful and takes the fallback branch.
        if (task.isSuccessful()) {
            AnalyticsTracker event = new AnalyticsTracker(ReviewConfig.decodeString("egxmsrcktcvexmrk"));
            event.putParam(ReviewConfig.decodeString("wyfcegxmsr"), ReviewConfig.decodeString("stircvexmrkcwyggiww"));
            FlagHelpers.DefaultFlags.applyFlag(event, false, 3);
            Logger.INSTANCE.info(
                    ReviewConfig.decodeString("KsskpiTpe}Vizmi{Girxiv"),
                    ReviewConfig.decodeString("peyrglVizmi{Jps{ wyggiww")
            );
        } else {
            this.callback.invoke();
            Logger.INSTANCE.info(
                    ReviewConfig.decodeString("KsskpiTpe}Vizmi{Girxiv"),
                    ReviewConfig.decodeString("peyrglVizmi{Jps{ jempih")
            );
        }
    }
}
