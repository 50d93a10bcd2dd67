/*
 * Turns the three separate callback routes into one abstract onResult(code, result, exception)
 * that subclasses implement. onSuccess reports code 200 with the value, onFailed passes the given
 * code with no value, and onException prints the stack trace and reports code 1000 with the
 * throwable. Each route wraps its onResult call in a try/catch, so a throw from subclass code is
 * logged at verbose level with the code, value or exception instead of reaching whoever invoked
 * the callback.
 */
package com.netease.nimlib.sdk;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;

import strings.StringDecoder;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    private static final String TAG = "RequestCallbackWrapper";

    @Override
    public void onException(Throwable exception) {
        try {
            // The trace is printed before onResult runs, so it still appears even when the
            // subclass then throws.
            exception.printStackTrace();
            // On this route the result is always null and 1000 is the fixed code.
            onResult(1000, null, exception);
        } catch (Throwable throwable) {
            LogFacade.verboseLog(StringDecoder.decodeString("ViuyiwxGeppfego[vettiv"), StringDecoder.decodeString("gexgl mr srI|gitxmsr>") + exception, throwable);
        }
    }

    @Override
    public void onFailed(int code) {
        try {
            onResult(code, null, null);
        } catch (Throwable throwable) {
            // Log tag and message are decoded inline
            char[] tagChars = new char[22];
            // Only characters from 33 to 127 are remapped: DB.hW's result is brought back up by 94
            // when negative and then offset by 33. Anything outside that range, such as the space
            // in the message, is copied unchanged.
            for (int i = 0; i < 22; i++) {
                int ch = "ViuyiwxGeppfego[vettiv".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                tagChars[i] = (char) ch;
            }
            String tag = new String(tagChars);
            StringBuilder builder = new StringBuilder();
            char[] messageChars = new char[18];
            for (int i = 0; i < 18; i++) {
                int ch = "gexgl mr srJempih>".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[i] = (char) ch;
            }
            // The failure code is appended after the message text, so the log line shows which
            // code the subclass was handling when it threw.
            LogFacade.verboseLog(tag, builder.append(new String(messageChars)).append(code).toString(), throwable);
        }
    }

    @Override
    public void onSuccess(T param) {
        try {
            onResult(200, param, null);
        } catch (Throwable throwable) {
            // Log tag and message are decoded inline
            char[] tagChars = new char[22];
            // This uses the same character loop as onFailed, but the message here is 19 characters
            // long.
            for (int i = 0; i < 22; i++) {
                int ch = "ViuyiwxGeppfego[vettiv".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                tagChars[i] = (char) ch;
            }
            String tag = new String(tagChars);
            StringBuilder builder = new StringBuilder();
            char[] messageChars = new char[19];
            for (int i = 0; i < 19; i++) {
                int ch = "gexgl mr srWyggiww>".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[i] = (char) ch;
            }
            // Appending param through StringBuilder writes its toString, or "null" when the
            // success value is null.
            LogFacade.verboseLog(tag, builder.append(new String(messageChars)).append(param).toString(), throwable);
        }
    }

    /**
     * Every route ends here: 200 with the result on success, the given code with a null result on
     * failure, and 1000 with the throwable on exception. Throws from this method are caught and
     * logged by the route that called it.
     */
    public abstract void onResult(int code, T result, Throwable exception);
}
