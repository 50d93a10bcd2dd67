/*
 * Keeps one shared instance that reads a stored address string from a content-backed cache, splits
 * it into an array and logs it. If the stored value is empty, or the lookup throws, it returns
 * LbsManager's default addresses instead. A second method writes null under a cache key, and any
 * failure there is only logged.
 */
package com.netease.nimlib.net.dns.cache;

import app.strings.ReviewConfig;

import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ipc.cp.cache.ContentCache;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.net.lbs.LbsManager;

public class AddressIpcClient {
    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    private static AddressIpcClient instance = new AddressIpcClient();

    public static AddressIpcClient getInstance() {
        return instance;
    }

    public String[] getAddresses() {
        String[] addresses = null;
        // Any Throwable from the cache, including a missing context, is logged and swallowed, so
        // addresses stays null and the fallback below applies.
        try {
            String url = ContentCache.getInstance(
                    SdkContext.getContext(),
                    ReviewConfig.decodeString("RMQ")
            ).getValue(
                    ReviewConfig.decodeString("OI]cKIXcEPPcPMROW"),
                    null
            );
            if (!TextUtils.isEmpty(url)) {
                addresses = url.split(ReviewConfig.decodeString("?"));
                Logger.info(ReviewConfig.decodeString("MTG1GT kixEppPmrowJvsqPFW hexeA").concat(url));
            }
        } catch (Throwable th) {
            Logger.error(shiftDecode("kixEppRswEggiwwJvsqPFW xlvsykl MTG1GT ivvsv"), th);
            th.printStackTrace();
        }
        // Null here means the stored value was empty or reading failed; both cases return the
        // defaults rather than an empty array.
        return addresses == null ? LbsManager.getInstance().getDefaultAddresses() : addresses;
    }

    public void clearAddresses() {
        try {
            ContentCache.getInstance(
                    SdkContext.getContext(),
                    ReviewConfig.decodeString("RMQ")
            ).saveValue(
                    ReviewConfig.decodeString("OI]cGLERKIcRSWcHP"),
                    null
            );
            Logger.info(ReviewConfig.decodeString("MTG1GT glerkiPFWRswEggiww hsri"));
        } catch (Throwable th) {
            // Failures are logged and printed but not rethrown, so callers cannot tell whether the
            // entry was cleared.
            Logger.error(shiftDecode("mrzsoi glerkiPFWRswEggiww xlvsykl MTG1GT ivvsv"), th);
            th.printStackTrace();
        }
    }

    // Shifts every printable ASCII character back by 4 within the 33..126 range.
    private static String shiftDecode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int ch = encoded.charAt(i);
            if (ch <= 127 && ch >= 33) {
                // Subtracting 37 is subtracting 33 to rebase at zero and 4 more for the shift; for
                // code 33 this gives -4, wrapped below to 90, then 90 + 33 = 123.
                ch -= 37;
                int shifted = ch % 94;
                // Java's % keeps the sign of the dividend, so a negative remainder has to be moved
                // back into 0..93.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return new String(chars);
    }
}
