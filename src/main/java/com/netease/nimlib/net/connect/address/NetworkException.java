/*
 * Unchecked exception used for connect and write failures in this package. When a cause is
 * present, toString joins the exception's own description to the cause's, using a format string
 * rebuilt at run time from shifted characters.
 */
package com.netease.nimlib.net.connect.address;

import androidx.appcompat.widget.DB;

public class NetworkException extends RuntimeException {

    public NetworkException() {
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String toString() {
        Throwable cause = getCause();
        if (cause != null) {
            // shift the printable characters of the format back into place
            char[] cs = new char[18];
            for (int i = 0; i < 18; i++) {
                int ch = ")w0 mrriv geywi>)w".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[i] = (char) ch;
            }
            // The format receives two strings: the plain Throwable.toString of this exception,
            // then the cause's own toString.
            return String.format(new String(cs), super.toString(), cause.toString());
        } else {
            return super.toString();
        }
    }
}
