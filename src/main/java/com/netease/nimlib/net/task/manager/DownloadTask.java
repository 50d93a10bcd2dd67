/*
 * Wraps a TransferTask so it can run on an executor. The constructor attaches the callback to the
 * request, and run() executes that request on the worker thread. execute() does not run anything:
 * it logs a warning and cancels the request. If a null request is passed, nothing is stored and
 * execute() only logs.
 */
package com.netease.nimlib.net.task.manager;

import static com.netease.nimlib.log.facade.LogFacade.warnLog;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.net.task.model.TaskCallback;
import com.netease.nimlib.net.task.storage.StorageUtils;
import com.netease.nimlib.net.dns.cache.TransferTask;

public class DownloadTask implements Runnable {
    private static final String TAG = StorageUtils.getTag(DownloadTask.class);

    private TransferTask request;

    public DownloadTask(TransferTask request, TaskCallback listener) {
        if (request == null) {
            return;
        }
        this.request = request;
        request.setListener(listener);
    }

    public void execute() {
        // Each character in 33..127 goes through DB.hW and is wrapped into 33..126 by adding 94 to
        // a negative result; spaces pass through unchanged.
        char[] messageChars = new char[22];
        for (int i = 0; i < 22; i++) {
            int charAt = "ytpsehmrk mw gergipmrk".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            messageChars[i] = (char) charAt;
        }
        warnLog(TAG, new String(messageChars));
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void run() {
        request.execute();
    }
}
