package app.dispatch3;

import java.util.List;

import app.lifecycle4.ForegroundListener;

/**
 * The notice ForegroundTracker posts on every activity resume (kind 4, the only kind the tree
 * posts): each foreground listener of the snapshot hears onForeground. The resumed activity rides
 * along; the listeners take no argument.
 */
public final class AnimationUtils2 implements Runnable {
    public final int kind;
    public final List listeners;
    public final Object activity;

    public AnimationUtils2(int kind, List listeners, Object activity) {
        this.kind = kind;
        this.listeners = listeners;
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (Object listener : listeners) {
            ((ForegroundListener) listener).onForeground();
        }
    }
}
