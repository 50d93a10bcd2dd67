package app.report;

import device2.DeviceInfo2;
import app.strings.ReviewConfig;
import app.ui8.ViewTreeHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import qOg.m3_2;

import unnamed.StringHelper;

// Sorts the supplied params, joins them as "key=value" pairs separated by "&", and stores
// a value derived from that list and the device key under an extra entry.
public final class SignedParams {

    public static TreeMap buildSignedQuery(HashMap params) {
        // TreeMap orders keys naturally, so equal params always join in the same order; keys must
        // be mutually comparable Strings and non-null.
        TreeMap sorted = new TreeMap<>();
        sorted.putAll(params);

        StringBuilder joined = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) sorted.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // Entries with a null value are left out of the joined string.
            if (!m3_2.a7p(key) && value != null) {
                joined.append(key + "=" + value + "&");
            }
        }
        // Drops the trailing "&", clamped at 0 for an empty list. Example: {b=2, a=1} joins to
        // "a=1&b=2".
        int trimmedLen = joined.length() - 1;
        joined.setLength(trimmedLen < 0 ? 0 : trimmedLen);
        String paramString = joined.toString();

        String deviceKey = DeviceInfo2.requireConfig().signKey;

        // Prefix "&" unless the key already starts with the marker.
        if (!deviceKey.startsWith(ReviewConfig.decodeString("*"))) {
            deviceKey = "&".concat(deviceKey);
        }

        String signed = StringHelper.combine(paramString, deviceKey);
        byte[] bytes = signed.getBytes(qOg.g.aK);
        String digest = ViewTreeHelper.toHexDigest(bytes);

        // A caller entry under this key is joined into the string, then overwritten by the digest.
        sorted.put(ReviewConfig.decodeString("wmkr"), digest);
        return sorted;
    }
}
