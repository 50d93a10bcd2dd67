/*
 * A job that walks six payload stores held by the ProfileController in the job context and pushes
 * every stored entry of the non-empty ones through one shared ActionDispatcher. The host calls
 * execute to do the work, then onResult, which stamps lastRunTime. isUpToDate compares that stamp
 * with the SDK-state and permission-state change times, so the job becomes due again after either
 * one changes. prepare does nothing, and diagnostics are a fresh DownloadDiagnostics.
 */
package app.attribution3;

import app.callbacks4.ActionDispatcher;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.room.query.DownloadDiagnostics;
import app.settings2.ProfileController;
import app.strings.StringDecoder;
import app.task2.ExecutionMode;
import app.tasks2.StringMapper;
import app.util.log.Logs;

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

public final class BackFillPayloadsJob extends AbstractJobHost {

    public static final TaggedLogger logger;
    public static final String jobName;
    
    /**
     * Wall-clock millis of the last result for a new service; it starts at 0, so isUpToDate stays
     * false until the first such result unless both compared timestamps are 0 or less.
     */
    public long lastRunTime;

    static {
        List<String> jobNames = JobConstants.JOB_NAMES;
        jobName = "JobBackFillPayloads";
        LogWriter writer = Logs.getLogger();
        // Decode the logger tag character by character.
        char[] chars = new char[7];
        // Characters from 33 to 127 go through DB.hW, a negative result is wrapped by adding 94,
        // and then 33 is added back; any other character is copied unchanged.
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
        String tag = FieldFormatter.format(chars, writer);
        logger = new TaggedLogger(writer, tag, "JobBackFillPayloads");
    }

    public BackFillPayloadsJob(String jobName, List<String> extractedUrls, JobOptions jobOptions, ExecutionMode executionMode, TaggedLogger logger) {
        super(jobName, extractedUrls, jobOptions, executionMode, logger);
    }

    @Override
    public final void prepare(JobTimestamp context) {
    }

    @Override
    public final JobResult execute(JobTimestamp context, RunPhase mode) {
        // A single dispatcher, built from the host context and 8, is shared by all six enqueue
        // calls, so entries from every store reach the same callback.
        ActionDispatcher d = new ActionDispatcher((JobHostContext) context, 8);
        enqueue(((ProfileController) ((JobHostContext) context).settings).getAdStore(), StringDecoder.decodeString("gpmgo"), d);
        enqueue(((ProfileController) ((JobHostContext) context).settings).getEventStore(), StringDecoder.decodeString("ythexi"), d);
        enqueue(((ProfileController) ((JobHostContext) context).settings).getSessionStore(), StringDecoder.decodeString("mhirxmx}Pmro"), d);
        // The token store is fetched differently: prepareTokenStore runs first, then the
        // tokenStore field is read under ProfileController.LOCK instead of through a getter.
        ProfileController controller = (ProfileController) ((JobHostContext) context).settings;
        controller.prepareTokenStore();
        PayloadQueue tokenStore;
        synchronized (ProfileController.LOCK) {
            tokenStore = controller.tokenStore;
        }
        enqueue(tokenStore, StringDecoder.decodeString("xsoir"), d);
        enqueue(((ProfileController) ((JobHostContext) context).settings).getAttributionStore(), StringDecoder.decodeString("wiwwmsr"), d);
        enqueue(((ProfileController) ((JobHostContext) context).settings).getProfileStore(), StringDecoder.decodeString("izirx"), d);

        // The job reports finished whether or not any store had entries; per-store outcomes show
        // only in the log.
        return ResultValue.finished();
    }

    @Override
    public final boolean isUpToDate(JobTimestamp context) {
        long sdkTime = ((ProfileController) ((JobHostContext) context).settings).getSdkState().getChangedAt();
        long requestTime = ((ProfileController) ((JobHostContext) context).settings).getPermissionState().getUpdatedAt();
        
        // Example: lastRunTime 1000 with an SDK change at 900 and a permission change at 1200
        // gives false, so the job is due; with both at or below 1000 it gives true.
        return lastRunTime >= sdkTime && lastRunTime >= requestTime;
    }

    @Override
    public final void onResult(JobTimestamp context, Object result, boolean forNewService) {
        // Only results for a new service move the stamp forward; other results leave isUpToDate
        // unchanged.
        if (forNewService) {
            lastRunTime = System.currentTimeMillis();
        }
    }

    @Override
    public final DownloadDiagnostics createDiagnostics(JobTimestamp context) {
        return DownloadDiagnostics.create();
    }

    /**
     * Logs one message for an empty queue and a different one otherwise; only a non-empty queue
     * has its entries mapped through a StringMapper that wraps the callback.
     */
    public static void enqueue(PayloadQueue queue, String message, ActionDispatcher callback) {
        int count = queue.getCount();
        if (count == 0) {
            logger.name(StringDecoder.decodeString("Womttmrk ") + message + StringDecoder.decodeString(" uyiyi0 iqtx}"));
        } else {
            logger.name(StringDecoder.decodeString("Ythexmrk ") + message + StringDecoder.decodeString(" uyiyi"));
            // This locks the same monitor that PayloadQueue's synchronized methods use, so no
            // other call on this queue runs while transformAll walks the backing EventQueue.
            synchronized (queue) {
                queue.queue.transformAll(new StringMapper(callback, 8));
            }
        }
    }
}
