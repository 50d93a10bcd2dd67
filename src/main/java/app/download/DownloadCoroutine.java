/*
 * Runs one download segment as a coroutine. It opens a RemoteDownload at the segment's current
 * position, copies the stream into the segment's file in 16384-byte chunks, and advances the
 * segment's byte count and progress as it goes. The owning DownloadSegment holds all shared state:
 * DownloadState, file, response, counters and retry flags. This coroutine reads and changes that
 * state directly. An HTTP failure may be absorbed and flagged for retry; other IO failures are
 * rethrown as download exceptions. On both normal and exceptional exit, the file is synced and
 * closed, progress is reported and persisted, and the remote stream is closed.
 */
package app.download;

import android.content.Context;

import app.cache.DownloadConfig;
import app.cache.NetworkState;
import app.download.model.DownloadResponse;
import app.download2.RemoteDownload;
import app.download4.DownloadState;
import app.io.file.RetryingRandomAccessFile;
import app.lookup2.ServiceLocator;
import app.room.query.DownloadDiagnostics;
import app.strings.StringDecoder;
import app.util4.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import app.utils.CoroutineScopeKt;

import com.syradex.lib.downloader.exception.DownloadFileException;
import com.syradex.lib.downloader.exception.DownloadHttpException;
import com.syradex.lib.downloader.exception.DownloadThreadUnknownException;
import com.syradex.lib.downloader.exception.DownloadWifiOnlyException;

import java.io.File;
import java.io.IOException;
import java.io.SyncFailedException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import text.StringUtils;

public final class DownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope object handed to create; invokeSuspend casts it to CoroutineScope so the copy loop can
     * stop once the scope is no longer active.
     */
    private Object scope;
    public final DownloadSegment owner;

    public DownloadCoroutine(DownloadSegment downloadSegment, Continuation completion) {
        super(2, completion);
        this.owner = downloadSegment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh instance that shares the same owning segment but carries its
        // own scope value.
        DownloadCoroutine coroutine = new DownloadCoroutine(this.owner, completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Builds a new instance and runs its body at once with Unit as the resumed result; the
        // body has no suspension points, so the whole download runs inside this call.
        return ((DownloadCoroutine) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        DownloadSegment segment = this.owner;
        DownloadState state = segment.state;
        DownloadResponse response = segment.response;
        // state2 is the same DownloadState object as state; both names are used below.
        DownloadState state2 = segment.state;
        File file = segment.file;
        // With an unknown length (-1) the download cannot resume part-way, so both byte counters
        // restart from zero.
        if (state.length == -1) {
            state.downloaded = 0L;
            segment.downloadedBytes = 0L;
        }
        // Example: offset 1000 and 500 bytes already downloaded give a start of 1500; a length of
        // 2000 leaves 1500 remaining, while an unknown length passes -1 as the remaining count.
        long startPosition = segment.downloadedBytes + state.offset;
        long remaining = state.length == -1 ? -1L : state.length - segment.downloadedBytes;
        DownloadResponse contentResponse = segment.response;
        boolean supportsRanges = segment.supportsRange;
        long expectedLength = segment.contentLength;
        RemoteDownload download = new RemoteDownload(contentResponse, startPosition, remaining, supportsRanges, expectedLength);
        download.listener = segment.progressListener;
        RetryingRandomAccessFile raf = null;
        try {
            try {
                // Checked once before the file is opened and again before each chunk is written.
                DownloadSegment.checkState(segment);
                Context context = ServiceLocator.getContext();
                // Builds the file mode string by moving each character in the range 33 to 127 back
                // four places and wrapping negative results by 94, so the result lands in 33 to
                // 126.
                char[] modeChars = new char[2];
                for (int i = 0; i < 2; i++) {
                    int c = "v{".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    modeChars[i] = (char) c;
                }
                raf = new RetryingRandomAccessFile(context, file, new String(modeChars));
                // Seeks so that writes land at the same position that the remote read starts from.
                raf.seek(startPosition);
                // Sets how many bytes may be written between two persists of progress; it is not
                // the size of the read buffer.
                long bufferSize = DownloadConfig.getBufferSize();
                download.open();
                byte[] buffer = new byte[16384];
                // The retry budget is reset only after the stream opens, so it counts failures
                // since the last successful open.
                segment.retryCount = 0;
                int bytesRead = 0;
                long totalBytesWritten = 0L;
                // The loop ends at end of stream (-1) or when the scope is cancelled; after a
                // cancel, bytesRead holds the last chunk size, so the completion marking below is
                // skipped.
                while (CoroutineScopeKt.isActive(scope)) {
                    bytesRead = download.read(buffer, 16384);
                    if (bytesRead == -1) {
                        break;
                    }
                    DownloadSegment.checkState(segment);
                    raf.write(buffer, bytesRead);
                    segment.downloadedBytes += bytesRead;
                    totalBytesWritten += bytesRead;
                    // Progress is reported after every chunk with false; the final report at exit
                    // passes true.
                    DownloadSegment.reportProgress(segment, false);
                    // Example: with a threshold of 1048576, progress is persisted once the running
                    // total passes that value, and then the total restarts at zero.
                    if (totalBytesWritten > bufferSize) {
                        DownloadSegment.persistProgress(segment);
                        totalBytesWritten = 0L;
                    }
                }
                // A finished stream of unknown length marks the segment as complete.
                if (bytesRead == -1 && state2.length == -1L) {
                    state2.downloaded = -1L;
                    segment.downloadedBytes = -1L;
                }
                // A run that leaves the loop without an exception clears the retry flag.
                segment.retrying = false;
            } catch (DownloadHttpException e) {
                // HTTP errors are retried while the network is up and the retry budget allows it.
                if (!NetworkState.isConnected()) {
                    segment.retrying = false;
                    throw e;
                }
                // A negative maxRetryCount removes the count limit. Example: with a limit of 3, a
                // retryCount of 3 rethrows. A permanent HTTP error is still retried while
                // retryCount is 0 or 1 and rethrown from 2.
                int maxRetries = DownloadConfig.maxRetryCount;
                if ((maxRetries >= 0 && segment.retryCount >= maxRetries) || (e.isPermanentHttpError() && segment.retryCount > 1)) {
                    segment.retrying = false;
                    throw e;
                }
                // After this point the exception is absorbed: the coroutine ends through the
                // normal cleanup, and segment.retrying staying true is the only sign that this run
                // failed.
                segment.retryCount++;
                segment.retrying = true;
                // The log prefix is built with the same character shift as the file mode.
                char[] logChars = new char[36];
                for (int i = 0; i < 36; i++) {
                    int c = "gexgl i|gitxmsr mr hs{rpseh xlvieh0 ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    logChars[i] = (char) c;
                }
                AppUtils.logError(new StringBuilder().append(new String(logChars)).append(e).toString(), null);
                // Sends the response URL together with the state's URL, offset and length, so the
                // failed range can be identified.
                DownloadDiagnostics.reportHttpError(response.getUrl(), state2.url, state2.offset, state2.length, e);
            } catch (IOException e) {
                // DownloadWifiOnlyException is itself an IOException; it is passed on unchanged
                // before the generic wrapping below.
                if (e instanceof DownloadWifiOnlyException) {
                    throw e;
                }
                String message = e.getMessage();
                // A missing message is replaced by a fixed text built with the same shift, so the
                // check and the thrown exception always get a non-null string.
                if (message == null) {
                    char[] messageChars = new char[25];
                    for (int i = 0; i < 25; i++) {
                        int c = "hs{rpseh xlvieh ivvsv qwk".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        messageChars[i] = (char) c;
                    }
                    message = new String(messageChars);
                }
                // A message containing the decoded text becomes a DownloadFileException tied to
                // the file; every other IO error is logged and wrapped with the URL and the file.
                if (StringUtils.contains(message, StringDecoder.decodeString("Rs wtegi pijx sr hizmgi"), false)) {
                    throw new DownloadFileException(file, message, e);
                }
                AppUtils.logError(StringDecoder.decodeString("hs{rpsehXlvieh vyr {vmxi ivvsv0 ") + e, null);
                throw new DownloadThreadUnknownException(response.getUrl(), file, message, e);
            }
        } catch (Throwable th) {
            if (raf != null) {
                try {
                    // Flushes written data to storage before closing; a SyncFailedException is
                    // ignored so it cannot replace the error being propagated.
                    raf.getFileDescriptor().sync();
                } catch (SyncFailedException ignored) {
                }
            }
            FileUtils.closeQuietly(raf);
            DownloadSegment.reportProgress(segment, true);
            DownloadSegment.persistProgress(segment);
            FileUtils.closeQuietly(download);
            // rethrow never returns; the outer throw only lets Java treat the statement as ending
            // the block.
            throw rethrow(th);
        }
        if (raf != null) {
            try {
                raf.getFileDescriptor().sync();
            } catch (SyncFailedException ignored) {
            }
        }
        FileUtils.closeQuietly(raf);
        DownloadSegment.reportProgress(segment, true);
        DownloadSegment.persistProgress(segment);
        FileUtils.closeQuietly(download);
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves
        // without being wrapped.
        throw (T) thrown;
    }
}
