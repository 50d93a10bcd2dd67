/*
 * Reports an unclassified download failure, keeping the URL and destination file alongside the
 * message and IOException cause.
 */
package com.syradex.lib.downloader.exception;

import strings.StringDecoder;

import java.io.File;
import java.io.IOException;

import unnamed.ImageProxyHelper;

public final class DownloadThreadUnknownException extends DownloadException {
    private final File file;
    private final String url;

    public DownloadThreadUnknownException(String str, File file, String str2, IOException iOException) {
        super(str2, iOException);
        this.file = file;
        this.url = str;
    }

    @Override // com.syradex.lib.downloader.exception.DownloadException
    public final String getDetails() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString("yvpA"));
        ImageProxyHelper.appendPair(sb, this.url, "0jmpiA");
        // StringBuilder.append(Object) writes "null" when no file was given, so details never fail
        // on a null file.
        sb.append(this.file);
        return sb.toString();
    }
}
