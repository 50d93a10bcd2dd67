/*
 * Keeps one background task per integer id so a subclass can start work by id and cancel all of it
 * on release. startTask cancels and drops any unfinished task stored under the same id, then
 * builds a CallbackTask with the id, the flag and this host as its callback, stores it and runs it
 * on the pool. release walks the shared map and cancels every stored task that is still unfinished
 * and enabled.
 */
package app.ui9;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.base.Releasable;
import app.core5.AsyncHelper;
import app.core5.Logger;

public abstract class AsyncTaskHost implements Releasable, AsyncHelper.CallbackTask.Callback2 {

    public final Logger.LogTag logTag;

    /**
     * Raw map from boxed Integer ids to tasks. put replaces the earlier entry, so each id holds at
     * most one task. A finished task stays in the map until a later startTask for its id
     * overwrites it.
     */
    public final HashMap tasks;

    public AsyncTaskHost() {
        char[] chars = new char[21];
        for (int i = 0; i < 21; i++) {
            int c = "EfwxvegxFewiTviwirxiv".charAt(i);
            if (c <= 127 && c >= 33) {
                // Java's % keeps the sign of the dividend, so codes below 37 give a negative
                // remainder that the next step moves into 0..93. Characters outside 33..127, such
                // as spaces, are copied unchanged.
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        this.logTag = new Logger.LogTag(new String(chars));
        this.tasks = new HashMap<>();
    }

    @Override
    public void release() {
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "srHiwxvs} >".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(this.logTag, builder.append(new String(chars)).append(this).toString());
        for (Map.Entry entrySet : (Set<Map.Entry>) this.tasks.entrySet()) {
            AsyncHelper.CallbackTask callbackTask = (AsyncHelper.CallbackTask) entrySet.getValue();
            // Tasks that have finished, and tasks whose enabled flag is off, are skipped.
            // cancel(true) allows a running task to be interrupted.
            if (callbackTask != null && callbackTask.getStatus() != AsyncTask.Status.FINISHED && callbackTask.enabled) {
                callbackTask.cancel(true);
            }
        }
    }

    // Cancels an unfinished task with the same id, then starts a new one.
    public final void startTask(int i, boolean z) {
        HashMap hashMap = this.tasks;
        if (hashMap.containsKey(Integer.valueOf(i))) {
            AsyncTask callbackTask = (AsyncHelper.CallbackTask) hashMap.get(Integer.valueOf(i));
            if (callbackTask != null && callbackTask.getStatus() != AsyncTask.Status.FINISHED) {
                callbackTask.cancel(true);
                // The entry is removed only when the old task was unfinished; put below overwrites
                // it in either case.
                hashMap.remove(Integer.valueOf(i));
            }
        }
        // The host passes itself as the task's callback, so results come back through
        // AsyncHelper.CallbackTask.Callback2.
        AsyncHelper.PoolTask callbackTask2 = new AsyncHelper.CallbackTask(i, z, this);
        hashMap.put(Integer.valueOf(i), callbackTask2);
        callbackTask2.executeOnPool();
    }
}
