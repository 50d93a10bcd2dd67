/*
 * Empty marker interface, implemented by TaskManager.
 */
package app.tasks;

public interface Marker {}
