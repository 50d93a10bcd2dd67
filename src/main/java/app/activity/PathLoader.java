package app.activity;

import android.media.SoundPool;

/** Loads the sound file at a path into a pool. */
public final class PathLoader implements SoundManager.SampleLoader {
    public final String path;

    public PathLoader(String path) {
        this.path = path;
    }

    @Override
    public int load(SoundPool pool) {
        return pool.load(path, 1);
    }
}
