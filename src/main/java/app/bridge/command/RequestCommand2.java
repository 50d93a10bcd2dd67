/*
 * Implements a bridge command that starts a download through OfflineResources and suspends until
 * the result arrives. execute reads a string from params. When it is non-empty, execute wraps the
 * caller's continuation, updates the host field from the first split segment, and hands a
 * RequestCallback2 to the download so the callback resumes that wrapper. An empty or missing
 * string instead returns an error map at once, without suspending.
 */
package app.bridge.command;

import androidx.appcompat.widget.DB;

import collections.PairMaps;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import format.ParamsFormat;
import app.resource.OfflineResources;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import logging.Logger;
import request.ErrorCode2;
import app.utils.CancellableContinuation;
import splitting.StringSplitter;
import strings.Strings;
import unnamed.MapLookup;

import java.util.List;
import java.util.Map;

/**
 * 发送网络请求
 */
public final class RequestCommand2 implements Command {
    public final boolean secure;
    /**
     * Not final: each non-empty request overwrites it, so later requests see the host set by
     * earlier ones.
     */
    public String host;
    public final String tag = RequestCommand2.class.getSimpleName();

    public RequestCommand2(boolean secure, String domain) {
        this.secure = secure;
        this.host = domain;
    }

    @Override
    public String name() {
        return new String(decode("mwWyfTegoekiPsehih"));
    }

    @Override
    public Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        Logger.INSTANCE.d(tag, ParamsFormat.format("bf987f0", params));

        String url = null;
        // A non-String value is treated the same as a missing one.
        Object value = params != null ? MapLookup.get(decodeShifted("wyfMh"), params) : null;
        if (value instanceof String) {
            url = (String) value;
        }
        String safeUrl = url == null ? "" : url;
        int length = safeUrl.length();
        if (length > 0) {
            // RequestCallback2 resumes this wrapper, not the raw continuation, and the wrapper's
            // getResult is what execute returns.
            CancellableContinuation safeContinuation = new CancellableContinuation<>(1, IntrinsicsKt.intercepted(continuation));
            safeContinuation.initCancellability();
            // Only element 0 of the split is used; it replaces host before the download call reads
            // it.
            List parts = StringSplitter.split(safeUrl, new String[]{new String(decodeShifted("'"))}, 0, 6);
            if (!parts.isEmpty()) {
                host = (String) parts.get(0);
            }
            // The full string is passed alongside the possibly updated host, with a fixed false
            // flag.
            OfflineResources.download(secure, host, safeUrl, false, new RequestCallback2(safeContinuation));
            return safeContinuation.getResult();
        } else {
            // The error map has three entries: a code from ErrorCode2.INVALID, the current time
            // and a decoded message. It has no data entry, unlike the four-entry map built by
            // RequestCallback2.
            Pair[] arrayOfPair = new Pair[3];
            String decodeString = Strings.decodeString("gshi");
            int code = ErrorCode2.INVALID.getCode();
            arrayOfPair[0] = new Pair<String, Integer>(decodeString, new Integer(code));
            String decodeString2 = Strings.decodeString("xmqiwxeqt");
            long time = System.currentTimeMillis();
            arrayOfPair[1] = new Pair<String, Long>(decodeString2, new Long(time));
            String decodeString3 = Strings.decodeString("qwk");
            String msg = Strings.decodeString("wyfMh mw iqtx}");
            arrayOfPair[2] = new Pair<String, Object>(decodeString3, msg);
            return PairMaps.toMap(arrayOfPair);
        }
    }

    // Decodes an obfuscated literal, shifting printable ASCII characters
    private static char[] decode(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                charAt = hW + 33;
            }
            cs[i] = (char) charAt;
        }
        return cs;
    }

    // Decodes an obfuscated literal by shifting printable ASCII characters back by 37
    private static char[] decodeShifted(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                // A code of 40 becomes 3 and maps to 36. A code of 33 becomes -4, is lifted to 90
                // and maps to 123, so outputs stay within 33..126.
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return cs;
    }
}
