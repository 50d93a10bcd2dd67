package app.activity;

/** Posted to the main thread: plays the sound under key, loading it through loader if needed. */
public final class SoundLoadTask implements Runnable {
    public final String key;
    public final SoundManager manager;
    public final SoundManager.SampleLoader loader;
    public final int priority;
    public final float rate;

    public SoundLoadTask(String key, SoundManager manager, SoundManager.SampleLoader loader, int priority, float rate) {
        this.key = key;
        this.manager = manager;
        this.loader = loader;
        this.priority = priority;
        this.rate = rate;
    }

    @Override
    public void run() {
        manager.load(key, loader, priority, rate);
    }
}
