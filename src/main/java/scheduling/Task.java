package scheduling;

import jobs.Job;

/** A job that the scheduler starts once the jobs it depends on are done. */
public interface Task<JobHostParametersType> extends Job<JobHostParametersType> {
    JobOptions getType();

    String getName();

    /** True when the task is not needed this time and is to be skipped. */
    boolean shouldSkip();

    void skip();

    /** True when the task is ready to start now. */
    boolean canStart();

    void start();
}
