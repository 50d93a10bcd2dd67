/*
 * Base for torrent failures carrying an int code; only subclasses can construct it.
 */
package com.syradex.lib.downloader.exception;

public class TorrentException extends DownloadException {
    private int code;

    public final int getCode() {
        return code;
    }

    protected TorrentException() {
        // The cast picks the String-message superclass constructor over the Throwable one.
        super((String) null);
    }
}
