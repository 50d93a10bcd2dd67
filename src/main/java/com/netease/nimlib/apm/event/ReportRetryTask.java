/*
 * Runnable that runs UploadCallback's store-size check after a failed upload.
 */
package com.netease.nimlib.apm.event;

public final class ReportRetryTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        UploadCallback.runFlushTask();
    }
}
