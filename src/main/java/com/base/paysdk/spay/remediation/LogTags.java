/*
 * Builds, once in a static initializer, the Logger tag used by the remediation deserializers from
 * a 12-character literal.
 */
package com.base.paysdk.spay.remediation;

import androidx.appcompat.widget.DB;

import app.store.Logger;

public final class LogTags
{
    public static final Logger.LogTag logTag;

    static
    {
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++)
        {
            int code = "TfNwsrGsqtex".charAt(i);
            // decode the encoded character
            if (code <= 127 && code >= 33)
            {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0)
                    shifted += 94;
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        String tag = new String(chars);
        logTag = new Logger.LogTag(tag);
    }
}
