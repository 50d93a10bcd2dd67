/*
 * Reports a failure writing the download cache, keeping the file and the original cause.
 */
package com.syradex.lib.downloader.exception;

import java.io.File;

public final class DownloadWriteCacheException extends DownloadException {
    private final File file;

    public DownloadWriteCacheException(File file, Throwable th) {
        super(th);
        this.file = file;
    }

    @Override // com.syradex.lib.downloader.exception.DownloadException
    public final String getDetails() {
        // String.valueOf turns a null file into "null" instead of throwing.
        return String.valueOf(this.file);
    }
}
