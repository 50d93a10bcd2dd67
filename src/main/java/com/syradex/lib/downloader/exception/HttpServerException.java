/*
 * IOException subclass with no message or cause, for server-side failures.
 */
package com.syradex.lib.downloader.exception;

import java.io.IOException;

public class HttpServerException extends IOException {
    public HttpServerException() {
    }
}
