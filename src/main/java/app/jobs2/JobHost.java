/*
 * Job specialization that keeps the host's parameter type and adds no members.
 */
package app.jobs2;

import jobs.Job;

public interface JobHost<JobHostParametersType> extends Job<JobHostParametersType> {}
