package app.media7;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;

/**
 * A closable reader that copies count bytes, starting at position, into the sink and returns how
 * many it copied.
 */
public interface ChannelReader extends Closeable {

    long readTo(Buffer sink, long position, long count) throws IOException;
}
