/*
 * Looks up a device advertising identifier in two ways: through the Play services
 * AdvertisingIdClient library, and through OaidClient's own service binding. Both methods log what
 * they find through Logger under one class-wide logTag, which the static block builds before any
 * method can run. getAdvertisingId throws when called on the main looper thread, while
 * getOaidFromService catches every exception and returns null instead. Each message is rebuilt
 * from a character array at run time before it is logged or thrown.
 */
package app.store;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.widget.DB;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdHelper {
    /**
     * Shared by every log call in this class; it is built once during class initialisation.
     */
    public static final Logger.LogTag logTag;

    static {
        // decode the obfuscated tag
        char[] chars = new char[15];
        // Each character with code 33 to 126 is remapped, and all others, such as spaces, are
        // copied unchanged; a negative result is raised by 94 and then offset by 33, so the output
        // stays within 33 to 126.
        for (int i = 0; i < 15; i++) {
            int c = "EhzivxmwmrkYxmp".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        logTag = new Logger.LogTag(new String(chars));
    }

    public static String getAdvertisingId(Context context) {

        // myLooper() is null on a thread without a looper, so plain worker threads pass this
        // check; only the main looper thread falls through to the throw below.
        if ( Looper.myLooper() != Looper.getMainLooper() ) {
            String advertisingId = null;
            AdvertisingIdClient.Info advertisingIdInfo;
            try {
                advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (Exception e) {
                e.printStackTrace();
                char[] chars = new char[34];
                for (int i = 0; i < 34; i++) {
                    int c = "EhzivxmwmrkYxmp kix kemh i|gitxmsr".charAt(i);
                    if (c <= 127 && c >= 33) {
                        // Shift down by 37 and wrap modulo 94; for example code 33 gives -4, which
                        // is raised to 90 and becomes 123.
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                Logger.logError(logTag, new String(chars));
                advertisingIdInfo = null;
            }
            if ( advertisingIdInfo != null ) {
                advertisingId = advertisingIdInfo.getId();
                char[] chars = new char[24];
                for (int i = 0; i < 24; i++) {
                    int c = "EhzivxmwmrkYxmp> kemh 1 ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                // The id is joined by string concatenation, so a null id is logged as the text
                // null.
                Logger.info(logTag, new String(chars) + advertisingId);
            }
            // Null unless the lookup succeeded.
            return advertisingId;
        }
        char[] chars = new char[33];
        for (int i = 0; i < 33; i++) {
            int c = "Ger rsx fi geppih mr qemr xlvieh%".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // IllegalThreadStateException is unchecked, so a main-thread caller gets it at run time;
        // IdFetchThread avoids it by calling from its own thread.
        throw new IllegalThreadStateException(new String(chars));
    }


    /**
     * Returns null whenever fetchOaidResult throws, including on the main thread, when a needed
     * package is missing, or when binding fails.
     */
    public static String getOaidFromService(Context context) {
        String oaid = null;
        try {
            OaidClient.OaidResult result = OaidClient.fetchOaidResult(context);
            oaid = result.oaid;
            Logger.LogTag logTag2 = logTag;
            char[] chars = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "kixKemh 11 6 11 ".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Logger.info(logTag2, new String(chars) + oaid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }
}
