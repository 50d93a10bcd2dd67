/*
 * Coroutine body that runs LogArchiver.saveZipFile for its owner and logs any exception instead of
 * failing the coroutine. Label 0 starts the call and returns the suspension marker if saveZipFile
 * suspends. Label 1 is the resume, where only the delivered result is checked. create builds a
 * fresh job for the same owner, and invoke runs that job from label 0.
 */
package app.logexport;

import logging.Logger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.LogHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import app.strings.ReviewConfig;

public final class LogArchiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LogArchiver owner;

    public LogArchiveJob(LogArchiver AppLogUploaderRequestBody, Continuation<? super LogArchiveJob> logExportCompletionContinuationImpl) {
        super(2, (Continuation) logExportCompletionContinuationImpl);
        this.owner = AppLogUploaderRequestBody;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogArchiveJob(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LogArchiveJob) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception exception;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    LogArchiver AppLogUploaderRequestBody = this.owner;
                    // The label is set before the call so that a later resume enters case 1
                    // instead of starting the save again.
                    this.label = 1;
                    if (LogArchiver.saveZipFile(AppLogUploaderRequestBody, this) == suspended) {
                        return suspended;
                    }
                    return Unit.INSTANCE;
                } catch (Exception exc) {
                    exception = exc;
                }
                break;
            case 1:
                try {
                    // A failure carried in the resumed result is rethrown here so that the catch
                    // can log it.
                    ResultKt.throwOnFailure(result);
                } catch (Exception exc) {
                    exception = exc;
                    break;
                }
                return Unit.INSTANCE;
            // Any other label is an impossible state. The message is built by shifting each code
            // in 33..127 down by 37, reducing it mod 94 and adding 33 (for example, code 100
            // becomes 96 and code 34 wraps to 124), and then thrown.
            default:
                // rotate printable ASCII characters to decode the message
                char[] messageChars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int rotated = ch % 94;
                        if (rotated < 0) {
                            rotated += 94;
                        }
                        ch = rotated + 33;
                    }
                    messageChars[i] = (char) ch;
                }
                throw new IllegalStateException(new String(messageChars));
        }

        Logger log = Logger.INSTANCE;
        String tag = ReviewConfig.decodeString("PskLerhpiv");
        // Reached only after an exception was caught. The error is logged under the decoded tag,
        // and the job still completes with Unit.
        LogHelper.logError("lerhpiPsgepPskw i|gitxmsr> ", new StringBuilder(), exception, tag);
        return Unit.INSTANCE;
    }
}
