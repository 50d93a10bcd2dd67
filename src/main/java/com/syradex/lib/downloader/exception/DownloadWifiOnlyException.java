/*
 * Download failure raised with a message only; it carries no details.
 */
package com.syradex.lib.downloader.exception;

public final class DownloadWifiOnlyException extends DownloadException {
    public DownloadWifiOnlyException(String str) {
        super(str);
    }
}
