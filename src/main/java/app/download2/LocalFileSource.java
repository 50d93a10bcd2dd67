/*
 * Serves download data from a local file through a RandomAccessFile, as a DownloadSource whose
 * source string is the file's absolute path. open() must come first: it creates the file handle,
 * seeks to the inherited offset and reports the remaining byte count. read() then pulls bytes from
 * that position, and close() releases the handle. IOExceptions are wrapped in a
 * DownloadFileException that carries the target file.
 */
package app.download2;

import app.strings.ReviewConfig;

import com.syradex.lib.downloader.exception.DownloadFileException;

import app.download.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class LocalFileSource extends DownloadSource {
    public final File target;

    /**
     * Null until open() succeeds; read() and close() both test it.
     */
    public RandomAccessFile randomAccessFile;

    public LocalFileSource(final String requestId, final File target, final long offset, final long expectedSize) {
        super(requestId, target.getAbsolutePath(), offset, expectedSize);
        this.target = target;
    }

    @Override
    public final String getLabel() {
        return
                ReviewConfig.decodeString("JmpiViehHexeWsyvgi");
    }

    @Override
    public final void close() throws DownloadFileException {
        // Calling close before open, or after open failed to create the handle, does nothing.
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (IOException e) {
                throw new DownloadFileException(target, e);
            }
        }
    }

    @Override
    public final int read(final byte[] buffer, final int length) throws DownloadFileException {
        try {
            final boolean useRandomAccess =
                    this.randomAccessFile != null;

            if (useRandomAccess) {
                return randomAccessFile.read(buffer, 0, length);
            } else {
                // Reading before open ends here; this IllegalStateException is not an IOException,
                // so it leaves the method unwrapped.
                throw new IllegalStateException(ReviewConfig.decodeString("Viuymvih zepyi {ew rypp2"));
            }
        } catch (IOException e) {
            throw new DownloadFileException(target, e);
        }
    }

    @Override
    public final ResponseInfo2 open() throws DownloadFileException {
        try {
            final File target = this.target;

            try {
                this.randomAccessFile =
                        new RandomAccessFile(target , ReviewConfig.decodeString("v"));
            } catch (IOException e) {
                throw new DownloadFileException(target, e);
            }

            randomAccessFile.seek(offset);

            if (randomAccessFile == null) {
                throw new IllegalStateException(ReviewConfig.decodeString("Viuymvih zepyi {ew rypp2").toString());
            }

            // For example, a 1000-byte file opened at offset 200 reports 800 remaining bytes.
            final long remaining = randomAccessFile.length() - offset;

            return new ResponseInfo2(
                    remaining,
                    true,
                    this.target.getAbsolutePath(),
                    FileUtils.guessMimeType(this.target.getName()),
                    null
            );
        } catch (Throwable t) {
            // Any failure, including the DownloadFileException thrown above and IOExceptions from
            // seek or length, is rethrown unchanged through rethrow.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
