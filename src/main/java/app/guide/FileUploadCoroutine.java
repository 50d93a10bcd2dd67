/*
 * Runs one upload of a local file as a suspendable coroutine body: it builds an UploadTask for the
 * file's URI with the application context and the status to report to, and runs it. label records
 * where to resume, so a run that suspends comes back to finish without starting a second upload.
 */
package app.guide;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that uploads one local file through UploadTask (check, then put) and reports the
 * outcome through status.
 */
public final class FileUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the upload starts, and 1 once UploadTask.run has been called.
     */
    public int label;
    public final File file;
    public final MutableLiveData<UploadStatus> status;

    public FileUploadCoroutine(File file, MutableLiveData<UploadStatus> status, Continuation<? super FileUploadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.file = file;
        this.status = status;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets its own instance, with label starting at 0.
        return (Continuation) new FileUploadCoroutine(this.file, this.status, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FileUploadCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // This is set before run is called, so that a resume after suspension lands in
                // case 1.
                this.label = 1;
                UploadTask task = new UploadTask(Uri.fromFile(this.file), DatingApplication.instance, this.status);
                if (task.run(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure from the suspended upload arrives in result and is thrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(String.valueOf(this.label));
        }
        return Unit.INSTANCE;
    }
}
