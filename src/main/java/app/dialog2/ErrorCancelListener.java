/*
 * Dialog cancel listener that records an analytics event and then runs the action passed to its
 * constructor. The event action string comes from StringHelper.decodeAndLog and goes into a new
 * AnalyticsTracker. That tracker is handed to EventReporter.Companion.report before action.invoke
 * runs.
 */
package app.dialog2;

import android.content.DialogInterface;

import analytics.AnalyticsTracker;
import app.account2.CancelHandler;
import logging.Logger;
import app.di.EventReporter;
import app.strings.ReviewConfig;
import unnamed.StringHelper;

public final class ErrorCancelListener implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function0 action;

    public ErrorCancelListener(CancelHandler function0) {
        this.action = function0;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        String eventAction = StringHelper.decodeAndLog("vitsvxEggsyrxHiegxmzexihHmepskGpswi", Logger.INSTANCE, ReviewConfig.decodeString("HipixiEggsyrxVitsvxiv"), "gpswi");
        AnalyticsTracker cat = new AnalyticsTracker(ReviewConfig.decodeString("hipixiceggsyrxcgsspmrkcsjjctivmsh"));
        cat.putParam(ReviewConfig.decodeString("izirxcegxmsr"), eventAction);
        EventReporter.Companion.report(cat, false, 3);
        // Runs last, so report has already been called before the action runs, whatever the action
        // then does.
        this.action.invoke();
    }
}
