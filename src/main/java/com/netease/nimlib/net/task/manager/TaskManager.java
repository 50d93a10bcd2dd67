/*
 * Keeps one lazily created, shared PriorityTaskExecutor and queues downloads on it. startDownload
 * validates the inputs and builds a TransferTask from the RequestInfo fields. It wraps that task
 * in a DownloadTask carrying the callback, queues it, and returns the task so the caller can later
 * cancel it through execute(). release() stops the executor and clears the field, so the next
 * startDownload creates a fresh executor.
 */
package com.netease.nimlib.net.task.manager;

import android.content.Context;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.concurrent.thread.PriorityTaskExecutor;
import com.netease.nimlib.net.task.exception.StorageException;
import com.netease.nimlib.net.task.model.RequestInfo;
import com.netease.nimlib.net.task.model.TaskCallback;
import com.netease.nimlib.net.task.storage.StorageUtils;
import com.netease.nimlib.net.dns.cache.TransferTask;

import java.io.File;

public class TaskManager {
    private static PriorityTaskExecutor instance;

    public static void release() {
        PriorityTaskExecutor executor = instance;
        if (executor != null) {
            executor.stop();
            instance = null;
        }
    }

    /**
     * Created on the first call with the high-priority config and a name built character by
     * character from the literal. Later calls reuse the same instance until release() clears it.
     */
    private static PriorityTaskExecutor getExecutor() {
        if (instance == null) {
            // Decode the executor name
            char[] nameChars = new char[16];
            for (int i = 0; i < 16; i++) {
                int charAt = "RswYtpsehQerekiv".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                nameChars[i] = (char) charAt;
            }
            instance = new PriorityTaskExecutor(new String(nameChars), PriorityTaskExecutor.highPriorityConfig, true);
        }
        return instance;
    }

    public static DownloadTask startDownload(Context context, File loc, Object bucket, String type, RequestInfo requestInfo, TaskCallback listener, String reportId) throws StorageException {
        // Throws StorageException before anything is built or queued if any argument, or the name,
        // type or key of requestInfo, is null.
        StorageUtils.validateRequest(context, loc, bucket, requestInfo, listener);

        TransferTask request = new TransferTask(context, requestInfo.getName(), requestInfo.getType(), requestInfo.getKey(), loc, bucket, type, requestInfo, reportId);
        DownloadTask task = new DownloadTask(request, listener);

        // The task runs asynchronously on the executor thread. The returned DownloadTask is the
        // caller's only handle for cancelling it.
        getExecutor().execute(task);
        return task;
    }
}
