/*
 * Runs as a coroutine body that copies a local file into the content URI, asks the media scanner
 * to scan the file's path, and on Android releases below 29 also sends a broadcast for the URI.
 * The outcome goes to a CancellableContinuation: ScanListener resumes it with true when the scan
 * finishes, and a null URI resumes it here with false. If the resolver returns no output stream,
 * the copy is skipped but the scan still runs. A thrown exception escapes through rethrow and does
 * not resume the continuation.
 */
package app.bridge.command;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import app.util4.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

public final class MediaExporter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Supplies the Context used for the scan and the broadcast.
     */
    public final DownloadHandler host;
    public final Uri uri;
    public final File file;
    public final CancellableContinuation<Boolean> callback;
    public final ContentResolver resolver;
    /**
     * Set only by create, so each started instance carries the scope it was launched in.
     */
    private Object scope;

    public MediaExporter(Uri uri, ContentResolver contentResolver, DownloadHandler downloadHandler, File file, CancellableContinuation<? super Boolean> resultSink, Continuation<? super MediaExporter> continuation) {
        super(2, (Continuation) continuation);
        this.uri = uri;
        this.resolver = contentResolver;
        this.host = downloadHandler;
        this.file = file;
        this.callback = (CancellableContinuation<Boolean>) resultSink;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every constructor argument into a new instance, so each launch gets its own state
        // and scope.
        MediaExporter mediaExporter = new MediaExporter(uri, resolver, host, file, callback, (Continuation) continuation);
        mediaExporter.scope = obj;
        return (Continuation<Unit>) (Continuation) mediaExporter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaExporter) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Unit unit;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            CancellableContinuation<Boolean> resultSink = callback;
            Uri uri = this.uri;
            if (uri != null) {
                OutputStream openOutputStream = resolver.openOutputStream(uri);
                File file = this.file;
                DownloadHandler downloadHandler = host;
                if (openOutputStream != null) {
                    Throwable outputCause = null;
                    try {
                        // The nested blocks close the input stream first and then the output
                        // stream, each time passing along the failure that is already in flight so
                        // that an error on close does not hide it.
                        FileInputStream fileInputStream = new FileInputStream(file);
                        Throwable inputCause = null;
                        try {
                            AppUtils.copyStream(fileInputStream, openOutputStream);
                        } catch (Throwable copyError) {
                            inputCause = copyError;
                            throw copyError;
                        } finally {
                            CloseableKt.closeFinally(fileInputStream, inputCause);
                        }
                    } catch (Throwable writeError) {
                        outputCause = writeError;
                        throw writeError;
                    } finally {
                        CloseableKt.closeFinally(openOutputStream, outputCause);
                    }
                }
                // The scan is given the local file's path, not the content URI.
                String[] strArr = {file.getAbsolutePath()};
                MediaScannerConnection.scanFile(downloadHandler.context, strArr, null, new ScanListener(resultSink));
                // On these older releases a broadcast is sent in addition to the scan, using an
                // action built with the same character shift and the target URI.
                if (Build.VERSION.SDK_INT < 29) {
                    char[] chars = new char[45];
                    for (int i = 0; i < 45; i++) {
                        int c = "erhvsmh2mrxirx2egxmsr2QIHMEcWGERRIVcWGERcJMPI".charAt(i);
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
                    Intent intent = new Intent(new String(chars), uri);
                    downloadHandler.context.sendBroadcast(intent);
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // Only the null-URI case resumes the continuation here; on success ScanListener
            // resumes it when the scan completes.
            if (unit == null) {
                resultSink.resumeWith(Boolean.FALSE);
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Lets checked exceptions escape without declaring them, as Kotlin code does.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is, and declaring a
        // RuntimeException return lets callers write throw.
        throw (T) thrown;
    }
}
