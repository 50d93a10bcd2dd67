/*
 * Runs as a job host that drains the profile store queue held by the settings controller.
 * createDiagnostics registers the job as a listener on that queue, after which each Add event
 * calls scheduleJob. isUpToDate reports nothing to do once the queue count is zero. prepare resets
 * sentCount to 1 before execute passes it to AppUtils.prepareAdRequest and advances it each time
 * that call reports true.
 */
package app.events3;

import app.room.query.DownloadDiagnostics;

import text.ModelDescriber;

import android.util.Pair;

import androidx.appcompat.widget.DB;

import java.util.List;

import app.attribution3.PayloadListener;
import app.attribution3.PayloadQueue;
import app.util4.AppUtils;
import app.task2.ExecutionMode;
import app.util.log.Logs;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.queue.ChangeType;
import app.settings2.ProfileController;

import job.AbstractJobHost;
import job.JobConstants;
import job.JobHostContext;

import jobs.JobTimestamp;

import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.RunPhase;

public final class EventQueueJob extends AbstractJobHost implements PayloadListener {

    public static final String NAME;

    public static final TaggedLogger jobKey;
    /**
     * Counter handed to prepareAdRequest; reset by prepare and raised by execute.
     */
    public int sentCount;

    public EventQueueJob(String name, List<String> dependencies, JobOptions options, ExecutionMode mode, TaggedLogger logger) {
        super(name, dependencies, options, mode, logger);
    }

    @Override
    public void prepare(JobTimestamp timestamp) {
        sentCount = 1;
    }

    @Override
    public JobResult execute(JobTimestamp timestamp, RunPhase phase) {
        JobHostContext context = (JobHostContext) timestamp;

        // Example: after prepare sentCount is 1; if that call reports true, the next execute
        // passes 2.
        int count = sentCount;
        PayloadQueue queue = ((ProfileController) context.settings).getProfileStore();

        Pair<Boolean, JobResult> result = AppUtils.prepareAdRequest(
                jobKey, count, context, queue);

        // Only a true first element advances the counter, while the second element is always what
        // is returned to the host.
        if (result.first) {
            sentCount++;
        }

        return result.second;
    }

    @Override
    public void onResult(JobTimestamp timestamp, Object result, boolean success) {
        JobHostContext context = (JobHostContext) timestamp;
    }

    @Override
    public boolean isUpToDate(JobTimestamp timestamp) {
        JobHostContext context = (JobHostContext) timestamp;

        // The job counts as up to date only when the profile store holds zero items, so any queued
        // item lets it run.
        return ((ProfileController) context.settings).getProfileStore().getCount() == 0;
    }

    @Override
    public DownloadDiagnostics createDiagnostics(JobTimestamp timestamp) {
        // Registering this job as a listener here is what connects onEvent to the profile store
        // queue.
        JobHostContext context = (JobHostContext) timestamp;
        ((ProfileController) context.settings).getProfileStore().addListener(this);

        return new DownloadDiagnostics();
    }

    @Override
    public void onEvent(ChangeType type) {
        // Only additions schedule the job; other change types are ignored.
        if (type == ChangeType.Add) {
            scheduleJob();
        }
    }

    static {
        List<String> endpoints = JobConstants.ENDPOINTS;
        NAME = "JobPayloadQueueEvents";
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
        // jobKey pairs the shared log writer and label with NAME and is the tag passed to
        // prepareAdRequest in execute.
        jobKey = new TaggedLogger(logWriter, label, NAME);
    }
}
