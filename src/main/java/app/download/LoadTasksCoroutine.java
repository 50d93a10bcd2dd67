/*
 * Coroutine that loads the download records stored under one status from the task database and
 * logs how many it found. It converts each record to TaskInfo, appends them to the registry's
 * shared task list under its lock, and then asks the registry to dispatch tasks. The body has no
 * suspension points, so a single invocation does all the work.
 */
package app.download;

import com.syradex.lib.downloader.publish.TaskInfo;

import java.util.ArrayList;
import java.util.Iterator;

import app.download4.DownloadRecord;
import app.strings.StringDecoder;
import app.util4.AppUtils;
import app.collections.CollectionUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadTasksCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadTasksCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadTasksCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((LoadTasksCoroutine) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList<DownloadRecord> records = DownloadRegistry.database.taskDao().findByStatus(StringDecoder.decodeString("WYGGIWW"));
        // If the DAO returns null, the count is logged as null and the rest of the body is
        // skipped.
        AppUtils.log(StringDecoder.decodeString("psehGsqtpixiXewoJvsqHf psehGsyrx A ") + (records != null ? new Integer(records.size()) : null));
        if (records != null) {
            // The list is presized from the record count through collectionSizeOrDefault.
            ArrayList infos = new ArrayList(CollectionUtils.collectionSizeOrDefault(records));
            Iterator<DownloadRecord> it = records.iterator();
            while (it.hasNext()) {
                infos.add(TaskInfo.Companion.fromRecord(it.next()));
            }
            DownloadRegistry registry = DownloadRegistry.INSTANCE;
            // LOCK guards TASK_LIST; dispatchTasks is called only after the lock has been
            // released.
            synchronized (DownloadRegistry.LOCK) {
                DownloadRegistry.TASK_LIST.addAll(infos);
            }
            registry.dispatchTasks();
        }
        return Unit.INSTANCE;
    }
}
