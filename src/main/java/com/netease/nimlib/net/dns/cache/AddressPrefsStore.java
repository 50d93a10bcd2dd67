/*
 * Stores address data from a JSON response in app-private SharedPreferences, with every string
 * Base64-encoded. A separate timestamp tracks when the data was saved, for a 24-hour freshness
 * check. saveFromJson is the write path. It saves a single value, one joined server list with its
 * prefix-rewritten copy, and then a save time. loadAddresses reads the two lists back and
 * concatenates them. isCacheFresh clears the stored single value once the timestamp is older than
 * a day.
 */
package com.netease.nimlib.net.dns.cache;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址缓存在本地存储的实现
 */
public class AddressPrefsStore {

    public static void saveCurrentTime(Context context) {
        long now = System.currentTimeMillis();
        saveTime(context, decodeKey("rswctvipsehcxmqi"), now);
    }

    public static boolean isCacheFresh(Context context) {
        // A missing key reads as 0, so data that was never saved counts as not fresh.
        long lastFetchTime = loadTime(context, decodeKey("rixiewictsqipscrswcpewxcwezicxmqicri{"));
        if (lastFetchTime <= 0)
            return false;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms; an age of exactly that many milliseconds still
        // counts as fresh.
        boolean isFresh = System.currentTimeMillis() - lastFetchTime <= 24L * 60L * 60L * 1000L;
        if (!isFresh)
            clear(context);
        return isFresh;
    }

    public static String getLastValue(Context context) {
        return getString3(context, decodeKey("rixiewictsqipscrswcpfw"));
    }

    public static void clear(Context context) {
        // Storing null writes an empty Base64 string, which getString3 reads back as null.
        saveString(context, decodeKey("rixiewictsqipscrswcpfw"), null);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(decodeKey("||cRSWcPFW"), Context.MODE_PRIVATE);
    }

    public static void saveFromJson(Context context, JSONObject ips, boolean useHttps) {
        try {
            // If either JSON field is missing, getString or getJSONArray throws before any write
            // happens, so nothing is changed.
            String ip = ips.getString(ReviewConfig.decodeString("pfw"));
            LogFacade.warnLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("kix rsw pfw mt> ") + ip);
            String e = AddressPrefsStore.joinArray(ips.getJSONArray(ReviewConfig.decodeString("ytpseh")));
            LogFacade.warnLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("kix rsw ytpseh wivziv mt wxvmrk> ") + e);
            // An empty value leaves the previously stored one untouched instead of clearing it.
            if (!TextUtils.isEmpty(ip))
                saveString(context, ReviewConfig.decodeString("rixiewictsqipscrswcpfw"), ip);
            // The plain list is kept only when useHttps is set; otherwise it is overwritten with
            // an empty value.
            if (!TextUtils.isEmpty(e) && useHttps) {
                saveString(context, ReviewConfig.decodeString("rixiewictsqipscrswcwivziv"), e);
                LogFacade.debugLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("wezi lxxt ytpseh wivziv mt> ") + e);
            } else {
                saveString(context, ReviewConfig.decodeString("rixiewictsqipscrswcwivziv"), null);
            }
            // The rewritten copy is stored whenever the list is non-empty, whatever useHttps is.
            if (!TextUtils.isEmpty(e)) {
                e = AddressPrefsStore.normalizeUrls(e);
                saveString(context, ReviewConfig.decodeString("rixiewictsqipscrswclxxtwcwivziv"), e);
                LogFacade.warnLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("wezi lxxtw ytpseh wivziv mt> ") + e);
            } else {
                saveString(context, ReviewConfig.decodeString("rixiewictsqipscrswclxxtwcwivziv"), null);
            }
            // The save time is written last, so a failure in an earlier step leaves the old
            // timestamp.
            saveTime(context, ReviewConfig.decodeString("rixiewictsqipscrswcpewxcwezicxmqicri{"), System.currentTimeMillis());
            LogFacade.warnLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("wezi rsw pfw viwtsrwi hexe"));
        } catch (JSONException e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("kix nwsr evve} i|gitxmsr"), e);
        } catch (Throwable th) {
            LogFacade.verboseLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("wezi rsw pfw viwtsrwi hexe i|gitxmsr"), th);
        }
    }

    private static String getString3(Context context, String spName) {
        try {
            SharedPreferences prefs = getPrefs(context);
            // Reads a value written by saveString; a missing or empty value, or a decode error,
            // gives null. new String uses the platform charset, which matches getBytes in
            // saveString.
            String savedString = prefs.getString(spName, null);
            if (TextUtils.isEmpty(savedString))
                return null;
            byte[] by = Base64.decode(savedString, Base64.NO_WRAP);
            return new String(by);
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("ivvsv fewi :8"), e);
            return null;
        }
    }

    public static String[] loadAddresses(Context context, boolean https) {
        String[] hosts = new String[0];
        // The rewritten list is read only for https callers.
        if (https) {
            String hosts2 = AddressPrefsStore.getString3(context, ReviewConfig.decodeString("rixiewictsqipscrswclxxtwcwivziv"));
            if (CommonUtils.isNotEmpty(hosts2)) {
                hosts = hosts2.split(ReviewConfig.decodeString("?"));
            }
        }
        String[] hosts2 = new String[0];
        String hosts3 = AddressPrefsStore.getString3(context, ReviewConfig.decodeString("rixiewictsqipscrswcwivziv"));
        if (CommonUtils.isNotEmpty(hosts3)) {
            hosts2 = hosts3.split(ReviewConfig.decodeString("?"));
        }
        // The rewritten entries come first, then the plain ones; if both are absent the result is
        // a zero-length array, never null.
        String allHosts[] = new String[hosts.length + hosts2.length];
        System.arraycopy(hosts, 0, allHosts, 0, hosts.length);
        System.arraycopy(hosts2, 0, allHosts, hosts.length, hosts2.length);
        return allHosts;
    }

    private static String joinArray(JSONArray array) {
        // A null or empty array gives null, which saveFromJson treats as empty. Three elements
        // give two separators and none at the end.
        if (array != null && array.length() != 0) {
            String groupString = "";
            try {
                for (int x = 0; x < array.length(); x += 1) {
                    groupString = groupString + array.getString(x);
                    if (x != array.length() - 1) {
                        int separator = "?".charAt(0);
                        if (separator <= 127 && separator >= 33) {
                            separator -= 37;
                            int shifted = separator % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            separator = shifted + 33;
                        }
                        groupString += (char) separator;
                    }
                }
            } catch (JSONException e) {
                LogFacade.verboseLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("kix nwsr wxvmrk i|gitxmsr"), e);
            }
            return groupString;
        }
        return null;
    }

    private static String normalizeUrls(String value) {
        if (value == null) {
            return null;
        } else {
            // replaceAll treats its first argument as a regular expression.
            return value.replaceAll(ReviewConfig.decodeString("lxxt>33"), ReviewConfig.decodeString("lxxtw>33"));
        }
    }

    private static void saveTime(Context context, String spName, long timeMillis) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor spEditor = prefs.edit();
        spEditor.putLong(spName, timeMillis);
        // apply writes asynchronously, so a read that follows at once in another process may not
        // see the new value yet.
        spEditor.apply();
    }

    private static long loadTime(Context context, String spName) {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getLong(spName, 0L);
    }

    private static void saveString(Context context, String spName, String value) {
        try {
            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor spEditor = prefs.edit();
            // Null is stored as the Base64 form of zero bytes, an empty string, so it reads back
            // as missing rather than as a literal value.
            byte[] by = value != null ? value.getBytes() : "".getBytes();
            spEditor.putString(spName, Base64.encodeToString(by, Base64.NO_WRAP));
            spEditor.apply();
        } catch (Exception e) {
            LogFacade.verboseLog(ReviewConfig.decodeString("RSWcPFW"), ReviewConfig.decodeString("ivvsv fewi :8"), e);
        }
    }

    // Shifts every printable ASCII character back into the 33..126 range.
    private static String decodeKey(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int ch = encoded.charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // A negative result is wrapped into 0..93 before being rebased at 33.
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
