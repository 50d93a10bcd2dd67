/*
 * Decides when work that depends on this job may run, and always reports itself as active.
 * computeDecision allows an immediate run once the session tracker's initial-session flag is set,
 * reading that flag under the tracker's lock. Otherwise it waits until the stored session
 * timestamp plus the configured retry timeout has passed, and then runs anyway. Both methods cast
 * the generic timestamp to JobHostContext, so the job only works when it is given that context
 * type.
 */
package app.jobs.install;

import androidx.appcompat.widget.DB;

import app.format.FieldFormatter;
import app.jobs.RetryDecision;
import app.jobs.StateCheck;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.session8.SessionTracker;
import app.settings2.ProfileController;
import app.util.log.Logs;
import app.util5.FileUtils;
import job.JobConstants;
import app.jobs.AbstractJob;
import job.JobHostContext;
import jobs.JobTimestamp;

public final class JobExpiryCheck extends AbstractJob<JobTimestamp> {

    public static final TaggedLogger LOGGER;
    public static final String TAG = JobConstants.CONFIG_KEY_MARKER;

    static {
        LogWriter writer = Logs.getLogger();
        char[] chars = new char[7];
        for (int index = 0; index < 7; index++) {
            int code = "Xvegoiv".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        String tag = FieldFormatter.buildTag(chars, writer);
        LOGGER = new TaggedLogger(writer, tag, TAG);
    }

    public JobExpiryCheck(TaggedLogger logger, String subTag) { super(logger, subTag); }

    @Override
    public final StateCheck evaluate(JobTimestamp timestamp) {
        return StateCheck.activeState();
    }

    @Override
    public final RetryDecision computeDecision(JobTimestamp timestamp) {
        JobHostContext ctx = (JobHostContext) timestamp;

        // Retry immediately once the initial session exists
        boolean presence;
        Object store = ctx.store;
        synchronized (store) {
            presence = ((SessionTracker) store).initialSessionCreated;
        }
        if (presence) {
            return RetryDecision.retryNow();
        }

        // Retry after a delay
        ProfileController profileCtrl = (ProfileController) ctx.settings;
        // The deadline is the session timestamp plus FileUtils.toMillis of the retry timeout. For
        // example, with a timestamp of 10 000 and a converted timeout of 30 000, the deadline is
        // 40 000; at a current time of 25 000 the decision is a retry after 15 000 ms.
        long millis = profileCtrl.getSessionState().getTimestamp() +
                FileUtils.toMillis(profileCtrl.getSdkState().getSdkConfig().retry.timeoutSeconds);
        // Timed out waiting; run now
        return System.currentTimeMillis() > millis ?
                RetryDecision.retryNow() : RetryDecision.retryAfter(millis - System.currentTimeMillis());
    }
} // End of JobExpiryCheck type
