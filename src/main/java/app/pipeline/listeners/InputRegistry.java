package app.pipeline.listeners;

import app.report3.AnimationUtils2;

public interface InputRegistry {
    /**
     * ListenerPipe casts every registered entry to InputListener when a frame arrives, so each
     * entry must also implement that interface.
     */
    void addInputListener(AnimationUtils2.AppState listener);
}
