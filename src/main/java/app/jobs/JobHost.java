/*
 * Marker interface tying AbstractJob to Job with the same parameter type; it adds no members.
 */
package app.jobs;

import jobs.Job;

public interface JobHost<JobHostParametersType> extends Job<JobHostParametersType> {
}
