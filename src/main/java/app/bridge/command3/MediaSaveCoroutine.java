/*
 * Copies a local file into a content URI, asks the media scanner to index the file, and reports a
 * Boolean outcome through a cancellable continuation it is handed. The SuspendLambda is built with
 * the target URI, resolver, owning SaveImageCommand, source file and the waiting continuation.
 * invoke makes a fresh instance via create and runs invokeSuspend once, with no suspension point.
 * A null URI resumes the continuation with false at once; otherwise the copy and scan run and
 * ScanCompletedListener resumes it with true when the scan finishes, and below API 29 a broadcast
 * carrying the URI is also sent.
 */
package app.bridge.command3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import kotlin.io.CloseableKt;

import app.util4.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class MediaSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared with ScanCompletedListener; resumed here only for a null URI, otherwise from the scan
     * callback.
     */
    public final CancellableContinuationImpl<Boolean> continuation;
    public final ContentResolver resolver;
    public final SaveImageCommand context;
    public final File file;
    public final Uri uri;

    public MediaSaveCoroutine(Uri uri, ContentResolver resolver, SaveImageCommand context, File file,
                               CancellableContinuationImpl<? super Boolean> continuation,
                               Continuation<? super MediaSaveCoroutine> completion) {
        // Arity 2 matches the Function2 invoke, which takes a scope and a completion.
        super(2, (Continuation) completion);
        this.uri = uri;
        this.resolver = resolver;
        this.context = context;
        this.file = file;
        // Unchecked cast narrows the wildcard so plain Boolean values can be passed to resumeWith.
        this.continuation = (CancellableContinuationImpl<Boolean>) continuation;
    }

    private Object scope;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        MediaSaveCoroutine coroutine = new MediaSaveCoroutine(
                this.uri, this.resolver, this.context, this.file, this.continuation,
                (Continuation) completion);
        // The receiver object is kept so invokeSuspend can read it back as its CoroutineScope.
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a new instance from create, so the constructor fields are carried over
        // but the scope is per call.
        return ((MediaSaveCoroutine)(Object) this.create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed Result passed in on entry is rethrown before any work starts.
            ResultKt.throwOnFailure(rawResult);
            CoroutineScope scope = (CoroutineScope) this.scope;
            Unit success = null;

            CancellableContinuationImpl<Boolean> continuation = this.continuation;
            Uri uri = this.uri;
            if (uri != null) {
                ContentResolver resolver = this.resolver;
                File file = this.file;
                // A null stream skips the copy but still falls through to the scan and to success,
                // so the continuation is later resumed with true even though nothing was written.
                Object closeable = resolver.openOutputStream(uri);
                if (closeable != null) {
                    OutputStream dst = (OutputStream) closeable;
                    Throwable closeException = null;
                    try {
                        // If the source file cannot be opened, the outer catch records the error
                        // so closing dst attaches to it instead of hiding it.
                        FileInputStream fis = new FileInputStream(file);
                        try {
                            AppUtils.copyStream(fis, dst);
                        } catch (Throwable body) {
                            closeException = body;
                            try {
                                throw body;
                            } catch (Throwable closeThrowable) {
                                // Closes the input with the copy failure as the primary error,
                                // then rethrows that failure.
                                CloseableKt.closeFinally(fis, closeException);
                                throw closeThrowable;
                            }
                        }
                        CloseableKt.closeFinally(fis, null);
                    } catch (Throwable t) {
                        closeException = t;
                        throw t;
                    } finally {
                        // Runs on success and failure alike; a null closeException means a plain
                        // close, otherwise close errors are added to the recorded one.
                        CloseableKt.closeFinally(dst, closeException);
                    }
                }
                // The listener resumes the continuation when scanning ends, so success is reported
                // asynchronously, not when this method returns.
                MediaScannerConnection.scanFile(
                        SaveImageCommand.getContext(this.context),
                        new String[]{file.getAbsolutePath()},
                        null,
                        new ScanCompletedListener(continuation));
                // The extra broadcast is sent only on API levels below 29.
                if (Build.VERSION.SDK_INT < 29) {
                    SaveImageCommand ctx = this.context;
                    Context broadcastContext = SaveImageCommand.getContext(ctx);
                    // Shifts each printable ASCII character to decode the action name
                    char[] actionChars = new char[45];
                    for (int i = 0; i < 45; i++) {
                        int charAt = "erhvsmh2mrxirx2egxmsr2QIHMEcWGERRIVcWGERcJMPI".charAt(i);
                        // Codes outside 33..127 are copied unchanged; inside, the code is moved
                        // down by 4 and wrapped within the 94 printable codes, for example 33
                        // gives -4, then 90, then 123.
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        actionChars[i] = (char) charAt;
                    }
                    String action = new String(actionChars);
                    broadcastContext.sendBroadcast(new Intent(action, uri));
                }
                success = Unit.INSTANCE;
            }
            // success is still null only when the URI was null, so false is sent only on that
            // path.
            if (success == null) {
                Boolean fallback = false;
                continuation.resumeWith(fallback);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException from the streams leave this method as they
            // are instead of being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the original throwable is thrown
     * unchanged without a throws clause; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {

        throw (T) throwable;
    }
}
