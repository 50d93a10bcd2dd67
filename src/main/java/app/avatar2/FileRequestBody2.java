/*
 * Sends a file as an OkHttp request body: the declared length is the file's size, no content type
 * is set, and writeTo copies the file into the sink.
 */
package app.avatar2;

import logging.Logger;
import app.strings.Decoder;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody2 extends RequestBody {
    public final File file;

    @Override
    public final MediaType contentType() {
        return null;
    }

    @Override
    public final long contentLength() throws IOException {
        return this.file.length();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        try {
            Source source = Okio.source(this.file);
            // Each read appends up to 8192 bytes to the sink's buffer, and emitCompleteSegments
            // passes full segments downstream; -1 marks the end of the file.
            while (source.read(sink.buffer(), 8192L) != -1L) {
                sink.emitCompleteSegments();
            }
        } catch (Exception e) {
            Logger.INSTANCE.d(Decoder.decodeString("|lw1psk"), Decoder.decodeString("ytpseh ivvsv ") + e.getMessage());
            e.printStackTrace();
        }
    }

    public FileRequestBody2(File file) {
        super();
        this.file = file;
    }
}
