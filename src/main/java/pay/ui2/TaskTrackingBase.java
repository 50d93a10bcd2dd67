/*
 * Destroyable base that keeps a map of background tasks keyed by any object and, on destroy, logs
 * its destruction and then visits each task.
 */
package pay.ui2;

import app.host.Destroyable;

import app.store.Logger;
import app.store.Threads;

import java.util.HashMap;
import java.util.Map;

public  abstract class TaskTrackingBase implements Destroyable {
    public final Logger.LogTag logger;

    /**
     * Nothing in this class adds or removes entries. onDestroy only reads the map.
     */
    public final HashMap<Object, Threads.BackgroundTask> pendingTasks = new HashMap<>();

    public TaskTrackingBase() {
        // Rotates each printable ASCII character back into place
        char[] chars = new char[24];
        for (int i = 0; i < 24; i++) {
            int c = "EfwxvegxFewiTe}Tviwirxiv".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        // The tag is built once per instance and shared by every log line this object writes.
        logger = new Logger.LogTag(new String(chars));
    }

    @Override
    public void onDestroy() {
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "srHiwxvs} >".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(logger, new String(chars) + this);
        // Iterates over a snapshot of the current entries and calls getStatus on each non-null
        // task. The map itself is left unchanged.
        for (Map.Entry<Object, Threads.BackgroundTask> entry : pendingTasks.entrySet()) {
            Threads.BackgroundTask backgroundTask = entry.getValue();
            if (backgroundTask != null) {
                backgroundTask.getStatus();
            }
        }
    }
}
