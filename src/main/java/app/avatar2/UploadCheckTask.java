/*
 * Decides what happens after an upload check in a MediaUploadViewModel. At label 0,
 * MediaUploadViewModel.checkUploaded is asked whether the check data and file name count as
 * uploaded; if so, onUploadChecked receives the media and tag and the task ends without
 * suspending. Otherwise an UploadNoticeTask with the token and start time runs on the main
 * dispatcher through withContext, and the task resumes at label 1 when it finishes. No exception
 * is caught here, so failures reach the caller.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.luck.picture.lib.entity.LocalMedia;

import app.response.ApiResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class UploadCheckTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Result of the earlier check; only its data is read.
     */
    public final ApiResponse<CheckUpload> $checkResult;
    public final String $fileName;
    public final LocalMedia $file;
    public final String $tag;
    public final String $token;
    /**
     * Start time passed unchanged to UploadNoticeTask.
     */
    public final long $startTime;
    public final MediaUploadViewModel this$0;
    public int label;

    /**
     * create passes the fields back in this parameter order, so a change here must be matched
     * there.
     */
    public UploadCheckTask(long startTime, MediaUploadViewModel mediaUploadViewModel, ApiResponse checkResult, LocalMedia file, String fileName, String tag, String token, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mediaUploadViewModel;
        this.$checkResult = checkResult;
        this.$fileName = fileName;
        this.$file = file;
        this.$tag = tag;
        this.$token = token;
        this.$startTime = startTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadCheckTask(this.$startTime, this.this$0, this.$checkResult, this.$file, this.$fileName, this.$tag, this.$token, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UploadCheckTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object distinctByTag = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CheckUpload data = this.$checkResult.getData();
                String fileName = this.$fileName;
                MediaUploadViewModel mediaUploadViewModel = this.this$0;
                // When this is true the task completes in one call and label stays 0.
                if (MediaUploadViewModel.checkUploaded(mediaUploadViewModel, data, fileName)) {
                    mediaUploadViewModel.onUploadChecked(this.$file, this.$tag);
                } else {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The notice task runs on the main dispatcher, so its status update and
                    // tracking happen on that dispatcher.
                    MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
                    MediaUploadViewModel mediaUploadViewModel2 = this.this$0;
                    String token = this.$token;
                    long startTime = this.$startTime;
                    UploadNoticeTask noticeTask = new UploadNoticeTask(mediaUploadViewModel2, token, startTime, null);
                    // Set before withContext so that a suspended switch resumes in case 1.
                    this.label = 1;
                    if (BuildersKt.withContext(main, noticeTask, this) == distinctByTag) {
                        return distinctByTag;
                    }
                }
                break;
            case 1:
                // Resume after the notice task; only a failure needs handling.
                ResultKt.throwOnFailure(obj);
                break;

            default:
                // Reached only with an unexpected label. Each character in 33..127 goes through
                // DB.hW and a wrap into 94 values before the exception is thrown.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charVal = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charVal <= 127 && charVal >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charVal, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charVal = shifted + 33;
                    }
                    chars[i] = (char) charVal;
                }
                throw new IllegalStateException(new String(chars));
        }

        // Both branches of case 0, and case 1, end here.
        return Unit.INSTANCE;
    }
}
