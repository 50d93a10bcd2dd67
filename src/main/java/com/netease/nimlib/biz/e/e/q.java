/*
 * Response parser for annotation values 6 and "3". It reads one record and takes its field 5 as a
 * JSON string. It stores in c the integer under a key decoded at runtime. a() returns c, which
 * stays 0 when the string is null or empty or the key is missing.
 */
package com.netease.nimlib.biz.e.e;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.biz.response.a_2;

import com.netease.nimlib.biz.response.b_2;

import org.json.JSONObject;

@b_2(a = 6, b = "3")
public class q extends a_2 {

    private int c = 0;

    public int a() {
        return c;
    }

    @Override
    public com.netease.nimlib.push.packet.c.f a(com.netease.nimlib.push.packet.c.f reader) throws Exception {
        String data = com.netease.nimlib.push.packet.c.d.a(reader).c(5);
        if (data != null && data.length() > 0) {
            // No exception is caught here, so a malformed string propagates out of the parser.
            JSONObject json = new JSONObject(data);
            // decode the lookup key character by character (printable range only)
            char[] keyChars = new char[13];
            // Each character from 33 to 127 is shifted by DB.hW within the 94-wide range starting
            // at 33; a negative result is wrapped by adding 94. Other characters are copied
            // unchanged.
            for (int i = 0; i < 13; i++) {
                int code = "pskYtpsehX}ti".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                keyChars[i] = (char) code;
            }
            // optInt falls back to 0 when the key is absent or not numeric.
            c = json.optInt(new String(keyChars), 0);
        }

        return null;
    }
}
