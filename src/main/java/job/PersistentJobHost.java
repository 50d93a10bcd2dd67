package job;

import java.util.List;

import app.logging2.TaggedLogger;
import jobs.JobContext;
import workers.WorkerJob;

/**
 * A group of jobs under one id: it is done when every job it depends on is done, and the jobs
 * that depend on the group wait for all of them.
 */
public class PersistentJobHost implements WorkerJob {
    public final String id;
    public final List<String> dependencies;
    public final TaggedLogger logger;
    public JobContext context;
    private boolean completed;

    public PersistentJobHost(String id, List<String> dependencies, TaggedLogger logger) {
        this.id = id;
        this.dependencies = dependencies;
        this.logger = logger;
    }

    @Override
    public final synchronized void attach(JobContext context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public final synchronized boolean isCompleted() {
        return completed;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final List<String> getDependencies() {
        return dependencies;
    }

    /** Runnable means every dependency is done, so the group is done. */
    @Override
    public final synchronized void setRunnable(boolean runnable) {
        if (completed != runnable) {
            logger.verbose(runnable ? "complete" : "pending");
        }
        completed = runnable;
    }
}
