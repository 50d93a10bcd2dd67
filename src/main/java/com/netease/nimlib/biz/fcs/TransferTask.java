/*
 * Upload task handle returned by FileTransfer that holds the caller's payload and callback and a
 * progress value that transfer code may set. run does nothing. execute marks the task done, passes
 * it to FcsManager.resumeTask, then reports a cancel to the callback with the payload.
 */
package com.netease.nimlib.biz.fcs;

import app.strings.ReviewConfig;

import com.netease.nimlib.net.storage.UploadCallback;
import com.netease.nimlib.net.transfer.upload.task.BaseUploadTask;

import app.game.LayoutUtils;
import unnamed.LogHelper;

public class TransferTask extends BaseUploadTask {

    private long progress = 0;
    private UploadCallback<Object> callback;
    private Object payload = null;
    private volatile boolean done = false;

    public TransferTask(Object payload, UploadCallback<Object> callback) {
        // Both base-class arguments are null; this task carries its own payload and callback
        // instead.
        super(null, null);
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
    }

    @Override
    public void execute() {
        // Set before the manager call, and volatile, so other threads see it as done while that
        // call runs.
        done = true;
        FcsManager.getInstance().resumeTask(this);
        if (callback != null) {
            // Reports a cancel, not a success, using the payload given at construction; a null
            // callback is skipped.
            callback.onUploadCancel(payload);
        }
    }

    @Override
    public String toString() {
        // Text form with the callback, progress and payload, closed with '}'.
        StringBuilder builder = new StringBuilder(ReviewConfig.decodeString("LmklEzempefpiYtpsehXewo!ytpsehGeppfegoA"));
        builder.append(callback);
        builder.append(ReviewConfig.decodeString("0 xewoMhA"));
        LogHelper.appendLongAndString(builder, progress, "0 jmpiTeveqA");
        return LayoutUtils.appendAndBuild(builder, payload, '}');
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
