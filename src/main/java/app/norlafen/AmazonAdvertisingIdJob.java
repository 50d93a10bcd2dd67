/*
 * Reads a string and boolean pair through AdIdReader.fetchAdIdInfo when the session state allows
 * it for EventType.Install, and stores it on the session's request handler. execute returns the
 * pair, or a null result when collection is denied or throws. onResult then writes the pair into
 * the handler's contextName and forced fields, or clears both on null, and stamps lastRunTime.
 * isUpToDate marks the job as due after an SDK-state change or a newer session start.
 */
package app.norlafen;

import app.ads.AdIdReader;
import app.attribution3.EventType;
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

public final class AmazonAdvertisingIdJob extends AbstractJobHost {

    public static final TaggedLogger logger;
    public static final String jobName;
    
    /**
     * Millis of the last new-service result; 0 until one arrives.
     */
    public long lastRunTime;

    static {
        List<String> jobNames = JobConstants.JOB_NAMES;
        jobName = "JobAmazonAdvertisingId";
        LogWriter writer = Logs.getLogger();
        // Decode the logger tag character by character.
        char[] chars = new char[7];
        for (int index = 0; index < 7; index++) {
            int ch = "Xvegoiv".charAt(index);
            if (ch <= 127 && ch >= 33) {
                // Characters 33 to 127 pass through DB.hW, a negative result is wrapped by adding
                // 94, and 33 is added back; other characters stay as they are.
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[index] = (char) ch;
        }
        String tag = FieldFormatter.format(chars, writer);
        logger = new TaggedLogger(writer, tag, "JobAmazonAdvertisingId");
    }

    public AmazonAdvertisingIdJob(String jobName, List<String> extractedUrls, JobOptions jobOptions, ExecutionMode executionMode, TaggedLogger logger) {
        super(jobName, extractedUrls, jobOptions, executionMode, logger);
    }

    @Override
    public final void prepare(JobTimestamp context) {
    }

    @Override
    public final JobResult execute(JobTimestamp context, RunPhase mode) {
        // The permission is checked on every run, so a later denial stops collection and, through
        // the null result, clears the stored values in onResult.
        boolean isAttrEndpoint = ((SessionState) ((JobHostContext) context).mode).isAllowedFor(EventType.Install, StringDecoder.decodeString("jmvicehmh"));
        if (!isAttrEndpoint) {
            Logs.logDebug(logger, StringDecoder.decodeString("Gsppigxmsr sj JMVI EHMH hirmih"));
            return ResultValue.of(null);
        }

        // Any Throwable, errors included, is caught here, so a failing reader never escapes
        // execute and yields the same null result as a denial.
        try {
            Pair<String, Boolean> adInfo = AdIdReader.fetchAdIdInfo(((JobHostContext) context).session.context);
            Logs.logDebug(logger, StringDecoder.decodeString("Gsppigxmsr sj JMVI EHMH wyggiihih"));
            return ResultValue.of(adInfo);
        } catch (Throwable e) {
            // Decode the failure message character by character.
            char[] chars = new char[30];
            for (int index = 0; index < 30; index++) {
                int ch = "Gsppigxmsr sj JMVI EHMH jempih".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    // Characters 33 to 127 shift down by 37 and wrap into 33 to 126. For code 50:
                    // 13, then 13, then 46. For code 34: -3, Java's % keeps it -3, adding 94 gives
                    // 91, and adding 33 gives 124. Spaces pass through unchanged.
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
            // The exception text is logged separately from the fixed failure line; getMessage can
            // return null.
            logger.name(e.getMessage());
            return ResultValue.of(null);
        }
    }

    @Override
    public final boolean isUpToDate(JobTimestamp context) {
        long sdkTime = ((ProfileController) ((JobHostContext) context).settings).getSdkState().getChangedAt();
        long requestTime = ((SessionTracker) ((JobHostContext) context).store).getStartTime();
        
        // Example: lastRunTime 5000, SDK change 4000 and session start 6000 give false, so a
        // session started after the last run makes the job due again.
        return lastRunTime >= sdkTime && lastRunTime >= requestTime;
    }

    @Override
    public final void onResult(JobTimestamp context, Object result, boolean forNewService) {
        Pair pair = (Pair) result;
        // Results for other services are ignored entirely: they neither stamp the time nor touch
        // the handler.
        if (forNewService) {
            lastRunTime = System.currentTimeMillis();
            // A null pair, from a denial or a failure, clears both fields through
            // setContextNameAndForced.
            if (pair != null) {
                SettingsCommand handler = ((SessionState) ((JobHostContext) context).mode).getRequestHandler();
                String first = (String) pair.first;
                Boolean second = (Boolean) pair.second;
                // Both fields are set under the handler's lock, so code that also locks the
                // handler never sees one field updated without the other.
                synchronized (handler) {
                    handler.contextName = first;
                    handler.forced = second;
                }
            } else {
                ((SessionState) ((JobHostContext) context).mode).getRequestHandler()
                        .setContextNameAndForced(null, null);
            }
        }
    }

    @Override
    public final DownloadDiagnostics createDiagnostics(JobTimestamp context) {
        return DownloadDiagnostics.create();
    }
}
