/*
 * Sends an InputStream as an OkHttp request body of the given media type, copying it in 8 KB
 * chunks until the end of the stream.
 */
package app.guide;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import text.StringObfuscationHelper;
import logging.Logger;

public final class StreamRequestBody extends RequestBody {
    public final String mediaType;
    public final InputStream stream;

    public StreamRequestBody(InputStream stream2, String mediaType2) {
        this.mediaType = mediaType2;
        this.stream = stream2;
    }

    @Override
    public final long contentLength() throws IOException {
        // -1 tells OkHttp the length is unknown, so no fixed Content-Length is declared for this
        // body.
        return -1L;
    }

    @Override
    public final MediaType contentType() {
        return MediaType.Companion.get(this.mediaType);
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        try {
            byte[] data = new byte[8192];
            while (true) {
                // read may return fewer than 8192 bytes. Only numRead bytes are written, and -1
                // ends the copy.
                int numRead = this.stream.read(data);
                if (numRead == -1) {
                    return;
                }
                sink.write(data, 0, numRead);
            }
        } catch (Exception exception) {
            // Errors are logged and rethrown, so the HTTP call still fails.
            Logger.INSTANCE.d(StringObfuscationHelper.decodeString("YtpsehYxmp"), StringObfuscationHelper.decodeString("ytpseh ivvsv ") + exception.getMessage());
            exception.printStackTrace();
            throw exception;
        }
    }
}
