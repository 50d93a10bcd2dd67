package app.attribution2;

import app.room.query.DownloadDiagnostics;

import app.strings.StringDecoder;

import app.format.FieldFormatter;

import androidx.appcompat.widget.DB;

import java.util.List;

import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.ResultValue;
import app.outcome.RunPhase;

import app.logging2.LogWriter;
import app.logging2.TaggedLogger;

import app.session7.SessionState;
import app.session7.SettingsCommand;

import job.AbstractJobHost;
import job.JobConstants;
import job.JobHostContext;

import jobs.JobTimestamp;

import app.task2.ExecutionMode;

import app.settings2.ProfileController;

import app.session8.SessionTracker;

import app.attribution3.EventType;

import app.util.log.Logs;

import app.auth.AppVerifier;

public final class AttributionJob extends AbstractJobHost {

    public static final String attributionIdKey;
    public static final TaggedLogger logger;

    public long lastRunTime;

    public AttributionJob(String jobId, List endpoints, JobOptions options, ExecutionMode executionMode, TaggedLogger logger) {
        super(jobId, endpoints, options, executionMode, logger);
    }

    @Override
    public boolean isUpToDate(JobTimestamp context) {
        JobHostContext ctx = (JobHostContext) context;
        // Up to date only when the last successful run is no earlier than both the SDK state
        // timestamp and the session start. lastRunTime starts at 0, so the first check fails
        // unless both are 0 or less.
        long sdkTime = ((ProfileController) ctx.settings).getSdkState().getTimestamp();
        long sessionStart = ((SessionTracker) ctx.store).getStartTime();
        long lastRun = this.lastRunTime;
        return lastRun >= sdkTime && lastRun >= sessionStart;
    }

    @Override
    public void prepare(JobTimestamp context) {
        JobHostContext ctx = (JobHostContext) context;
    }

    @Override
    public JobResult execute(JobTimestamp context, RunPhase phase) {
        JobHostContext ctx = (JobHostContext) context;
        // When not allowed, the token is never fetched and the result is a null value.
        if (!((SessionState) ctx.mode).isAllowedFor(EventType.Install, StringDecoder.decodeString("jfcexxvmfyxmsrcmh"))) {
            Logs.logDebug(logger, StringDecoder.decodeString("Gsppigxmsr sj JF EXXVMFYXMSR MH hirmih"));
            return ResultValue.of(null);
        }
        try {
            String token = AppVerifier.fetchToken(ctx.session.context);
            Logs.logDebug(logger, StringDecoder.decodeString("Gsppigxmsr sj JF EXXVMFYXMSR MH wyggiihih"));
            return ResultValue.of(token);
        } catch (Throwable t) {
            // shifts each printable ASCII character back within the 94-character range
            char[] chars = new char[38];
            // The bound must equal the literal's length. Codes 33..127 move down 37 with
            // wraparound; for example, 33 gives -4, wraps to 90, and becomes 123. Other characters
            // are copied unchanged.
            for (int i = 0; i < 38; i++) {
                int ch = "Gsppigxmsr sj JF EXXVMFYXMSR MH jempih".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Logs.logDebug(logger, new String(chars));
            logger.name(t.getMessage());
            return ResultValue.of(null);
        }
    }

    @Override
    public void onResult(JobTimestamp context, Object result, boolean isSuccessful) {
        JobHostContext ctx = (JobHostContext) context;
        String attributionId = (String) result;
        if (isSuccessful) {
            // Updated only on success, so a failed run leaves the job stale and eligible to run
            // again.
            this.lastRunTime = System.currentTimeMillis();
            SettingsCommand settings = ((SessionState) ctx.mode).getRequestHandler();
            synchronized (settings) {
                settings.resultText = attributionId;
            }
        }
    }

    @Override
    public DownloadDiagnostics createDiagnostics(JobTimestamp context) {
        JobHostContext ctx = (JobHostContext) context;
        return DownloadDiagnostics.create();
    }

    static {
        List<String> endpoints = JobConstants.ENDPOINTS;
        // Assigned before the logger is built because it serves as the logger's tag.
        attributionIdKey = "JobMetaAttributionId";

        LogWriter baseLogger = Logs.getLogger();
        // shifts each printable ASCII character within the 94-character range
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int ch = "Xvegoiv".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // Brings a negative result back into 0..93 before the offset of 33 is added.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        String name = FieldFormatter.format(chars, baseLogger);
        logger = new TaggedLogger(baseLogger, name, attributionIdKey);
    }

}
