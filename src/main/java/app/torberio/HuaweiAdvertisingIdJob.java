/*
 * Loads a string and boolean pair through ReferrerLoader.loadReferrer when the session state
 * allows it for EventType.Install, and keeps it on the session's request handler. execute returns
 * the pair, or a null result on denial or on any Throwable. onResult copies the pair into the
 * handler's server and active fields, or nulls both, and records lastRunTime. isUpToDate marks the
 * job as due after an SDK-state change or a newer session start.
 */
package app.torberio;

import app.attribution3.EventType;
import app.huawei.loader.ReferrerLoader;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.room.query.DownloadDiagnostics;
import app.session7.SettingsCommand;
import app.session7.SessionState;
import app.session8.SessionTracker;
import app.settings2.ProfileController;
import app.strings.StringDecoder;
import app.task2.ExecutionMode;
import app.util.log.Logs;

import android.util.Pair;

import format.FieldFormatter;

import androidx.appcompat.widget.DB;

import java.util.List;

import job.AbstractJobHost;
import job.JobConstants;
import job.JobHostContext;

import jobs.JobTimestamp;

import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.ResultValue;
import app.outcome.RunPhase;

public final class HuaweiAdvertisingIdJob extends AbstractJobHost {

    public static final TaggedLogger logger;
    public static final String jobName;
    
    /**
     * Millis of the last new-service result; 0 before the first one.
     */
    public long lastRunTime;

    static {
        List<String> jobNames = JobConstants.JOB_NAMES;
        jobName = "JobHuaweiAdvertisingId";
        LogWriter writer = Logs.getLogger();
        // Decode the logger tag character by character.
        char[] chars = new char[7];
        for (int index = 0; index < 7; index++) {
            int ch = "Xvegoiv".charAt(index);
            if (ch <= 127 && ch >= 33) {
                // Characters 33 to 127 go through DB.hW, a negative result is wrapped by adding
                // 94, and 33 is added back; other characters are copied unchanged.
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String tag = FieldFormatter.format(chars, writer);
        logger = new TaggedLogger(writer, tag, "JobHuaweiAdvertisingId");
    }

    public HuaweiAdvertisingIdJob(String jobName, List<String> extractedUrls, JobOptions jobOptions, ExecutionMode executionMode, TaggedLogger logger) {
        super(jobName, extractedUrls, jobOptions, executionMode, logger);
    }

    @Override
    public final void prepare(JobTimestamp context) {
    }

    @Override
    public final JobResult execute(JobTimestamp context, RunPhase mode) {
        // Evaluated on every run, so withdrawing the permission later leads to a null result that
        // clears the handler's fields.
        boolean isAttrEndpoint = ((SessionState) ((JobHostContext) context).mode).isAllowedFor(EventType.Install, StringDecoder.decodeString("semh"));
        if (!isAttrEndpoint) {
            Logs.logDebug(logger, StringDecoder.decodeString("Gsppigxmsr sj SEMH hirmih"));
            return ResultValue.of(null);
        }

        // Catching Throwable keeps loader failures and errors inside execute; the caller sees the
        // same null result as for a denial.
        try {
            Pair<String, Boolean> referrerInfo = ReferrerLoader.loadReferrer(((JobHostContext) context).session.context);
            Logs.logDebug(logger, StringDecoder.decodeString("Gsppigxmsr sj SEMH wyggiihih"));
            return ResultValue.of(referrerInfo);
        } catch (Throwable e) {
            // Decode the failure message character by character.
            char[] chars = new char[25];
            for (int index = 0; index < 25; index++) {
                int ch = "Gsppigxmsr sj SEMH jempih".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    // Printable codes drop by 37 and wrap into 33 to 126. Code 60 gives 23, then
                    // 23, then 56. Code 40 gives 3, then 3, then 36. Code 35 gives -2, which %
                    // leaves at -2, plus 94 gives 92, plus 33 gives 125. Spaces are kept.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[index] = (char) ch;
            }
            Logs.logDebug(logger, new String(chars));
            // The exception's own text goes out as a second log call; getMessage may be null.
            logger.name(e.getMessage());
            return ResultValue.of(null);
        }
    }

    @Override
    public final boolean isUpToDate(JobTimestamp context) {
        long sdkConfigTime = ((ProfileController) ((JobHostContext) context).settings).getSdkState().getChangedAt();
        long sessionStartTime = ((SessionTracker) ((JobHostContext) context).store).getStartTime();

        // Example: lastRunTime 7000, SDK change 7000 and session start 6500 give true because the
        // comparison is inclusive; a session start at 7001 would make the job due.
        return lastRunTime >= sdkConfigTime && lastRunTime >= sessionStartTime;
    }

    @Override
    public final void onResult(JobTimestamp context, Object result, boolean forNewService) {
        Pair pair = (Pair) result;
        // Only new-service results update the stamp and the handler; other results are ignored.
        if (forNewService) {
            lastRunTime = System.currentTimeMillis();
            // A null pair clears both fields through setServerAndActive(null, null).
            if (pair != null) {
                SettingsCommand handler = ((SessionState) ((JobHostContext) context).mode).getRequestHandler();
                String first = (String) pair.first;
                Boolean second = (Boolean) pair.second;
                // Both fields change under the handler's lock, so code that also locks the handler
                // sees them change together.
                synchronized (handler) {
                    handler.server = first;
                    handler.active = second;
                }
            } else {
                ((SessionState) ((JobHostContext) context).mode).getRequestHandler().setServerAndActive(null, null);
            }
        }
    }

    @Override
    public final DownloadDiagnostics createDiagnostics(JobTimestamp context) {
        return DownloadDiagnostics.create();
    }
}
