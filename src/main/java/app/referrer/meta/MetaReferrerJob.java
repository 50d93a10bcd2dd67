/*
 * Fetches a Meta install referrer as a scheduled job. isUpToDate decides whether a run is needed,
 * execute resolves the referrer through the verifier using names and a prefix from the session
 * configuration's Meta settings, and onResult stores an accepted result and notifies the session.
 * The job host drives these overrides, and the state they share is the settings' session state,
 * where a stored result's timestamp marks the work as done. A failed lookup still yields a stamped
 * result with an empty payload, so once such a result is stored the job is not due again.
 */
package app.referrer.meta;

import androidx.appcompat.widget.DB;

import app.attribution3.EventType;
import app.auth.AppVerifier;
import app.config9.KeyPolicy;
import app.config9.Marker;
import app.json4.JsonObjectWrapper;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.telsaren.GiftAction;
import app.room.query.DownloadDiagnostics;
import app.session7.InstallEvent;
import app.session7.SessionState;
import app.settings2.ProfileController;
import app.task2.ExecutionMode;
import app.util.log.Logs;

import app.text.FieldFormatter;

import job.AbstractJobHost;
import job.JobConstants;
import job.JobHostContext;

import java.util.List;

import jobs.JobTimestamp;

import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.ResultValue;
import app.outcome.RunPhase;

/**
 * Job responsible for fetching the Meta Install Referrer.
 */
public final class MetaReferrerJob extends AbstractJobHost {
    /**
     * Job name identifier.
     */
    public static final String jobName = "JobMetaReferrer";

    /**
     * Tagged logger for Meta Referrer operations.
     */
    public final static TaggedLogger logger;

    static {
        List<String> endpoints = JobConstants.ENDPOINTS;
        LogWriter baseLogger = Logs.getLogger();
        // Decodes the logger tag in place
        char[] chars = new char[7];
        // Each character in the range 33 to 127 is rotated within a 94-character cycle starting at
        // 33, while spaces and other characters below 33 are copied unchanged.
        for (int index = 0; index < 7; index++) {
            int ch = "Xvegoiv".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // The remainder can be negative, so 94 is added to bring it back into 0 to 93
                // before the base of 33 is added back.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String tag = FieldFormatter.toText(chars, baseLogger);
        // The decoded tag and the job name together label every message logged by this job.
        logger = new TaggedLogger(baseLogger, tag, jobName);
    }

    public MetaReferrerJob(String name, List list, JobOptions options, ExecutionMode mode, TaggedLogger jobLogger) {
        super(name, list, options, mode, jobLogger);
    }

    @Override
    public final void prepare(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;
    }

    @Override
    public final JobResult execute(JobTimestamp timestamp, RunPhase runPhase) {
        final JobHostContext context = (JobHostContext) timestamp;
        // The Meta section of the session configuration supplies both the lookup names and the
        // prefix here, and its enabled flag is what isUpToDate reads.
        final Marker params = ((ProfileController) context.settings).getSdkState().getSessionConfig().metaMarker;

        MetaReferrerData result;
        try {
            result = AppVerifier.<MetaReferrerData>resolveConfig(context.session.context, ((KeyPolicy) params).names, ((KeyPolicy) params).prefix);
        } catch (Throwable e) {
            StringBuilder builder = new StringBuilder();
            // Decodes the log message prefix in place
            char[] chars = new char[29];
            for (int index = 0; index < 29; index++) {
                int ch = "Yrefpi xs vieh xli vijivviv> ".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    // Subtracting 37 and taking the remainder modulo 94 can go negative: for a
                    // code of 33, 33 − 37 = −4, Java's % keeps −4, adding 94 gives 90, and 90 + 33
                    // = 123.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[index] = (char) ch;
            }
            String message = GiftAction.describe(chars, builder, e);
            logger.name(message);
            result = new MetaReferrerData(System.currentTimeMillis(), 0, 0L, JsonObjectWrapper.empty());
        }
        return ResultValue.of(result);
    }

    @Override
    public final boolean isUpToDate(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;
        // Starts as up to date, so when the feature is off or the Install event is not allowed for
        // this key the job is treated as having nothing to do.
        boolean result = true;

        boolean isEnabled = ((KeyPolicy) ((ProfileController) context.settings).getSdkState().getSessionConfig().metaMarker).enabled;
        if (isEnabled) {
            EventType event = EventType.Install;
            // Decodes the event key in place
            char[] chars = new char[13];
            for (int index = 0; index < 13; index++) {
                int ch = "qixecvijivviv".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[index] = (char) ch;
            }
            String eventKey = new String(chars);
            SessionState sessionState = (SessionState) context.mode;
            boolean canSend = sessionState.isAllowedFor(event, eventKey);
            if (canSend) {
                MetaReferrerResult referrer = ((ProfileController) context.settings).getSessionState().getMetaResult();
                // Only a missing result or one whose timestamp is not above zero makes the job
                // due; a stored fallback from a failed lookup still has a timestamp and so counts
                // as done.
                if (referrer == null || !referrer.hasTimestamp()) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final void onResult(JobTimestamp timestamp, Object result, boolean success) {
        JobHostContext context = (JobHostContext) timestamp;
        MetaReferrerResult jobResult;
        jobResult = (MetaReferrerResult) result;
        // Failed runs and null results leave stored state untouched; otherwise the result is first
        // stored in the settings' session state, then handed to the request handler, and last the
        // completion event is recorded.
        if (!success) {
            return;
        }

        if (jobResult == null) {
            return;
        }

        ((ProfileController) context.settings).getSessionState().recordMetaResult(jobResult);
        SessionState session = (SessionState) context.mode;
        session.getRequestHandler().setPushToken(jobResult);
        session.recordKey(InstallEvent.MetaReferrerCompleted);
    }

    @Override
    public final DownloadDiagnostics createDiagnostics(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;
        // Returns a fresh diagnostics object each time; nothing from the context is used.
        return DownloadDiagnostics.create();
    }
}
