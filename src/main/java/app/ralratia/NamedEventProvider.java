/*
 * Public interface extending EventSourceProvider without adding members.
 */
package app.ralratia;

public interface NamedEventProvider extends EventSourceProvider {}
