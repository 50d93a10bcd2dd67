/*
 * Lets output listeners be registered with a node such as ListenerPipe.
 */
package app.pipeline.listeners;

public interface OutputRegistry {
    void addOutputListener(OutputListener listener);
}
