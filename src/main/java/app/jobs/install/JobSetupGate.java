/*
 * Gates dependent work on setup state, and always reports itself as not active. computeDecision
 * stops when the SDK is disabled, when the session state has no timestamp, or when auto sync is on
 * and neither consent is required nor Install is listed in the disabled names. In every other case
 * it allows an immediate run. These session conditions match the ones JobInstall.isUpToDate
 * returns true for.
 */
package app.jobs.install;

import androidx.appcompat.widget.DB;

import app.attribution3.EventType;
import app.format.FieldFormatter;
import app.jobs.RetryDecision;
import app.jobs.StateCheck;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.profile2.ProfileManager;
import app.settings2.ProfileController;
import app.settings2.SyncSettings;
import app.util.log.Logs;
import job.JobConstants;
import app.jobs.AbstractJob;
import job.JobHostContext;
import jobs.JobTimestamp;

public final class JobSetupGate extends AbstractJob<JobTimestamp> {

    public static final TaggedLogger LOGGER;
    public static final String TAG = JobConstants.CONFIG_KEY_TARGET;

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

    public JobSetupGate(TaggedLogger logger, String jobName) { super(logger, jobName); }

    @Override
    public final StateCheck evaluate(JobTimestamp timestamp) {
        // Every call returns a new StateCheck(false), whatever the context holds.
        return new StateCheck(false);
    }

    @Override
    public final RetryDecision computeDecision(JobTimestamp timestamp) {
        JobHostContext ctx = (JobHostContext) timestamp;

        // If SDK not enabled, stop retrying
        if (!((ProfileController) ctx.settings).getSdkState().isSdkEnabled()) {
            return RetryDecision.stop();
        }

        // If there is no session time, stop retrying
        ProfileController profileCtrl = (ProfileController) ctx.settings;
        if (!profileCtrl.getSessionState().hasTimestamp()) {
            return RetryDecision.stop();
        }

        // With auto sync on, only go on when consent is required or the install event is listed
        boolean autoSync;
        SyncSettings sessionState = profileCtrl.getSessionState();
        synchronized (sessionState) {
            autoSync = sessionState.autoSync;
        }
        // Example: with auto sync on, consent not required and Install not listed, the decision is
        // stop. If consent is required, the decision is a retry now. With auto sync off, the
        // decision is always a retry now.
        if (autoSync) {
            boolean consentRequired = profileCtrl.getSdkState().getSdkConfig().consent.required;
            boolean consentGranted = ((ProfileManager) ctx.listener).getDisabledNames().contains(
                    EventType.Install);

            if (!consentRequired && !consentGranted) {
                return RetryDecision.stop();
            }
        }

        return RetryDecision.retryNow();
    }
} // End of JobSetupGate type
