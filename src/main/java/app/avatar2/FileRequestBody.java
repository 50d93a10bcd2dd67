/*
 * Streams a file as an OkHttp request body. contentLength reports the file's size, contentType
 * gives no media type, and writeTo copies the file to the sink in reads of up to 8192 bytes.
 */
package app.avatar2;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody extends RequestBody {
    public final File file;

    public FileRequestBody(File file) {
        super();
        this.file = file;
    }


    @Override
    public final long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public final MediaType contentType() {
        return null;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            while (source.read(sink.buffer(), 8192) != -1) {
                // Only complete segments are pushed on each pass; a partial tail stays in the
                // sink's buffer.
                sink.emitCompleteSegments();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
