/*
 * Checked exception with no message, for input the parser rejects.
 */
package com.syradex.lib.downloader.http.protocol.parser;

public final class MalformedInputException extends Exception {
}
