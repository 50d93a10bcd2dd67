/*
 * Adapts an open file channel to ChannelReader, copying byte ranges into an Okio buffer.
 */
package app.media7;

import java.io.IOException;
import java.nio.channels.FileChannel;

import okio.Buffer;

public final class ChannelSource implements ChannelReader {

    public final FileChannel channel;

    public ChannelSource(FileChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void close() throws IOException {
        this.channel.close();
    }

    /**
     * Returns the count of bytes actually moved, which can be fewer than count, and leaves the
     * channel's own position unchanged.
     */
    @Override // media7.ChannelReader
    public final long readTo(Buffer sink, long position, long count) throws IOException {
        return this.channel.transferTo(position, count, sink);
    }
}
