/*
 * Reports a download failure tied to a local file, with an optional message and IOException cause.
 * getDetails reports the file path, so the file must be non-null.
 */
package com.syradex.lib.downloader.exception;

import java.io.File;
import java.io.IOException;

public final class DownloadFileException extends DownloadException {
    private final File file;

    public DownloadFileException(File file, IOException iOException) {
        super(iOException);
        this.file = file;
    }

    public DownloadFileException(File file, String str) {
        super(str);
        this.file = file;
    }

    public DownloadFileException(File file, String str, IOException iOException) {
        super(str, iOException);
        this.file = file;
    }

    @Override // com.syradex.lib.downloader.exception.DownloadException
    public final String getDetails() {
        // Calls toString directly, so a null file throws NullPointerException here instead of
        // printing "null".
        return this.file.toString();
    }
}
