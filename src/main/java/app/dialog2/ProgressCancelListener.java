/*
 * Dialog cancel listener that records an analytics event and then runs a NoOpAction passed to its
 * constructor. It follows the same steps as ErrorCancelListener, with different encoded strings
 * for the event name and action. Reporting through EventReporter.Companion.report always happens
 * before the action is invoked.
 */
package app.dialog2;

import android.content.DialogInterface;

import analytics.AnalyticsTracker;
import app.account2.NoOpAction;
import logging.Logger;
import app.di.EventReporter;
import app.strings.ReviewConfig;
import unnamed.StringHelper;

public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function0 action;

    public ProgressCancelListener(NoOpAction function0) {
        this.action = function0;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        String eventAction = StringHelper.decodeAndLog("vitsvxTivqerirxp}HipixiHmepskGpswi", Logger.INSTANCE, ReviewConfig.decodeString("HipixiEggsyrxVitsvxiv"), "gpswi");
        AnalyticsTracker cat = new AnalyticsTracker(ReviewConfig.decodeString("hipixiceggsyrxctivqerirxp}chipixi"));
        cat.putParam(ReviewConfig.decodeString("izirxcegxmsr"), eventAction);
        EventReporter.Companion.report(cat, false, 3);
        // Runs last, so the event has already been reported before the action runs.
        this.action.invoke();
    }
}
