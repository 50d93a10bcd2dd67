package job;

import java.util.List;

import app.logging2.TaggedLogger;
import app.outcome.JobResult;
import app.outcome.ResultValue;
import app.outcome.RunPhase;
import app.room.query.DownloadDiagnostics;
import app.task2.ExecutionMode;
import app.task2.ScheduledTask;
import app.tasks.TaskManager;
import jobs.JobContext;
import jobs.JobScheduler;
import jobs.JobTimestamp;
import scheduling.JobOptions;
import scheduling.Task;
import task.ActionTask;

/**
 * A job of the attribution engine that the scheduler starts once the jobs it depends on are done.
 * Its action runs on the task manager in the job's execution mode: prepare, then execute, whose
 * result decides what follows (done, run again after a delay, wait for an answer the action asked
 * for, or wait for the dependencies again); when done, onResult gets the value and the scheduler
 * hears that the task completed. A job that is up to date is skipped without running.
 */
public abstract class AbstractJobHost<P extends JobTimestamp, R> implements Task<P> {
    public final String id;
    public final String name;
    public final List<String> dependencies;
    public final JobOptions type;
    public final ExecutionMode mode;
    public final TaggedLogger logger;

    public JobContext<P> context;
    private final Object lock = new Object();
    private boolean runnable;
    private boolean completed;
    private boolean running;
    private boolean awaiting;
    private ScheduledTask nextStep;

    public AbstractJobHost(String id, String name, List<String> dependencies, JobOptions type, ExecutionMode mode,
                           TaggedLogger logger) {
        this.id = id;
        this.name = name;
        this.dependencies = dependencies;
        this.type = type;
        this.mode = mode;
        this.logger = logger;
    }

    public AbstractJobHost(String id, List<String> dependencies, JobOptions type, ExecutionMode mode, TaggedLogger logger) {
        this(id, "", dependencies, type, mode, logger);
    }

    /** Readies the job for a run (counters, clients ...). */
    public abstract void prepare(P params);

    /** One run of the job's action in [phase]. */
    public abstract JobResult<R> execute(P params, RunPhase phase);

    /** The end of a run: its value, and whether the action ended as it should. */
    public abstract void onResult(P params, R result, boolean success);

    /** True when the job's work is already done and the job is skipped. */
    public abstract boolean isUpToDate(P params);

    /** The job's conditions, made once when it is attached (jobs register their listeners here). */
    public abstract DownloadDiagnostics createDiagnostics(P params);

    private P params() {
        return context.parameters;
    }

    @Override
    public final void attach(JobContext<P> jobContext) {
        synchronized (lock) {
            if (context != null) {
                return;
            }
            context = jobContext;
        }
        createDiagnostics(params());
    }

    @Override
    public final JobOptions getType() {
        return type;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final List<String> getDependencies() {
        return dependencies;
    }

    @Override
    public final void setRunnable(boolean runnable) {
        synchronized (lock) {
            this.runnable = runnable;
        }
    }

    @Override
    public final boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    /** Whether the action is under way (started and not yet done or stopped). */
    public final boolean isRunning() {
        synchronized (lock) {
            return running;
        }
    }

    @Override
    public final boolean shouldSkip() {
        return context != null && isUpToDate(params());
    }

    @Override
    public final void skip() {
        synchronized (lock) {
            completed = true;
        }
        logger.debug("up to date, skipped");
        context.listener.onTaskCompleted(this);
    }

    @Override
    public final boolean canStart() {
        synchronized (lock) {
            return context != null && runnable && !running && !completed;
        }
    }

    @Override
    public final void start() {
        synchronized (lock) {
            if (running || completed) {
                return;
            }
            running = true;
        }
        prepare(params());
        runAfter(RunPhase.Start, 0L);
    }

    /** A persistent job runs again: it is pending, and the scheduler looks at its tasks again. */
    public final void scheduleJob() {
        synchronized (lock) {
            if (running) {
                return;
            }
            completed = false;
        }
        if (context != null && context.listener instanceof JobScheduler) {
            ((JobScheduler) context.listener).postFlush();
        }
    }

    /** The answer an action waited for (ResultValue.pending) arrives; ignored once the wait ended. */
    public final void resumeWith(JobResult<R> result) {
        synchronized (lock) {
            if (!awaiting) {
                return;
            }
            awaiting = false;
            if (nextStep != null) {
                nextStep.cancel();
                nextStep = null;
            }
        }
        handle(result);
    }

    private void runAfter(RunPhase phase, long delayMillis) {
        ScheduledTask step = ((TaskManager) context.host).newTask(mode, new ActionTask<>(() -> run(phase)));
        synchronized (lock) {
            nextStep = step;
        }
        step.schedule(delayMillis);
    }

    private void run(RunPhase phase) {
        synchronized (lock) {
            if (!running) {
                return;
            }
            if (phase == RunPhase.ResumeAsyncTimeOut && awaiting) {
                awaiting = false;
            }
        }
        JobResult<R> result;
        try {
            result = execute(params(), phase);
        } catch (Throwable e) {
            logger.error(e);
            finish(null, false);
            return;
        }
        handle(result);
    }

    private void handle(JobResult<R> result) {
        RunPhase next = result.getPhase();
        long delay = result.getDelayMillis();
        if (next == null) {
            if (delay >= 0) {
                runAfter(RunPhase.Start, delay);
            } else {
                finish(result.getValue(), true);
            }
        } else if (next == RunPhase.ResumeAsyncTimeOut && delay >= 0) {
            synchronized (lock) {
                awaiting = true;
            }
            runAfter(RunPhase.ResumeAsyncTimeOut, delay);
        } else if (next == RunPhase.GoWaitForDependencies) {
            synchronized (lock) {
                running = false;
            }
        } else {
            runAfter(next, Math.max(delay, 0L));
        }
    }

    private void finish(R value, boolean success) {
        synchronized (lock) {
            if (!running) {
                return;
            }
            running = false;
            completed = true;
            nextStep = null;
        }
        onResult(params(), value, success);
        context.listener.onTaskCompleted(this);
    }
}
