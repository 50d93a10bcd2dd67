/*
 * Zips a list of files into one archive and uploads it with retries, running as a suspend lambda
 * inside withContext. State 0 writes the zip, state 1 resumes after the zip result, state 2
 * resumes after an upload call, and state 3 resumes after a retry delay. Locals are copied into
 * fields before each suspension and read back on resumption. A successful upload returns a fixed
 * remote prefix plus zipFileName; zip failure or three failed uploads return "". The local zip is
 * deleted before each of these returns.
 */
package app.feedback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.functions.Function2;

import app.utils.CancellableContinuation;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import digest.FileDigests;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Arity 2 matches the (scope, continuation) call that withContext makes.
 */
public final class ZipUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * CoroutineScope received in create; it is saved and restored around every suspension.
     */
    private Object scope;
    public File zipFile;
    /**
     * Zero-based number of the upload attempt in progress, kept in a field so it survives a
     * suspension.
     */
    public int attempt;
    public int state; // 用来指示当前协程的恢复状态
    /**
     * Comma-terminated digest list of the source files; it is sent with every upload attempt.
     */
    public String fileList;

    public final List<String> sourcePaths;
    public final String zipPath;
    public final String logUrl;
    public final String uploadKey;
    public final String uploadToken;
    public final String checksum;
    public final String zipFileName;

    public ZipUploadTask(List<String> sourcePaths, String zipPath, String logUrl, String uploadKey, String uploadToken,
                         String checksum, String zipFileName, Continuation<? super ZipUploadTask> continuation) {
        super(2, (Continuation) continuation);
        this.sourcePaths = sourcePaths;
        this.zipPath = zipPath;
        this.logUrl = logUrl;
        this.uploadKey = uploadKey;
        this.uploadToken = uploadToken;
        this.checksum = checksum;
        this.zipFileName = zipFileName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a new instance with the same inputs and state 0, so a reused lambda
        // never continues an earlier run's state.
        ZipUploadTask task = new ZipUploadTask(
                this.sourcePaths,
                this.zipPath,
                this.logUrl,
                this.uploadKey,
                this.uploadToken,
                this.checksum,
                this.zipFileName,
                (Continuation) continuation);
        task.scope = value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Entry point from withContext: builds a fresh copy and starts it with Unit, which state 0
        // checks through throwOnFailure.
        return ((ZipUploadTask) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The local copy picks the resume branch. Each branch then rebuilds the locals that
            // the shared code after the labelled blocks expects.
            int state = this.state;
            String zipPath = this.zipPath;
            List<String> sourcePaths = this.sourcePaths;

            final long RETRY_INTERVAL = 5000L; // 重试间隔时间（毫秒）
            final int MAX_RETRIES = 3; // 最大上传次数

            File file;
            uploaded: {
                String fileList;
                CoroutineScope scope;
                int attempt;
                retry: {
                    Object zipResult;
                    if (state != 0) {
                        if (state != 1) {
                            int previousAttempt;
                            if (state != 2) {
                                if (state != 3) {
                                    // Unknown state: the exception message is assembled at run
                                    // time, as in FeedbackZipper.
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
                                // 重试等待结束后恢复
                                previousAttempt = this.attempt;
                                file = this.zipFile;
                                fileList = this.fileList;
                                scope = (CoroutineScope) this.scope;
                                // After a retry delay there is nothing to check besides failure,
                                // so control falls through to the attempt increment.
                                ResultKt.throwOnFailure(result);
                            } else {
                                // 上传结果返回后恢复
                                previousAttempt = this.attempt;
                                file = this.zipFile;
                                fileList = this.fileList;
                                scope = (CoroutineScope) this.scope;
                                ResultKt.throwOnFailure(result);
                                // This repeats the loop's success and failure handling for an
                                // upload that suspended. On true it skips to the final delete and
                                // return.
                                if ((Boolean) result) {
                                    break uploaded;
                                }
                                // Upload failed after suspending: save state and wait. If delay
                                // does not suspend, execution continues straight to the increment.
                                this.scope = scope;
                                this.fileList = fileList;
                                this.zipFile = file;
                                this.attempt = previousAttempt;
                                this.state = 3;
                                if (CoroutineDelay.delay(RETRY_INTERVAL, this) == coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                            }
                            // For example, a failed attempt 0 becomes attempt 1, and breaking out
                            // of retry re-enters the upload loop.
                            attempt = previousAttempt + 1;
                            break retry;
                        }
                        // 压缩完成后恢复
                        scope = (CoroutineScope) this.scope;
                        // Resumed in state 1 with the Boolean zip result.
                        ResultKt.throwOnFailure(result);
                        zipResult = result;
                    } else {
                        ResultKt.throwOnFailure(result);
                        scope = (CoroutineScope) this.scope;
                        this.scope = scope;
                        // State 1 is set before zipping, so a suspension in getResult resumes in
                        // the branch above.
                        this.state = 1;
                        String zipTag = ZipUtils.TAG;
                        // Zipping runs synchronously and resumeWith is called before getResult, so
                        // the value is normally available without suspending.
                        CancellableContinuation zipContinuation = new CancellableContinuation<>(1, IntrinsicsKt.intercepted(this));
                        zipContinuation.initCancellability();
                        FileOutputStream outputStream = new FileOutputStream(zipPath);
                        ZipOutputStream zipStream = new ZipOutputStream(outputStream);
                        try {
                            // One set is passed to every addToZip call, so all sources share a
                            // single collection of recorded entry names.
                            LinkedHashSet entryNames = new LinkedHashSet<>();
                            // Stays false when the list is empty or no listed file exists, which
                            // makes the zip result false.
                            boolean anyAdded = false;
                            for (String filePath : sourcePaths) {
                                File source = new File(filePath);
                                if (source.exists()) {
                                    String parent = source.getParent();
                                    // A file with no parent uses an empty prefix, so the prefix
                                    // passed to addToZip is just the separator.
                                    if (parent == null) {
                                        parent = new String(new char[0]);
                                    }
                                    ZipUtils.addToZip(parent + File.separator, source.getName(), zipStream, entryNames);
                                    anyAdded = true;
                                } else {
                                    LoggerFacade.INSTANCE.w(zipTag, "zipFolder, file is no exit, file:" + source.getPath());
                                }
                            }
                            zipContinuation.resumeWith(anyAdded);
                        } catch (Exception e) {
                            LoggerFacade.INSTANCE.e(zipTag, "zipFolder, e:" + e.getMessage(), e);
                            zipContinuation.resumeWith(Boolean.FALSE);
                        } finally {
                            // The stream is finished and closed on every path; errors at this
                            // stage are only logged and do not change the result.
                            try {
                                zipStream.finish();
                                zipStream.close();
                            } catch (Exception closeError) {
                                LoggerFacade.INSTANCE.e(zipTag, "zipFile, close error:" + closeError.getMessage(), closeError);
                            }
                        }
                        zipResult = zipContinuation.getResult();
                        if (zipResult == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    boolean zipSuccess = (Boolean) zipResult;
                    // Builds "d1,d2," for two sources, in list order, with a trailing comma after
                    // each digest.
                    fileList = new String(new char[]{});
                    for (String filePath : sourcePaths) {
                        String md5 = FileDigests.digest(new File(filePath));
                        fileList = fileList + md5 + ",";
                    }
                    file = new File(zipPath);
                    // On zip failure the partial archive is removed and "" is returned without any
                    // upload attempt.
                    if (!zipSuccess) {
                        file.delete();
                        LoggerFacade.INSTANCE.w(FeedbackZipper.logTag, "ee625cc7f");
                        return new String(new char[]{});
                    }
                    LoggerFacade.INSTANCE.i(FeedbackZipper.logTag, new StringBuilder().append("zip log Success file size = ").append(file.length()).toString());
                    // Upload attempts are counted from 0.
                    attempt = 0;
                }

                // 上传操作，并添加重试机制
                while (true) {
                    // With MAX_RETRIES at 3, attempts 0, 1 and 2 run; when attempt reaches 3 the
                    // zip is deleted and "" is returned.
                    if (attempt >= MAX_RETRIES) {
                        // 上传失败，删除压缩文件
                        file.delete();
                        return new String(new char[0]);
                    }
                    // Saved before the call because a suspended upload resumes in state 2, which
                    // reads these fields instead of the locals.
                    this.scope = scope;
                    this.fileList = fileList;
                    this.zipFile = file;
                    this.attempt = attempt;
                    this.state = 2;
                    Object uploadResult = FeedbackUploader.startUpload(file, this.logUrl, this.uploadKey, this.uploadToken, this.checksum, fileList, this, 64);
                    if (uploadResult == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    // An upload that returns without suspending is checked here; true leaves the
                    // loop and reaches the final delete and return.
                    if ((Boolean) uploadResult) {
                        break;
                    }
                    // 失败后等待一定时间再进行下一次重试
                    this.scope = scope;
                    this.fileList = fileList;
                    this.zipFile = file;
                    this.attempt = attempt;
                    this.state = 3;
                    // If the delay suspends, state 3 resumes and increments attempt; otherwise the
                    // increment below runs directly.
                    if (CoroutineDelay.delay(RETRY_INTERVAL, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    attempt++;
                }
            }
            // Reached only after a successful upload. The local archive is removed and the remote
            // path built from zipFileName is returned.
            file.delete();
            return "tmp/recycle/1m/client/upload/apm/feedback/" + this.zipFileName;
        } catch (Throwable th) {
            // Every throwable, including checked ones, escapes unchanged.
            throw rethrow(th);
        }
    }

    /**
     * The cast to an erased type parameter is unchecked, so the original throwable is thrown as
     * is. The declared return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
