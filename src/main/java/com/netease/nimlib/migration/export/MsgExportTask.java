/*
 * Serves as the base for a runnable message-export job. The constructor checks the network and the
 * free cache space, then builds a uniquely named temp output path and records it for cleanup.
 * Subclass run logic reports through notifyProgress, handleError and abort, and polls isCancelled.
 * The cancelled flag is set at most once by cancel or abort, and abort then removes the session
 * from TaskManager and dispatches a result code.
 */
package com.netease.nimlib.migration.export;

import strings.StringBuilders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkEnvironment;
import com.netease.nimlib.event.EventRequest;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.message.TaskManager;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.NetworkHelper;
import com.netease.nimlib.common.cache.CacheType;
import com.netease.nimlib.common.cache.CacheUtils;
import com.netease.nimlib.sdk.migration.processor.IMsgExportProcessor;
import com.netease.nimlib.sdk.migration.processor.IMsgMigrationProgress;

import java.io.File;
import java.util.ArrayList;

public abstract class MsgExportTask implements Runnable {

         /**
          * Static, so every instance shares one log tag, and each constructor call replaces it.
          */
         private static String tag;

         /**
          * Volatile so a cancel from another thread is seen by the running export loop.
          */
         volatile boolean cancelled = false;


         /**
          * Files removed on cancel or abort, but only when deleteOnCancel is set.
          */
         final ArrayList<File> tempFiles = new ArrayList<>();

         long startTime;

         File outputFile;

         EventRequest session;

    private IMsgMigrationProgress progressCallback;

    private Handler mainHandler;
         private boolean deleteOnCancel;

    ///////////////////////////////////  工具方法

    public static IMsgMigrationProgress getProgressCallback(MsgExportTask exportTask) {
        return exportTask.progressCallback;
    }

    static {
        // Builds the default tag: each character from 33 to 127 is passed through DB.hW, a
        // negative result is wrapped by adding 94, and 33 is added back. Other characters are kept
        // as they are.
        String encoded = "EfwQmkvexmsrXewo";
        char[] data = new char[16];
        for (int i = 0, len = 16; i < len; ++i) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                int j = DB.hW(c, 33, 4, 94);
                if (j < 0) {
                    j += 94;
                }
                c = j + 33;
            }
            data[i] = (char) c;
        }
        tag = new String(data);
    }

    public MsgExportTask(EventRequest session, IMsgMigrationProgress callback, String tag,
                         boolean deleteWhenCancelled) {
        // Overwrites the shared static tag for all tasks.
        MsgExportTask.tag = tag;
        // Assigned before the checks below, because abort dispatches through session.
        this.session = session;
        deleteOnCancel = deleteWhenCancelled;

        // Check network.
        Context context = SdkEnvironment.getContext();
        // On failure the constructor returns early, so mainHandler, progressCallback and
        // outputFile stay null.
        if (!NetworkHelper.isNetworkAvailable(context)) {
            abort(415);
            return;
        }

        char[] tempFolderChars;
        // The folder-name prefix depends on whether the callback is also an IMsgExportProcessor.
        // Both branches decode the prefix the same way as the static tag.
        if (callback instanceof IMsgExportProcessor) {
            String encoded = "qwkci|tsvxcsvmkmrc";
            tempFolderChars = new char[18];
            for (int i = 0, len = 18; i < len; ++i) {
                int c = encoded.charAt(i);
                if (c <= 127 && c >= 33) {
                    int k = DB.hW(c, 33, 4, 94);
                    if (k < 0) {
                        k += 94;
                    }
                    c = k + 33;
                }
                tempFolderChars[i] = (char) c;
            }
        } else {
            String encoded = "qwkcmqtsvxcsvmkmrc";
            tempFolderChars = new char[18];
            for (int i = 0, len = 18; i < len; ++i) {
                int c = encoded.charAt(i);
                if (c <= 127 && c >= 33) {
                    int k = DB.hW(c, 33, 4, 94);
                    if (k < 0) {
                        k += 94;
                    }
                    c = k + 33;
                }
                tempFolderChars[i] = (char) c;
            }
        }
        String prefix = new String(tempFolderChars);
        CacheType cacheDir = CacheType.TEMP;
        // 临时文件夹
        String tempFolder =
                CacheUtils.prepareCachePath(StringBuilders.of(prefix)
                        .append(CommonUtils.generateUuidNoDash()).toString(), cacheDir);
        // 检测存储空间
        if (!CacheUtils.hasEnoughSpace(cacheDir)) {
            // Running out of space also returns early, before the handler and callback are
            // assigned.
            abort(-50);
            return;
        }

        mainHandler = new Handler(Looper.getMainLooper());

        progressCallback = callback;

        // 创建输出文件
        outputFile = new File(tempFolder);
        File parentFile = outputFile.getParentFile();
        // Only the parent directory is created. The output file itself is not created here.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        // Registered so that cancel or abort can delete a partial output.
        tempFiles.add(outputFile);
    }

    private void deleteTempFiles() {
        // When deleteOnCancel is false, temp files are kept after a cancel or abort.
        if (!deleteOnCancel) {
            return;
        }
        for (File temp : tempFiles) {
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    public void cancel() {
        cancelled = true;
        deleteTempFiles();
    }

    /**
     * Errors that arrive after a cancel are ignored, so the code dispatched first is the one that
     * counts.
     */
    public void handleError(Throwable throwable, String callMethodName, int errorCode) {
        if (cancelled) {
            return;
        }

        LogFacade.verboseLog(tag, callMethodName, throwable);

        throwable.printStackTrace();

        abort(errorCode);
    }

    public boolean isEmptyFile(File file) {
        // A null file, a missing file and a zero-length file all count as empty.
        return file == null || !file.exists() || file.length() <= 0;
    }

    public void notifyProgress(final int progress, final int total, boolean sync) {
        // A sync call runs the callback on the calling thread. Otherwise the update is posted to
        // the main looper.
        if (sync) {
            progressCallback.progressUpdate(progress, total);
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                MsgExportTask.getProgressCallback(MsgExportTask.this).progressUpdate(progress, total);
            }
        });
    }

    public void abort(int code) {
        if (cancelled) {
            return;
        }

        // Setting the flag first makes abort and cancel idempotent, so the session is dispatched
        // at most once.
        cancelled = true;
        deleteTempFiles();

        // Removes the task from the manager before dispatching the code to listeners.
        TaskManager.getInstance().removeTask(session);

        session.setCode(code).dispatch();
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
