/*
 * Uploads a local file with an HTTP PUT to the URL from an earlier upload check and reports the
 * outcome to a status LiveData. On a 200 response it logs success and passes the check result and
 * the file path to UploadResults.notifyUploaded. Every other outcome runs UploadFailureNotifier on
 * the main dispatcher: a missing file, any other status code, or an IOException. That failure
 * hand-off is the only suspension point, marked by label 1.
 */
package app.guide;

import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload;
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;

import java.io.File;
import java.io.IOException;

import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import coroutinecore.DispatcherRegistry;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import http.HttpClients;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import maindispatch.MainDispatcherHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import app.response.ApiResponse;
import kotlinx.coroutines.CoroutineDispatcher;
import text.StringObfuscationHelper;
import logging.Logger;

public final class UploadFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Supplies the PUT URL through getData().getUrlPut(). It is also passed whole to
     * notifyUploaded on success.
     */
    public final ApiResponse<CheckUpload> $checkResult;
    public final File $file;
    public final MutableLiveData<UploadStatus> $statusData;

    public UploadFileJob(ApiResponse<CheckUpload> apiResponse, File file, MutableLiveData<UploadStatus> mutableLiveData, Continuation<? super UploadFileJob> completion) {
        super(2, (Continuation) completion);
        this.$checkResult = apiResponse;
        this.$file = file;
        this.$statusData = mutableLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        File file = this.$file;
        MutableLiveData<UploadStatus> statusData = this.$statusData;
        return (Continuation) new UploadFileJob(this.$checkResult, file, statusData, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadFileJob) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons temp_label = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int i = 0;
        if (label != 0) {
            if (label != 1) {
                // Labels other than 0 and 1 throw IllegalStateException.
                char[] chars = new char[47];
                for (; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            ApiResponse<CheckUpload> localTicket = this.$checkResult;
            CheckUpload remoteStream = localTicket.getData();
            File myUserData = this.$file;
            String updateTime = myUserData.getAbsolutePath();
            // A new File is built from the absolute path. isFile is false for a directory or a
            // path that does not exist, which sends control straight to the failure step.
            File finFile = new File(updateTime);
            boolean isFile = finFile.isFile();
            MutableLiveData<UploadStatus> uploadData = this.$statusData;
            // Every failure breaks out of this block to reach the shared notifier code after it.
            upload:
            {
                if (isFile) {
                    FileRequestBody shortTime = new FileRequestBody(finFile);
                    Request.Builder builder = new Request.Builder();
                    String urlPut = remoteStream.getUrlPut();
                    // A null URL becomes an empty string before it reaches the builder.
                    if (urlPut == null) {
                        char[] empty = new char[0];
                        urlPut = new String(empty);
                    }
                    Request request = builder.url(urlPut).put(shortTime).build();
                    OkHttpClient client = HttpClients.createHttpClient();
                    try {
                        // execute blocks the current thread until the server responds. Only status
                        // 200 counts as success, so a 201 or a 204, for example, is treated as a
                        // failure.
                        if (client.newCall(request).execute().code() != 200) {
                            break upload;
                        }
                    } catch (IOException e) {
                        break upload;
                    }
                    Logger.INSTANCE.d(StringObfuscationHelper.decodeString("YtpsehYxmp"), StringObfuscationHelper.decodeString("ytpseh wyggiih"));
                    // On success the job returns here without suspending and never reaches the
                    // failure notifier.
                    UploadResults.notifyUploaded(localTicket, myUserData.getPath(), uploadData);
                    return Unit.INSTANCE;
                }
            }
            CoroutineDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            MainCoroutineDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            UploadFailureNotifier notifier = new UploadFailureNotifier(uploadData, null);
            this.label = 1;
            // Switches to the main dispatcher because the notifier calls LiveData.setValue. If
            // this suspends, the resume lands in the label 1 branch and the job ends.
            if (BuildersKt.withContext(mainDispatcher, notifier, this) == temp_label) {
                return temp_label;
            }
        }
        return Unit.INSTANCE;
    }
}
