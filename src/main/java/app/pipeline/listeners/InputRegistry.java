package app.pipeline.listeners;

public interface InputRegistry {
    /** ListenerPipe hands each frame's timestamp to every registered listener. */
    void addInputListener(InputListener listener);
}
