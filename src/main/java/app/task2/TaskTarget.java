/*
 * Empty type for the host a ScheduledTask receives, which is cast to TaskManager.
 */
package app.task2;

public interface TaskTarget {}
