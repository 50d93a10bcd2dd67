/*
 * Supplies a file's bytes to OkHttp as a request body, reporting each chunk handed to the sink as
 * a whole percentage to an optional listener. contentLength caches the file size that writeTo
 * later divides by, so the percentages are meaningful only once contentLength has run.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** Streams a file and reports the upload progress in percent. */
public final class ProgressRequestBody extends RequestBody {
    public long totalLength;
    public final File file;
    public final Function1<Integer, Unit> progressListener;

    public ProgressRequestBody(File file, Function1<? super Integer, Unit> progressListener) {
        super();
        this.file = file;
        this.progressListener = (Function1<Integer, Unit>) progressListener;
    }

    @Override
    public final long contentLength() {
        // The length is cached in totalLength as a side effect, because writeTo reads it again for
        // every percentage.
        return totalLength = file.length();
    }

    @Override
    public final MediaType contentType() {
        // The body declares no media type.
        return null;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long written = 0L;
            while (true) {
                // Reads at most 8192 bytes per step straight into the sink's buffer; -1 marks the
                // end of the file.
                long read = source.read(sink.getBuffer(), 8192L);
                if (read == -1L) {
                    break;
                }
                written += read;
                // Pushes full segments on as they fill, so progress tracks bytes handed off rather
                // than a fully buffered file.
                sink.emitCompleteSegments();
                Function1<Integer, Unit> listener = progressListener;
                if (listener != null) {
                    // The float percentage is floored. A 20000-byte file reports 40 after 8192
                    // bytes, 81 after 16384 bytes and 100 at the end.
                    listener.invoke((int) (float) Math.floor(written * 100.0F / totalLength));
                }
            }
        } catch (Exception e) {
            // Read and write errors are printed and swallowed, so writeTo returns normally; only
            // close in the finally block can still throw.
            e.printStackTrace();
        } finally {
            if (source != null) {
                source.close();
            }
        }
    }
}
