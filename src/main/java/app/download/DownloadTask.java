/*
 * Base class for a download task that holds the task database and a listener, and limits how often
 * a task's DownloadRecord is written back. updateProgress decides when a save is due. saveTask
 * logs the record and updates it through the task DAO inside a coroutine launched on the download
 * scope. So the database write happens after saveTask has returned.
 */
package app.download;

import Builders.CharArrayAppender;

import android.os.SystemClock;

import androidx.appcompat.widget.DB;

import app.download4.DownloadRecord;
import app.util4.AppUtils;
import app.utils.CoroutineLauncher;

import com.syradex.lib.downloader.db.DownloadDatabase;
import com.syradex.lib.downloader.publish.TaskInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class DownloadTask {
    public final DownloadDatabase database;
    public final TaskListener listener;
    /**
     * Uptime in milliseconds of the last save; while it is zero, updateProgress does nothing.
     */
    public long lastUpdateTime;

    public DownloadTask(DownloadRegistry.TaskStateListener listener, DownloadDatabase database) {
        this.listener = listener;
        this.database = database;
    }

    public abstract Object stop(boolean remove, Continuation<? super Unit> continuation);

    public abstract String getTaskId();

    public abstract TaskInfo getTaskInfo();

    public abstract void pause();

    public abstract void start();

    public abstract void resume();

    public final void updateProgress(DownloadRecord task, boolean force) {
        // Progress updates are ignored until lastUpdateTime holds a nonzero value.
        if (this.lastUpdateTime == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Persist at most every five seconds unless forced.
        if (force || now - this.lastUpdateTime > 5000) {
            // Adds the elapsed milliseconds to the record's speed value before saving. Example:
            // last save at 10000, now 16000, so 6000 is added and lastUpdateTime becomes 16000.
            task.setDownloadSpeed(task.getDownloadSpeed() + now - this.lastUpdateTime);
            this.lastUpdateTime = now;
            saveTask(task);
        }
    }

    public final void saveTask(DownloadRecord task) {
        // Local coroutine that captures task and the enclosing DownloadTask; its constructor
        // arguments are not stored, and its body reads the captured task.
        final class SaveTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public SaveTaskCoroutine(DownloadRecord record, Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new SaveTaskCoroutine(null, completion);
            }

            @Override
            public final Object invoke(Object first, Object second) {
                return ((SaveTaskCoroutine) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                StringBuilder builder = new StringBuilder();
                // Builds the log prefix by shifting each character in 33 to 127 through DB.hW and
                // then wrapping negative results by 94.
                char[] prefixChars = new char[11];
                for (int i = 0; i < 11; i++) {
                    int c = "wezi xewo> ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    prefixChars[i] = (char) c;
                }
                CharArrayAppender.append(prefixChars, builder);
                AppUtils.log(builder.append(task).toString());
                // Runs inside the launched coroutine, so the row is updated only when the
                // coroutine executes, not when saveTask is called.
                DownloadTask.this.database.taskDao().update(task);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.launch(DownloadScopes.getScope(), null, null, new SaveTaskCoroutine(null, null), 3);
    }
}
