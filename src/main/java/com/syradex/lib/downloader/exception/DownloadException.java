package com.syradex.lib.downloader.exception;

/**
 * Base of the downloader's failures (file, HTTP, cache write, unknown thread, wifi-only, torrent).
 * Each kind reports what it failed on through getDetails; the base reports its message.
 */
public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }

    public DownloadException(Throwable cause) {
        super(cause);
    }

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }

    public String getDetails() {
        return getMessage();
    }
}
