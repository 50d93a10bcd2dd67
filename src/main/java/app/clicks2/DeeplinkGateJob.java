/*
 * Chooses RetryDecision values for this job from the session's version and debug flag, the SDK
 * enabled state and whether a session token exists. computeDecision returns retryNow(), stop() or
 * a delayed retry that waits out a timeout measured from session start. onParamsChanged records an
 * InstantAppDeeplinkReady event under the same version and debug conditions.
 */
package app.clicks2;

import androidx.appcompat.widget.DB;

import job.JobConstants;
import app.jobs.AbstractJob;
import job.JobHostContext;

import jobs.JobTimestamp;

import app.util.log.Logs;

import app.logging2.LogWriter;
import app.logging2.TaggedLogger;

import app.jobs.RetryDecision;
import app.jobs.StateCheck;

import app.session7.InstallEvent;
import app.session7.SessionState;

import app.settings2.ProfileController;

import text.ModelDescriber;

import time.Durations;

public final class DeeplinkGateJob extends AbstractJob<JobTimestamp> {

    public static final String TAG = JobConstants.CONFIG_KEY_PROVIDER;

    public static final TaggedLogger jobKey;

    public DeeplinkGateJob(TaggedLogger logger, String name) {
        super(logger, name);
    }

    @Override
    public StateCheck evaluate(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;

        // evaluate ignores the context and returns the active state in every case.
        return StateCheck.activeState();
    }

    @Override
    public void onParamsChanged(JobTimestamp timestamp, boolean changed) {
        JobHostContext context = (JobHostContext) timestamp;

        // Recording needs a change plus a non-null version and the debug flag, the same gate
        // computeDecision checks first.
        if (changed && context.session.version != null && context.session.debug) {
            ((SessionState) context.mode).recordKey(InstallEvent.InstantAppDeeplinkReady);
        }
    }

    @Override
    public RetryDecision computeDecision(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;

        // Without a version, or with debug off, the remaining checks are skipped and retryNow is
        // returned.
        if (context.session.version == null || !context.session.debug) {
            return RetryDecision.retryNow();
        } else {
            // A disabled SDK returns stop before the token is looked at.
            if (!((ProfileController) context.settings).getSdkState().isEnabled()) {
                return RetryDecision.stop();
            } else {
                if (((ProfileController) context.settings).getSessionState().getToken() == null) {
                    // With no token yet, the job waits until startTime plus the policy timeout in
                    // milliseconds. Example: startTime 1000 and a 5000 ms timeout give deadline
                    // 6000; at 4000 it returns retryAfter(2000), at 7000 retryNow.
                    long timeoutMillis = Durations.toMillis(((ProfileController) context.settings).getSdkState().getPolicy().timeout.value);
                    long deadline = context.session.startTime + timeoutMillis;
                    return System.currentTimeMillis() > deadline ?
                            RetryDecision.retryNow() :
                            RetryDecision.retryAfter(deadline - System.currentTimeMillis());
                } else {
                    // Once a token exists no wait is applied.
                    return RetryDecision.retryNow();
                }
            }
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
        jobKey = new TaggedLogger(logWriter, label, TAG);
    }
}
