/*
 * Base for jobs whose completed flag is driven by decisions from subclasses. attach stores the
 * JobContext once and seeds completed from evaluate. setRunnable then asks computeDecision for a
 * RetryDecision and updates completed to match it. When the decision's delay is non-negative, it
 * also replaces any pending ScheduledTask with a new one created through the context's host.
 * getParams throws until attach has stored a context, so setRunnable only works after attach. The
 * static lock guards context, completed and scheduledJob, and onParamsChanged runs outside it,
 * only when completed changed.
 */
package app.jobs;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import app.util5.FileUtils;

import app.task2.ExecutionMode;
import app.task2.ScheduledTask;

import app.tasks.TaskManager;

import app.callbacks4.InputFragment;

import app.logging2.TaggedLogger;

import jobs.JobContext;
import jobs.JobTimestamp;

import scheduling.TaskListener;

import task.ActionTask;

import java.util.Collections;
import java.util.List;

public abstract class AbstractJob<JobHostParametersType extends JobTimestamp> implements JobHost<JobHostParametersType> {
    /**
     * Static, so every AbstractJob instance of every subclass shares this one monitor.
     */
    public static final Object lock = new Object();

    public final String jobId;
    /**
     * Always the empty list, so getDependencies reports no dependencies for any job.
     */
    public final List tags;
    public final TaggedLogger logger;
    /**
     * Taken at construction; the log lines report it as seconds since creation.
     */
    public final long startTime = System.currentTimeMillis();
    /**
     * Null until attach, and getParams throws while it is null.
     */
    public JobContext context;
    public boolean completed = false;
    /**
     * The pending reschedule, if any; setRunnable completes it before storing a replacement, so at
     * most one is held per job.
     */
    public ScheduledTask scheduledJob = null;

    public AbstractJob(TaggedLogger logger, String jobId) {
        this.jobId = jobId;
        this.tags = Collections.emptyList();
        this.logger = logger;
    }

    public abstract RetryDecision computeDecision(JobHostParametersType params);

    /**
     * No-op hook by default; receives the current parameters and the new completed value.
     */
    public void onParamsChanged(JobHostParametersType newParams, boolean completed) {

    }

    public abstract StateCheck evaluate(JobHostParametersType params);

    @Override
    public final void setRunnable(boolean runnable) {
        // Read before taking the lock; throws if attach has not run yet.
        JobHostParametersType params = (JobHostParametersType) getParams().parameters;
        RetryDecision decision = computeDecision(params);
        boolean change = false;
        synchronized (lock) {
            // Example: completed false and decision.retry true sets change and completed to true;
            // a later retryAfter(500) carries retry false, so completed flips back to false.
            if (completed != decision.retry) {
                change = true;
                logger.verbose(ReviewConfig.decodeString("Ythexih xs ") + (decision.retry ? ReviewConfig.decodeString("gsqtpixi") : ReviewConfig.decodeString("tirhmrk")) + ReviewConfig.decodeString(" ex ") + FileUtils.elapsedSeconds(((JobTimestamp) getParams().parameters).timestamp) + ReviewConfig.decodeString(" wigsrhw wmrgi WHO wxevx erh ") + FileUtils.elapsedSeconds(startTime) + ReviewConfig.decodeString(" wigsrhw wmrgi gviexih"));
                completed = decision.retry;
            }

            // stop() and retryNow() carry -1 and skip rescheduling; retryAfter clamps to at least
            // 0, so it always reaches this branch.
            if (decision.delayMillis >= 0) {
                JobContext jobContext = getParams();

                // Converted in floating point, so 1500 ms logs as 1.5.
                logger.verbose(ReviewConfig.decodeString("Viuyiwxih er ythexi mr ") + (double) (decision.delayMillis / 1000.0) + ReviewConfig.decodeString(" wigsrhw"));
                ScheduledTask scheduled = scheduledJob;
                if (scheduled != null) {
                    scheduled.complete();
                }
                scheduledJob = null;
                long delay = decision.delayMillis;
                TaskListener listener = jobContext.listener;
                // The context's listener is wrapped into an ActionTask; the host must be a
                // TaskManager or the cast below throws ClassCastException.
                InputFragment inputRunnable = new InputFragment(listener, 6);
                ActionTask task = new ActionTask(inputRunnable);
                ExecutionMode mode = ExecutionMode.Primary;
                ScheduledTask newTask = ((TaskManager) jobContext.host).newTask(mode, task);
                newTask.schedule(delay);
                scheduledJob = newTask;
            }
        }
        // Runs after the lock is released, so subclass code never executes while holding the
        // shared monitor.
        if (change) {
            onParamsChanged((JobHostParametersType) getParams().parameters, decision.retry);
        }
    }

    @Override
    public final void attach(JobContext<JobHostParametersType> jobContext) {
        synchronized (lock) {
            // A second attach is ignored, even with a different context, and evaluate is not
            // rerun.
            if (context != null) {
                return;
            }
            context = jobContext;
        }
        // evaluate runs after the context is stored, so getParams inside it succeeds.
        StateCheck evaluation = evaluate(jobContext.parameters);
        completed = evaluation.active;
        logger.verbose(ReviewConfig.decodeString("Mrmxmepm~ih xs e hijeypx sj ") + (evaluation.active ? ReviewConfig.decodeString("gsqtpixi") : ReviewConfig.decodeString("tirhmrk")) + ReviewConfig.decodeString(" ex ") + FileUtils.elapsedSeconds(((JobTimestamp) getParams().parameters).timestamp) + ReviewConfig.decodeString(" wigsrhw wmrgi WHO wxevx erh ") + FileUtils.elapsedSeconds(startTime) + ReviewConfig.decodeString(" wigsrhw wmrgi gviexih"));
    }

    /**
     * not synchronized
     */
    @Override
    public final List<String> getDependencies() {
        return tags;
    }

    /**
     * not synchronized
     */
    @Override
    public final String getId() {
        return jobId;
    }

    @Override
    public final boolean isCompleted() {
        // Reads under the same lock that setRunnable writes under.
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * Returns the raw JobContext, so callers cast its parameters themselves.
     */
    public final JobContext getParams() {
        JobContext context = this.context;
        if (context != null) {
            return context;
        } else {
            throw new RuntimeException(datatype("Hitirhirg} {ew rsx mrmxmepm~ih"));
        }
    }

    // Decodes a string by rotating its printable ASCII characters through DB.hW.
    private static String datatype(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            // Only characters 33 to 127 are transformed; spaces and control characters are copied
            // unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
