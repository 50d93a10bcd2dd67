/*
 * Reports an HTTP-stage download failure carrying the URL, a type string and the status code.
 * Constructors that take an IOException have no status to record, so they store -1.
 */
package com.syradex.lib.downloader.exception;

import strings.StringDecoder;

import java.io.IOException;

import unnamed.ImageProxyHelper;

public final class DownloadHttpException extends DownloadException {
    public static final String ERROR_TYPE_HTTP_CLOSE = "http_close";
    public static final String ERROR_TYPE_HTTP_OPEN = "http_open";
    public static final String ERROR_TYPE_HTTP_READ = "http_read";
    public static final Companion Companion = new Companion();
    private final int httpCode;
    private final String type;
    private final String url;

    /**
     * Used when the server returned a status code; the last argument becomes the exception
     * message.
     */
    public DownloadHttpException(String str, int i, String str2, String str3) {
        super(str3);
        this.url = str2;
        this.type = str;
        this.httpCode = i;
    }

    public DownloadHttpException(String str, String str2, String str3, IOException iOException) {
        super(str3, iOException);
        this.url = str2;
        this.type = str;
        // -1 marks a missing status code and lies outside 400..499, so isClientError is false.
        this.httpCode = -1;
    }

    public DownloadHttpException(String str, String str2, IOException iOException) {
        super(iOException);
        this.url = str2;
        this.type = str;
        this.httpCode = -1;
    }

    public final int getHttpCode() {
        return this.httpCode;
    }

    // 4xx status codes, except 408 (request timeout)
    public final boolean isClientError() {
        // Examples: 404 gives true, 408 gives false, 500 gives false, and -1 gives false.
        int httpCode = this.httpCode;
        return 400 <= httpCode && 499 >= httpCode && httpCode != 408;
    }

    public final String getType() {
        return this.type;
    }

    @Override // com.syradex.lib.downloader.exception.DownloadException
    public final String getDetails() {
        StringBuilder sb = new StringBuilder();
        // Starts with a StringDecoder prefix, passes the URL and type to
        // ImageProxyHelper.appendPair with their own strings, then appends the numeric code, which
        // reads -1 when none was received.
        sb.append(StringDecoder.decodeString("yvpA"));
        ImageProxyHelper.appendPair(sb, this.url, "0x}tiA");
        ImageProxyHelper.appendPair(sb, this.type, "0lxxtGshiA");
        sb.append(this.httpCode);
        return sb.toString();
    }

    public static final class Companion {
    }
}
