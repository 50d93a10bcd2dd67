package app.core2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app-wide call state: the scenes that keep watch while a call screen or call flow is up
 * (each under its key, with the call's tag id), and the flags that the call, private-room and
 * live screens set and read.
 */
public final class TrackingState {

    public static final TrackingState instance = new TrackingState();

    /** A call has started (a call screen runs it). */
    public final AtomicBoolean started = new AtomicBoolean();
    /** The user is in a call of a live or private room, so other rooms' calls are held. */
    public final AtomicBoolean paused = new AtomicBoolean();
    /** The room audio is muted for a call. */
    public final AtomicBoolean muted = new AtomicBoolean();
    /** A private-room call was stopped from outside its screen. */
    public final AtomicBoolean stopped = new AtomicBoolean();
    /** Incoming calls are answered busy. */
    public final AtomicBoolean busy = new AtomicBoolean();
    /** A paid call scene is being tracked. */
    public final AtomicBoolean tracking = new AtomicBoolean();
    /** A private call is being placed. */
    public final AtomicBoolean privateCalling = new AtomicBoolean();
    /** The call state changed since the call screen last looked. */
    public final AtomicBoolean stateChanged = new AtomicBoolean();

    /** The scene that started the running call. */
    public volatile Object activeScene;
    /** The peer of the running call (its uid), or null. */
    public volatile String activeDetail;
    public volatile String currentTraceId;

    private final Map<String, String> scenes = new ConcurrentHashMap<>();

    private TrackingState() {
    }

    public static TrackingState getInstance() {
        return instance;
    }

    public static TrackingState get() {
        return instance;
    }

    public static final class InstanceHolder {
        private InstanceHolder() {
        }

        public static TrackingState get() {
            return instance;
        }
    }

    /** True while any scene keeps watch. */
    public boolean isActive() {
        return !scenes.isEmpty();
    }

    /** The peer of the running call, or the fallback when none is set. */
    public String resolveDetail(String fallback) {
        String detail = activeDetail;
        return detail == null || detail.isEmpty() ? fallback : detail;
    }

    /** Marks the scene key on or off; a scene that is on keeps watch with its call tag id. */
    public void keepWatch(String key, String tagId, boolean on) {
        if (key == null) {
            return;
        }
        if (on) {
            scenes.put(key, tagId == null ? "" : tagId);
        } else {
            scenes.remove(key);
        }
    }

    /** The call screen's scene: also sets {@link #started}. */
    public void setStarted(String key, String tagId, boolean on) {
        started.set(on);
        keepWatch(key, tagId, on);
    }

    /** A room call's scene: also sets {@link #paused}. */
    public void setPaused(String key, String tagId, boolean on) {
        paused.set(on);
        keepWatch(key, tagId, on);
    }
}
