package jobs;

import java.util.List;

/**
 * A unit of work with an identifier and dependencies on other jobs.
 */
public interface Job<JobHostParametersType> {
    /**
     * Binds the job to the scheduler's context.
     * @param context
     */
    void attach(JobContext<JobHostParametersType> context);

    /**
     * @return true if the job has finished running.
     */
    boolean isCompleted();

    /**
     * @return job's identifier
     */
    String getId();

    /**
     * @return ids of the jobs this job depends on
     */
    List<String> getDependencies();

    /**
     * @param runnable whether none of the dependencies has failed.
     */
    void setRunnable(boolean runnable);
}
