/*
 * Fetches the Samsung Galaxy Store install referrer as a retried scheduled job. prepare resets the
 * attempt counter, execute opens a referrer client and asks the host to wait a configured window,
 * and on each timed-out resume the previous client is closed and either a new attempt starts or a
 * TimedOut result is returned once the configured sample count is used up. The client field and
 * counter are per-instance state carried across these calls, while the static lock guards the
 * client against concurrent connect and disconnect. isUpToDate and onResult read and write the
 * stored result in the settings' session state.
 */
package app.referrer.samsung;

import app.install.referrer.ReferrerStatus;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.DB;

import app.attribution3.EventType;
import app.config9.SamplingRule;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.room.query.DownloadDiagnostics;
import app.session7.InstallEvent;
import app.session7.SessionState;
import app.settings2.ProfileController;
import app.strings.StringDecoder;
import app.task2.ExecutionMode;
import app.util.log.Logs;

import app.text.FieldFormatter;

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient;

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
 * Job responsible for fetching the Samsung Galaxy Store Install Referrer.
 */
public final class SamsungReferrerJob extends AbstractJobHost {

    /**
     * Job name identifier.
     */
    public static final String jobName = "JobSamsungReferrer";

    /**
     * Lock object for synchronizing access to the Install Referrer client.
     */
    public static final Object lock;

    /**
     * Tagged logger for Samsung Referrer operations.
     */
    public final static TaggedLogger logger;

    /**
     * Samsung Install Referrer client instance.
     */
    public @Nullable InstallReferrerClient client;

    /**
     * Connection attempt counter.
     */
    public int state;

    static {
        List<String> endpoints = JobConstants.ENDPOINTS;
        LogWriter baseLogger = Logs.getLogger();
        // Decodes the logger tag in place
        char[] chars = new char[7];
        // Same rotation as the Meta job's tag: characters from 33 to 127 are shifted within a
        // 94-character cycle and all others pass through unchanged.
        for (int index = 0; index < 7; index++) {
            int ch = "Xvegoiv".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String tag = FieldFormatter.toText(chars, baseLogger);
        logger = new TaggedLogger(baseLogger, tag, jobName);
        // The lock is static, so every instance of this job shares it when building, starting or
        // ending a client.
        lock = new Object();
    }

    public SamsungReferrerJob(String name, List list, JobOptions options, ExecutionMode mode, TaggedLogger jobLogger) {
        super(name, list, options, mode, jobLogger);
    }

    @Override
    public final void prepare(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;
        // Attempt numbering starts at 1 for each run; connect compares this counter with the
        // sample count and passes it into each result it creates.
        state = 1;
    }

    @Override
    public final JobResult execute(JobTimestamp timestamp, RunPhase runPhase) {
        JobHostContext context = (JobHostContext) timestamp;
        return connect(context, runPhase);
    }

    @Override
    public final boolean isUpToDate(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;
        boolean isEnabled;
        // Defaults to up to date, so a disabled referrer setting or a disallowed Install event
        // means the job has nothing to do.
        boolean result = true;
        SessionState sessionState;
        SamsungReferrerResult stored;
        isEnabled = ((ProfileController) context.settings).getSdkState().getSessionConfig().referrer.enabled;
        if (isEnabled) {
            EventType event = EventType.Install;
            // Decodes the event key in place
            char[] chars = new char[16];
            for (int index = 0; index < 16; index++) {
                int ch = "weqwyrkcvijivviv".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    // As in the tag decoding, a negative remainder is lifted by 94, so every
                    // rotated code ends up between 33 and 126.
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
            sessionState = (SessionState) context.mode;
            boolean canSend = sessionState.isAllowedFor(event, eventKey);
            if (canSend) {
                stored = ((ProfileController) context.settings).getSessionState().getSamsungResult();
                // isGathered is false only for NotGathered, so stored TimedOut or
                // MissingDependency results also count as done and stop further runs.
                if (stored == null || !stored.isGathered()) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final void onResult(JobTimestamp timestamp, Object result, boolean success) {
        JobHostContext context = (JobHostContext) timestamp;
        SamsungReferrerResult jobResult;
        jobResult = (SamsungReferrerResult) result;
        // Failed runs and null results are ignored; otherwise the result is stored in session
        // state, passed to the request handler, and the completion event recorded, in that order.
        if (!success || jobResult == null) {
            return;
        }
        ((ProfileController) context.settings).getSessionState().setSubscription(jobResult);
        SessionState session = (SessionState) context.mode;
        session.getRequestHandler().setSubscription(jobResult);
        session.recordKey(InstallEvent.SamsungReferrerCompleted);
    }

    @Override
    public final DownloadDiagnostics createDiagnostics(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;
        // Returns a fresh diagnostics object; the context is not consulted.
        return DownloadDiagnostics.create();
    }

    /**
     * Connects to the Install Referrer service and retrieves referrer information.
     *
     * @param context job host context used for the connection
     * @param runPhase run phase for job result
     * @return result with referrer details, error status, or a retry request
     */
    public final JobResult<SamsungReferrerResult> connect(final JobHostContext context, final RunPhase runPhase) {
        // The sampling rule supplies both the retry limit and the wait window between attempts.
        SamplingRule samplingRule = ((ProfileController) context.settings).getSdkState().getSessionConfig().getSamplingRule();
        // Only a timed-out resume counts as a retry; the first run skips this block and connects
        // with the counter that prepare set.
        if (runPhase == RunPhase.ResumeAsyncTimeOut) {
            // The previous client is closed before either giving up or reconnecting, so a new
            // client never replaces one that is still open.
            disconnect();
            // With a sample count of 2 the limit is 3: the first run connects with state 1, the
            // first two timeouts raise it to 2 and 3 and reconnect, and the third timeout returns
            // TimedOut, giving three connection attempts in all.
            if (state >= samplingRule.getSampleCount() + 1) {
                return ResultValue.of(SamsungReferrerData.create(state, this.score(), ReferrerStatus.TimedOut));
            }

            this.state++;
        }

        try {
            // Building and starting happen under the shared lock, so disconnect cannot clear or
            // end the client between these two calls.
            synchronized (lock) {
                this.client = InstallReferrerClient.newBuilder(context.session.getContext()).build();
                this.client.startConnection(new InstallReferrerListener());
            }
        } catch (Throwable e) {
            logger.name(StringDecoder.decodeString("Yrefpi xs gviexi vijivviv gpmirx> ") + e.getMessage());
            return ResultValue.of(SamsungReferrerData.create(state, this.score(), ReferrerStatus.MissingDependency));
        }
        // After a successful start the job does not finish yet: it asks the host to resume after
        // the window, and a resume that arrives as a timeout leads back into the retry branch
        // above.
        return ResultValue.delayed(samplingRule.getWindowMillis());
    }

    /**
     * Disconnects from the Install Referrer service and clears the client.
     */
    public final void disconnect() {
        synchronized (lock) {
            try {
                // With no client nothing is ended, but the field is still cleared below.
                if (client != null) {
                    client.endConnection();
                }
            } catch (Throwable e) {
                logger.name(StringDecoder.decodeString("Yrefpi xs gpswi xli vijivviv gpmirx> ") + e.getMessage());
            }
            client = null;
        }
    }
}
