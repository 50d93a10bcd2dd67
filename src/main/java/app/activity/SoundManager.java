package app.activity;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Short sounds (notification and effect sounds) played through SoundPools. Each sound is loaded
 * once into a pool of its own and kept under its key; it plays as soon as its load completes, and
 * again at once on later requests. A pool no sound has played from for ACTIVE_WINDOW_MS is
 * released (SoundPoolLoadListener schedules the check). All of it runs on the main thread.
 */
public final class SoundManager {
    public static final SoundManagerProvider Companion = new SoundManagerProvider();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** How long after its last play a sound still counts as active. */
    public static final long ACTIVE_WINDOW_MS = 5000L;

    private static SoundManager instance;

    private final Context context;
    /** Every pool made, with the key of the sound it holds. */
    public final Map<SoundPool, String> pools = new LinkedHashMap<>();
    /** Every sound loaded, by key. */
    public final Map<String, SoundEntry> sounds = new LinkedHashMap<>();

    private SoundManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SoundManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /** Plays the raw resource resId. */
    public void loadResource(int resId) {
        load("res_" + resId, pool -> pool.load(context, resId, 1), 0, 1.0f);
    }

    public static void loadResource(SoundManager manager, int resId) {
        manager.loadResource(resId);
    }

    /** Plays the sound under key, loading it first through loader when it is not loaded yet. */
    public void load(String key, SampleLoader loader, int priority, float rate) {
        SoundEntry entry = sounds.get(key);
        if (entry != null && entry.loaded) {
            playSound(entry, priority, rate);
            return;
        }
        SoundPool pool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        pools.put(pool, key);
        SoundEntry created = new SoundEntry(pool);
        sounds.put(key, created);
        pool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            created.loaded = status == 0;
            new SoundLoadedPlayer(created.soundId, this, created, priority, rate)
                    .onLoadComplete(soundPool, sampleId, status);
            new SoundPoolLoadListener(soundPool, this).onLoadComplete(soundPool, sampleId, status);
        });
        created.soundId = loader.load(pool);
    }

    /** Releases the pool and forgets the sounds in it. */
    public void releasePool(SoundPool pool) {
        pools.remove(pool);
        sounds.values().removeIf(entry -> entry.pool == pool);
        pool.release();
    }

    public static void playSound(SoundEntry entry, int priority, float rate) {
        entry.pool.play(entry.soundId, 1.0f, 1.0f, priority, 0, rate);
        entry.lastPlayedAt = SystemClock.uptimeMillis();
    }

    /** Whether the sound is still loading or was played within ACTIVE_WINDOW_MS. */
    public static boolean isActive(SoundEntry entry) {
        return !entry.loaded || SystemClock.uptimeMillis() - entry.lastPlayedAt < ACTIVE_WINDOW_MS;
    }

    /** A loaded (or loading) sound: its pool and its sample id there. */
    public static final class SoundEntry {
        public final SoundPool pool;
        public int soundId;
        public boolean loaded;
        public long lastPlayedAt;

        SoundEntry(SoundPool pool) {
            this.pool = pool;
        }
    }

    /** Loads one sample into a pool and gives its sample id. */
    public interface SampleLoader {
        int load(SoundPool pool);
    }

    public static final class SoundManagerProvider {
        public synchronized SoundManager getInstance(Context context) {
            if (instance == null) {
                instance = new SoundManager(context);
            }
            return instance;
        }
    }
}
