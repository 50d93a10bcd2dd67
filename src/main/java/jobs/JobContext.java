/*
 * Bundles the host marker, the host context cast to the parameter type, and the listener, so that
 * one object can be attached to every job.
 */
package jobs;

import app.tasks.Marker;

import job.JobHostContext;

import scheduling.TaskListener;

public final class JobContext<JobHostParametersType> {
    public final Marker host;
    public final JobHostParametersType parameters;
    public final TaskListener<JobHostParametersType> listener;

    public JobContext(Marker host, JobHostContext context, TaskListener listener) {
        this.host = host;
        this.parameters = (JobHostParametersType) context;
        this.listener = listener;
    }
}
