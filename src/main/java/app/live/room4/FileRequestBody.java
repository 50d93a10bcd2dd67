/*
 * Wraps a file as an OkHttp request body. The length comes from the file size. The media type is a
 * fixed prefix plus the text after the last separator the lookup finds in the file name. writeTo
 * streams the file into the sink in bounded chunks.
 */
package app.live.room4;

import app.account.LongFieldAppender;
import logging.Logger;
import app.strings.ReviewConfig;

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
        this.file = file;
    }

    @Override
    public final MediaType contentType() {
        String name = file.getName();
        int lastIndexOf = qOg.m3_2.a6F((CharSequence) name, ReviewConfig.decodeString("2"), 6);

        // A negative index means no separator was found, so a fixed fallback suffix replaces the
        // substring.
        final String string = lastIndexOf >= 0 ? name.substring(lastIndexOf + 1) : ReviewConfig.decodeString("trk");
        LongFieldAppender.logTagged("tlsxs ", string, ReviewConfig.decodeString("qwq1psk"));

        return MediaType.Companion.get(ReviewConfig.decodeString("mqeki3") + string);
    }

    @Override
    public final long contentLength() throws IOException {
        // File.length returns 0 for a missing file, so the declared length is then zero.
        return file.length();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        Source source;
        try {
            source = Okio.source(file);
            // Each read moves at most 8192 bytes into the sink's buffer, and complete segments are
            // emitted after every read, so memory stays bounded for large files; the loop stops
            // when read returns -1.
            while (source.read(sink.buffer(), 8192) != -1) {
                sink.emitCompleteSegments();
            }
        } catch (Exception e) {
            Logger.INSTANCE.info(ReviewConfig.decodeString("qwq1psk"), ReviewConfig.decodeString("ytpseh ivvsv ") + e.getMessage());
            e.printStackTrace();
        }
    }
}
