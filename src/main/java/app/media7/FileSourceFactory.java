/*
 * Opens the wrapped file either as a channel-backed reader or as a buffered Okio source.
 */
package app.media7;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

import okio.BufferedSource;
import okio.Okio;

public final class FileSourceFactory implements Source2 {

    public final File file;

    public FileSourceFactory(File file) {
        this.file = file;
    }

    /**
     * Every call opens a new stream that the caller must close through the returned reader; a
     * missing file throws FileNotFoundException.
     */
    public final ChannelSource openChannel() throws FileNotFoundException {
        FileChannel channel = new FileInputStream(this.file).getChannel();
        return new ChannelSource(channel);
    }

    /**
     * Returns a fresh buffered source for each call, and closing that source closes the stream
     * beneath it.
     */
    @Override // media7.Source2
    public final BufferedSource source() throws FileNotFoundException {
        BufferedSource buffer = Okio.buffer(Okio.source(new FileInputStream(this.file)));
        return buffer;
    }
}
