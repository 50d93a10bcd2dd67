/*
 * Produces a downloadable feedback-log path by first asking FeedbackUploader.getUploadLogUrl for
 * an upload URL and then, when one is returned, running ZipUploadTask on Dispatchers.IO to zip and
 * upload the listed files. zipAndUpload is a hand-written suspend state machine whose
 * ZipUploadContinuation carries the arguments across its first suspension and is re-entered
 * through invokeSuspend. The result is the String from the task, or "" when no URL is returned.
 */
package app.feedback;

import android.content.Context;

import androidx.appcompat.widget.DB;

import app.game.LayoutUtils;
import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.List;
import java.util.UUID;

import kotlin.ResultKt;

import unnamed.StringHelper;

/**
 * Used through the single INSTANCE created in the static initializer; zipAndUpload keeps no state
 * on the object itself.
 */
public final class FeedbackZipper {
    public static final FeedbackZipper INSTANCE;
    /**
     * Log tag that ZipUploadTask also uses for its zip-result messages, built once at class load.
     */
    public static final String logTag;

    static {
        // The instance is assigned first, then logTag is built character by character: only
        // characters in the printable range 33..127 are transformed, and all others are copied
        // unchanged.
        FeedbackZipper feedbackZipper = new FeedbackZipper();
        INSTANCE = feedbackZipper;
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "YtpsehPskYxmp".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative result is raised by 94 before 33 is added back, so transformed
                // characters land at 33 or above.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        logTag = LayoutUtils.concat(chars, "GE#");
    }

    /**
     * Returns COROUTINE_SUSPENDED whenever a callee suspends, otherwise the final String; a
     * resumed call receives nulls for every argument and reads them back from the continuation
     * instead.
     */
    public final Object zipAndUpload(Context context, String urlPrefix, List<String> sourcePaths, String uploadKey, String uploadToken, String bucket, Continuation<? super String> $completion) {
        ZipUploadContinuation zipUploadContinuation;
        Object uploadLogUrlResult;
        String uuid;
        resumed: {
            // A ZipUploadContinuation with the sign bit set in label was handed back by
            // invokeSuspend, so this is a resumption; clearing the bit recovers the real label.
            // Any other continuation is wrapped in a fresh one starting at label 0.
            if ((Object) $completion instanceof ZipUploadContinuation) {
                ZipUploadContinuation continuation = (ZipUploadContinuation) (Object) $completion;
                if ((continuation.label & Integer.MIN_VALUE) != 0) {
                    continuation.label -= Integer.MIN_VALUE;
                    zipUploadContinuation = continuation;
                    break resumed;
                }
            }
            zipUploadContinuation = new ZipUploadContinuation($completion);
        }
        Object result = zipUploadContinuation.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (zipUploadContinuation.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // One random name such as "<uuid>.zip" serves as the name sent to getUploadLogUrl,
                // the local file name and the name the task finally returns.
                uuid = StringHelper.concat(UUID.randomUUID().toString(), ".zip");
                FeedbackUploader feedbackUploader = FeedbackUploader.instance;
                // Saved before the call because, if it suspends, case 1 must restore these values;
                // the arguments passed on resumption are all null.
                zipUploadContinuation.context = context;
                zipUploadContinuation.sourcePaths = sourcePaths;
                zipUploadContinuation.uploadKey = uploadKey;
                zipUploadContinuation.uploadToken = uploadToken;
                zipUploadContinuation.checksum = bucket;
                zipUploadContinuation.zipFileName = uuid;
                // Set before the call so that a resumption enters case 1.
                zipUploadContinuation.label = 1;
                uploadLogUrlResult = feedbackUploader.getUploadLogUrl(urlPrefix, uuid, uploadKey, uploadToken, bucket, zipUploadContinuation);
                if (uploadLogUrlResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // Restores every local that the code after the switch needs, overwriting the null
                // arguments of the resumed call.
                uuid = zipUploadContinuation.zipFileName;
                bucket = zipUploadContinuation.checksum;
                uploadToken = zipUploadContinuation.uploadToken;
                uploadKey = zipUploadContinuation.uploadKey;
                sourcePaths = zipUploadContinuation.sourcePaths;
                context = zipUploadContinuation.context;
                ResultKt.throwOnFailure(result);
                uploadLogUrlResult = result;
                break;
            // The task launched with label 2 has finished, and its String is returned unchanged.
            case 2:
                ResultKt.throwOnFailure(result);
                return result;
            // Any label other than 0, 1 or 2 is rejected with an exception whose message is
            // assembled at run time.
            default: {
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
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
                throw new IllegalStateException(new String(chars));
            }
        }
        String uploadLogUrl = (String) uploadLogUrlResult;
        // An empty URL ends the flow before anything is zipped or uploaded.
        if (uploadLogUrl.length() == 0) {
            return "";
        }
        // The zip is written as <external files dir>/<uuid>.zip.
        File file = new File(new StringBuilder().append(context.getExternalFilesDir(null)).append(File.separator).toString(), uuid);
        CoroutineDispatcher dispatcher = Dispatchers.IO;
        ZipUploadTask zipUploadTask = new ZipUploadTask(sourcePaths, file.getAbsolutePath(), uploadLogUrl, uploadKey, uploadToken, bucket, uuid, null);
        // Cleared before the last suspension because nothing after case 2 reads them, so the
        // continuation stops holding the Context and the lists.
        zipUploadContinuation.context = null;
        zipUploadContinuation.sourcePaths = null;
        zipUploadContinuation.uploadKey = null;
        zipUploadContinuation.uploadToken = null;
        zipUploadContinuation.checksum = null;
        zipUploadContinuation.zipFileName = null;
        zipUploadContinuation.label = 2;
        // Runs the task on the IO dispatcher. If it suspends, resumption lands in case 2;
        // otherwise its value is returned at once.
        Object launchResult = CoroutineLauncher.withContext(dispatcher, zipUploadTask, zipUploadContinuation);
        return launchResult == coroutine_suspended ? coroutine_suspended : launchResult;
    }

    /**
     * Holds the resume label and the six values that case 1 restores; result is filled in by
     * invokeSuspend.
     */
    final class ZipUploadContinuation extends ContinuationImpl {
        public Object result;
        public int label;
        public Context context;
        public List sourcePaths;
        public String uploadKey;
        public String uploadToken;
        public String checksum;
        public String zipFileName;

        public ZipUploadContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object zipAndUpload;
            this.result = obj;
            // Marks the label so that zipAndUpload recognises this continuation as resumed rather
            // than wrapping it again.
            this.label |= Integer.MIN_VALUE;
            zipAndUpload = FeedbackZipper.this.zipAndUpload(null, null, null, null, null, null, this);
            return zipAndUpload;
        }
    }
}
