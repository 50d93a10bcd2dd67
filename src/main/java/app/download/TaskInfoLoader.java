/*
 * Coroutine that looks up one task record by taskId in the registry's database. When the record
 * exists, it converts it to TaskInfo and passes it to the TaskLiveData it was created for. create
 * copies both liveData and taskId, so every launched instance targets the same task.
 */
package app.download;

import com.syradex.lib.downloader.publish.TaskInfo;

import app.download4.DownloadRecord;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TaskInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String taskId;
    public final TaskLiveData liveData;

    public TaskInfoLoader(TaskLiveData liveData, Continuation completion, String taskId) {
        super(2, completion);
        this.liveData = liveData;
        this.taskId = taskId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TaskInfoLoader(liveData, completion, taskId);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((TaskInfoLoader) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadRecord task = DownloadRegistry.database.taskDao().findById(taskId);
        // A missing record leaves the live data untouched; liveData.i5 is called only when a
        // record was found.
        if (task != null) {
            liveData.i5(TaskInfo.Companion.fromRecord(task));
        }
        return Unit.INSTANCE;
    }
}
