/*
 * Ties one registry key to a lifecycle so that its callback gets results only while the owner is
 * started. On ON_START it puts a callback record into the registry's callbacks map. It then
 * flushes any result already parsed and held in pendingResults, and any raw ActivityResult held in
 * pendingData, parsing the latter with the contract. ON_STOP removes the record, and ON_DESTROY
 * unregisters the key from the registry.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.sdk.BundleHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final ResultCallback callback;

    public final ActivityResultContract contract;

    public final String key;

    public final ResultRegistry owner;

    public ResultLifecycleObserver(ResultRegistry owner, String key, ResultCallback callback, ActivityResultContract contract) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // This is the registry's own map, so additions and removals here are seen by the registry
        // at once.
        Map callbacks = owner.callbacks;
        if (Lifecycle.Event.ON_START == event) {
            callbacks.put(key, new ResultRegistry.CallbackRecord<>(contract, callback));
            LinkedHashMap pendingResults = owner.pendingResults;
            // Uses containsKey rather than a null check, so a stored null result is still
            // delivered once.
            if (pendingResults.containsKey(key)) {
                Object parsedResult = pendingResults.get(key);
                // The entry is removed before delivery, so each stored result is handed out only
                // once.
                pendingResults.remove(key);
                callback.onResult(parsedResult);
            }
            Bundle pendingData = owner.pendingData;
            ActivityResult activityResult = (ActivityResult) BundleHelper.getResult(pendingData, key);
            // Only a non-null ActivityResult stored under this key is converted and delivered.
            if (null != activityResult) {
                pendingData.remove(key);
                // The contract turns the raw result code and intent into the callback's value.
                callback.onResult(contract.parseResult(activityResult.getResultCode(), activityResult.getData()));
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            callbacks.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            owner.unregister(key);
        }
    }
}
