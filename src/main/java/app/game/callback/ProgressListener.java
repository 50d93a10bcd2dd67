package app.game.callback;

/** Hears the progress of a game's resource download, its completion and its failure. */
public interface ProgressListener {
    void onProgress(float progress);

    void onComplete();

    /** A listener that shows only progress leaves failures to the loader's own report. */
    default void onError(Throwable error) {
    }
}
