package app.activityresult;

import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps, per key, the callback that is active for it, the results already parsed for it and the
 * raw results saved for it while no callback was active.
 */
public class ResultRegistry {
    public final Map<String, CallbackRecord<?>> callbacks = new HashMap<>();

    public final LinkedHashMap<String, Object> pendingResults = new LinkedHashMap<>();

    public final Bundle pendingData = new Bundle();

    /** Drops the key with its callback and everything still held for it. */
    public void unregister(String key) {
        callbacks.remove(key);
        pendingResults.remove(key);
        pendingData.remove(key);
    }

    /** The contract that parses a key's results and the callback that receives them. */
    public static final class CallbackRecord<O> {
        public final ActivityResultContract<?, O> contract;

        public final ResultCallback<O> callback;

        public CallbackRecord(ActivityResultContract<?, O> contract, ResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }
    }
}
