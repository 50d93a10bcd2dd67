/*
 * Chooses between retryNow(), stop() and a retry delayed until a backoff deadline, based on the
 * session tracker's finished flag and the ad store's contents. evaluate always returns the active
 * state.
 */
package app.clicks2;

import text.ModelDescriber;

import androidx.appcompat.widget.DB;

import app.jobs.RetryDecision;
import app.util.log.Logs;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.settings2.ProfileController;
import time.Durations;
import app.session8.SessionTracker;

import job.JobConstants;
import app.jobs.AbstractJob;
import job.JobHostContext;

import jobs.JobTimestamp;

import app.jobs.StateCheck;

public final class DeeplinkWaitJob extends AbstractJob<JobTimestamp> {

    public static final String TAG = JobConstants.CONFIG_KEY_BADGE;

    public static final TaggedLogger jobKey;

    public DeeplinkWaitJob(TaggedLogger logger, String name) {
        super(logger, name);
    }

    @Override
    public StateCheck evaluate(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;

        return StateCheck.activeState();
    }

    @Override
    public RetryDecision computeDecision(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;

        SessionTracker tracker = (SessionTracker) context.store;
        // The tracker's monitor is held only while reading finished; the ad store checks below run
        // without it.
        synchronized (tracker) {
            // A finished tracker returns retryNow ahead of the queue checks.
            if (tracker.finished) {
                return RetryDecision.retryNow();
            }
        }

        // Any queued ad item returns stop.
        if (((ProfileController) context.settings).getAdStore().getCount() > 0) {
            return RetryDecision.stop();
        } else {
            // With an empty queue the deadline is getTotalBytes() plus the backoff policy in
            // milliseconds. Example: 10000 plus 3000 ms gives 13000; at 12000 the result is
            // retryAfter(1000), at 14000 retryNow.
            long deadline = ((ProfileController) context.settings).getAdStore().getTotalBytes()
                    + Durations.toMillis(((ProfileController) context.settings).getSdkState().getPolicy().backoff.value);

            return System.currentTimeMillis() > deadline ?
                    RetryDecision.retryNow() :
                    RetryDecision.retryAfter(deadline - System.currentTimeMillis());
        }
    }

    static {
        LogWriter logWriter = Logs.getLogger();
        // Decodes the shifted label passed to the logger.
        final String encoded = "Xvegoiv";
        final char[] chars = new char[encoded.length()];
        for (int index = 0; index < 7; index++) {
            int ch = encoded.charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        final String label = ModelDescriber.describe(chars, logWriter);
        // jobKey pairs the shared log writer and label with TAG.
        jobKey = new TaggedLogger(logWriter, label, TAG);
    }
}
