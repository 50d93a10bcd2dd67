/*
 * Background job that looks up a string-and-flag pair for the session's context, if the session's
 * consent check allows it, and stores the pair on the session's request handler. The host calls
 * execute to fetch, onResult to apply the outcome and isUpToDate to decide whether another run is
 * needed. lastRunTime is the only state kept between runs. A refusal, or any throwable from the
 * lookup, is logged and returned as an empty result instead of being thrown.
 */
package app.jobs3;

import androidx.appcompat.widget.DB;

import app.attribution3.EventType;
import text.ModelDescriber;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.referrer.reflect.ReferrerLookup;
import app.room.query.DownloadDiagnostics;
import app.session7.SessionState;
import app.session7.SettingsCommand;
import app.session8.SessionTracker;
import app.settings2.ProfileController;
import app.strings.ReviewConfig;
import app.task2.ExecutionMode;
import app.util.log.Logs;

import android.util.Pair;

import java.util.List;

import job.AbstractJobHost;
import job.JobConstants;
import job.JobHostContext;

import jobs.JobTimestamp;
import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.ResultValue;
import app.outcome.RunPhase;

public final class AdvertisingIdJob extends AbstractJobHost {
    public static final TaggedLogger jobKey;
    public static final String jobName;
    /**
     * Holds the wall-clock millis of the last successful onResult. It stays 0 until then, so
     * isUpToDate is false while either bound it checks is positive.
     */
    public long lastRunTime;

    public AdvertisingIdJob(String str, List baseUrls, JobOptions jobOptions, ExecutionMode executionMode, TaggedLogger command) {
        super(str, baseUrls, jobOptions, executionMode, command);
    }

    @Override
    public final void prepare(JobTimestamp context) {
        // Only the cast runs here; a context that is not a JobHostContext fails with
        // ClassCastException.
        JobHostContext hostContext = (JobHostContext) context;
    }

    @Override
    public final JobResult execute(JobTimestamp context, RunPhase phase) {
        JobHostContext hostContext = (JobHostContext) context;
        // A refused check returns an empty result without calling the lookup, so nothing is read
        // for this session.
        if (!((SessionState) hostContext.mode).isAllowedFor(EventType.Install, ReviewConfig.decodeString("ehmh"))) {
            Logs.logDebug(jobKey, ReviewConfig.decodeString("Gsppigxmsr sj EHMH hirmih"));
            return ResultValue.of(null);
        }
        try {
            Pair<String, Boolean> fetchInstantReferrer = ReferrerLookup.fetchInstantReferrer(hostContext.session.context);
            Logs.logDebug(jobKey, ReviewConfig.decodeString("Gsppigxmsr sj EHMH wyggiihih"));
            return ResultValue.of(fetchInstantReferrer);
        } catch (Throwable th) {
            // Shifts each printable ASCII character within the 94-character range
            char[] chars = new char[25];
            for (int i = 0; i < 25; i++) {
                int ch = "Gsppigxmsr sj EHMH jempih".charAt(i);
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
            Logs.logDebug(jobKey, new String(chars));
            // The throwable's own message is sent to the logger separately from the fixed text
            // above.
            jobKey.name(th.getMessage());
            return ResultValue.of(null);
        }
    }

    @Override
    public final boolean isUpToDate(JobTimestamp context) {
        JobHostContext hostContext = (JobHostContext) context;
        long minFreshnessMs = ((ProfileController) hostContext.settings).getSdkState().getMinFreshnessMs();
        long startTime = ((SessionTracker) hostContext.store).getStartTime();
        // Both bounds must hold. For example, with minFreshnessMs 1000, startTime 5000 and
        // lastRunTime 4000 the job counts as stale, because its last run predates the session
        // start.
        return this.lastRunTime >= minFreshnessMs && this.lastRunTime >= startTime;
    }

    @Override
    public final void onResult(JobTimestamp context, Object obj, boolean success) {
        Pair pair;
        JobHostContext hostContext = (JobHostContext) context;
        pair = (Pair) obj;
        // When success is false nothing changes: the stored values and lastRunTime keep their
        // previous state, so isUpToDate still judges by the last good run.
        if (success) {
            // The time is stamped on every success, including one that carries no pair.
            this.lastRunTime = System.currentTimeMillis();
            // A null pair clears both stored values through the handler's setter, so earlier
            // values are not kept.
            if (pair != null) {
                SettingsCommand requestHandler = ((SessionState) hostContext.mode).getRequestHandler();
                String str = (String) pair.first;
                Boolean bool = (Boolean) pair.second;
                // Both fields are written under the handler's lock, so code that synchronises on
                // the handler never sees one updated without the other.
                synchronized (requestHandler) {
                    requestHandler.sessionName = str;
                    requestHandler.enabledFlag = bool;
                }
            } else {
                ((SessionState) hostContext.mode).getRequestHandler().setSessionNameAndEnabled(null, null);
            }
        }
    }

    @Override
    public final DownloadDiagnostics createDiagnostics(JobTimestamp context) {
        JobHostContext hostContext = (JobHostContext) context;
        // Returns a new diagnostics object on each call; the context is cast but not otherwise
        // used.
        return DownloadDiagnostics.create();
    }

    static {
        List<String> endpoints = JobConstants.ENDPOINTS;
        jobName = "JobGoogleAdvertisingId";
        LogWriter logs = Logs.getLogger();
        // Shifts each printable ASCII character within the 94-character range
        char[] tagChars = new char[7];
        for (int i = 0; i < 7; i++) {
            int ch = "Xvegoiv".charAt(i);
            if (ch <= 127 && ch >= 33) {
                // A negative result has 94 added once before the +33 offset, matching the decoding
                // loops in execute.
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            tagChars[i] = (char) ch;
        }
        // The decoded tag and the job name together form this job's logger key.
        String tag = ModelDescriber.describe(tagChars, logs);
        jobKey = new TaggedLogger(logs, tag, "JobGoogleAdvertisingId");
    }
}
