/*
 * Drains the event store's payload queue and reschedules itself when entries are added. The job is
 * up to date when the event store holds no entries. execute passes the attempt number and the
 * event store to AppUtils.prepareAdRequest. A true first element in the returned pair bumps the
 * counter, and the second element is returned as the job result. createDiagnostics registers the
 * job on the store, so each Add change calls scheduleJob. onResult does nothing.
 */
package app.jobs.install;

import android.util.Pair;

import androidx.appcompat.widget.DB;

import app.attribution3.PayloadListener;
import app.room.query.DownloadDiagnostics;
import app.format.FieldFormatter;
import scheduling.JobOptions;
import app.outcome.JobResult;
import app.outcome.RunPhase;
import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.queue.ChangeType;
import app.settings2.ProfileController;
import app.task2.ExecutionMode;
import app.util.log.Logs;
import app.util4.AppUtils;
import job.AbstractJobHost;
import job.JobHostContext;
import jobs.JobTimestamp;

import java.util.List;

public final class JobPayloadUpdates extends AbstractJobHost implements PayloadListener {

    public static final String JOB_NAME = "JobPayloadQueueUpdates";
    public static final TaggedLogger LOGGER;

    /**
     * Attempt number passed to AppUtils.prepareAdRequest. prepare resets it to 1, and it is raised
     * only when the first element of the returned pair is true.
     */
    public int attemptCount;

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
        LOGGER = new TaggedLogger(writer, tag, "JobPayloadQueueUpdates");
    }

    public JobPayloadUpdates(String jobName, List<String> queueEndpoints, JobOptions options,
            ExecutionMode execMode, TaggedLogger logger) {
        super(jobName, queueEndpoints, options, execMode, logger);
    }

    @Override
    public final void prepare(JobTimestamp timestamp) {
        JobHostContext ctx = (JobHostContext) timestamp;
        attemptCount = 1;
    }

    @Override
    public final boolean isUpToDate(JobTimestamp timestamp) {
        JobHostContext ctx = (JobHostContext) timestamp;
        // A count of zero in the event store marks the job as having nothing left to send.
        return ((ProfileController) ctx.settings).getEventStore().getCount() == 0;
    }

    @Override
    public final JobResult execute(JobTimestamp timestamp, RunPhase phase) {
        JobHostContext ctx = (JobHostContext) timestamp;
        // The returned pair is cast without checks: its first element to Boolean and its second to
        // JobResult.
        Pair pair = AppUtils.prepareAdRequest(
                LOGGER, attemptCount, ctx, ((ProfileController) ctx.settings).getEventStore());
        if ((Boolean) pair.first) {
            attemptCount++;
        }
        return (JobResult) pair.second;
    }

    @Override
    public final void onResult(JobTimestamp timestamp, Object result, boolean accepted) {}

    @Override
    public final DownloadDiagnostics createDiagnostics(JobTimestamp timestamp) {
        // The job subscribes to the event store on every createDiagnostics call.
        JobHostContext ctx = (JobHostContext) timestamp;
        ((ProfileController) ctx.settings).getEventStore().addListener(this);
        return new DownloadDiagnostics();
    }

    @Override
    public final void onEvent(ChangeType type) {
        // Only queue additions schedule the job again; other change types return at once.
        if (type != ChangeType.Add) {
            return;
        }
        scheduleJob();
    }
} // End of JobPayloadUpdates type
