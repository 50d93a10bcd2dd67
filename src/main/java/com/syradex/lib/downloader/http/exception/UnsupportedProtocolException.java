/*
 * ProtocolException subclass with only a no-argument constructor, carrying no message.
 */
package com.syradex.lib.downloader.http.exception;

import java.net.ProtocolException;

public final class UnsupportedProtocolException extends ProtocolException {
}
