package workers;

import jobs.Job;

/**
 * A job that does no work of its own: it stands for a group of jobs, done once the jobs it
 * depends on are (the scheduler sets it runnable when they are).
 */
public interface WorkerJob<JobHostParametersType> extends Job<JobHostParametersType> {
}
