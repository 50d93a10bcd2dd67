/*
 * Keeps the ordered list of long-link server addresses that the client tries, with the head of the
 * list as the current candidate. The list is first seeded from the configured default and backup
 * links, then replaced by addresses parsed from a server JSON response, which is also persisted in
 * app preferences and reloaded on construction. pickAddress discards unusable heads and returns
 * the first one that isUsable accepts, setting its timeouts. markConnected drops the head once it
 * has been used, and recordAttempt, blockAddress and throttleAddress feed the state that isUsable
 * checks. The methods that touch the list and the last-attempt record are synchronized on the
 * shared instance.
 */
package com.netease.nimlib.push.lbs;

import strings.StringDecoder;

import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.widget.DB;

import com.netease.nim.highavailable.HighAvailableLBSService;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.biz.AppPreferences;
import com.netease.nimlib.config.ServerAddressConfig;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.push.net.lbs.LbsSettings;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LbsAddressCache {
    /**
     * Lazily created by getInstance and shared by every caller of that method.
     */
    private static LbsAddressCache instance;

    /**
     * Ordered candidates; index 0 is the address pickAddress returns, and entries are only removed
     * from the front until updateFromJson replaces the whole list.
     */
    private final List<LbsAddress> addresses;
    /**
     * The (domain, port) first recorded by recordAttempt and the time in milliseconds it was
     * recorded; starts as (null, 0) so that no real pair matches it.
     */
    private Pair<Pair<String, Integer>, Long> lastAttempt;
    /**
     * Addresses that stay usable but get the connect timeout from isUsable; entries are never
     * removed.
     */
    private final Set<Pair<String, Integer>> throttledAddresses;
    /**
     * Addresses that isUsable rejects for the life of this instance; entries are never removed.
     */
    private final Set<Pair<String, Integer>> blockedAddresses;
    /**
     * False until markConnected removes a matching head; it selects which timeouts pickAddress
     * applies and is reset by each updateFromJson.
     */
    private boolean connectedOnce;
    private final ConfigHolder strategy;

    public LbsAddressCache() {
        addresses = new ArrayList<>();
        lastAttempt = new Pair<>(null, 0L);
        throttledAddresses = new HashSet<>();
        blockedAddresses = new HashSet<>();
        connectedOnce = false;
        strategy = ConfigHolder.getInstance();

        // The default link goes first so it is tried before any backup link.
        addresses.add(new LbsAddress(ServerAddressConfig.getDefaultLink()));

        if (ServerAddressConfig.getDefaultLinkBackup() != null) {
            for (String defLinkBackup : ServerAddressConfig.getDefaultLinkBackup()) {
                addresses.add(new LbsAddress(defLinkBackup));
            }
        }

        //输出server配链配置
        LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("mw\\W^ geglihPmrow>") + CollectionUtils.describe(addresses));

        // A saved response, if present, replaces the default and backup links built above, as long
        // as it yields at least one address.
        String prefKey = buildPrefKey();
        String saved = AppPreferences.prefs().getString(prefKey, StringDecoder.decodeString(""));
        LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("srKixPfwViwtsrwi jvsq gegli>") + saved);
        if (!TextUtils.isEmpty(saved)) {
            updateFromJson(saved);
        }
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static LbsAddressCache getInstance() {
        if (instance == null) {
            instance = new LbsAddressCache();
        }
        return instance;
    }

    /**
     * The key is a constant prefix followed by the app key, so each app key keeps its own saved
     * response.
     */
    private static String buildPrefKey() {
        StringBuilder builder = new StringBuilder();
        // Decodes the key prefix inline
        char[] chars = new char[18];
        for (int i = 0; i < 18; i++) {
            int ch = "GeglihPfwViwtsrwic".charAt(i);
            // Only printable ASCII from 33 to 127 is transformed; other characters are copied
            // unchanged.
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // A negative result is wrapped by adding 94, so the value stays in 0..93 before
                // the 33 offset is added back.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return builder.append(new String(chars)).append(SdkContext.getAppKey()).toString();
    }

    /**
     * android.util.Pair compares both members in equals and hashCode, so these pairs work as set
     * members and in the lastAttempt comparisons.
     */
    private static Pair<String, Integer> makePair(String domain, int port) {
        return new Pair<>(domain, port);
    }

    /**
     * Returns null when the list is empty, which can happen after every address has been discarded
     * or removed by markConnected.
     */
    public synchronized LbsAddress pickAddress() {
        while (true) {
            while (true) {
                if (CollectionUtils.isEmpty(addresses)) {
                    LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("kixGyvvirxPmro rypp"));
                    return null;
                }

                LbsAddress address = addresses.get(0);
                // isUsable is called without IP-family filtering, so here only blocked addresses
                // and the refresh-interval check can reject the head.
                if (isUsable(address, address.host, address.port, false, false)) {
                    address.setActive(true);
                    // Before the first successful use, and when the strategy enables fallback, the
                    // connect timeout is used; otherwise secondary addresses get the check
                    // interval, other types the request timeout, and a handshake timeout is also
                    // set.
                    if (!connectedOnce && strategy.isFallbackEnabled()) {
                        address.setTimeout(strategy.getConnectTimeout());
                    } else {
                        if (address.getType() == LbsAddress.AddressType.SECONDARY) {
                            address.setTimeout(strategy.getCheckInterval());
                        } else {
                            address.setTimeout(strategy.getRequestTimeout());
                        }
                        address.setHandshakeTimeout(strategy.getHandshakeTimeout());
                    }
                    LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("kixGyvvirxPmro> ") + address);
                    return address;
                }

                // A rejected head is removed for good, so the next loop pass examines the
                // following address.
                addresses.remove(0);
            }
        }
    }

    public synchronized void updateFromJson(String json) {
        LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("srKixPfwViwtsrwi>") + json);
        LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("srKixPfwViwtsrwi fijsvi ythexi>") + CollectionUtils.describe(addresses));
        // Reset before parsing, so even a response that fails to parse sends the next pick back to
        // the first-connection timeout.
        connectedOnce = false;

        try {
            // A missing nested object ends the method here, leaving the address list and the saved
            // response unchanged.
            JSONObject jo = new JSONObject(json).optJSONObject(StringDecoder.decodeString("gsqqsr"));
            if (jo == null) {
                return;
            }
            List<LbsAddress> newAddrs = null;
            try {
                JSONArray primaryArr = jo.optJSONArray(StringDecoder.decodeString("pmro"));
                JSONArray secondaryArr = jo.optJSONArray(StringDecoder.decodeString("{ifpmro"));
                JSONArray tertiaryArr = jo.optJSONArray(StringDecoder.decodeString("uymgpmro"));
                // Each of the three arrays holds address strings; every entry becomes an
                // LbsAddress tagged with its array's type, and a missing or empty array yields an
                // empty list.
                List<LbsAddress> primaryAddrs = new ArrayList<>();
                if (primaryArr != null && primaryArr.length() > 0) {
                    for (int i = 0; i < primaryArr.length(); ++i) {
                        LbsAddress addr = new LbsAddress(primaryArr.getString(i));
                        addr.setType(LbsAddress.AddressType.PRIMARY);
                        primaryAddrs.add(addr);
                    }
                }

                List<LbsAddress> secondaryAddrs = new ArrayList<>();
                if (secondaryArr != null && secondaryArr.length() > 0) {
                    for (int i = 0; i < secondaryArr.length(); ++i) {
                        LbsAddress addr = new LbsAddress(secondaryArr.getString(i));
                        addr.setType(LbsAddress.AddressType.SECONDARY);
                        secondaryAddrs.add(addr);
                    }
                }

                List<LbsAddress> tertiaryAddrs = new ArrayList<>();
                if (tertiaryArr != null && tertiaryArr.length() > 0) {
                    for (int i = 0; i < tertiaryArr.length(); ++i) {
                        LbsAddress addr = new LbsAddress(tertiaryArr.getString(i));
                        addr.setType(LbsAddress.AddressType.TERTIARY);
                        tertiaryAddrs.add(addr);
                    }
                }

                // The stored A/B identifier is read as the ratio configuration that controls how
                // the typed lists are merged.
                String ratioConfig = AbTestPrefs.getStoredIdentifier();

                if (TextUtils.isEmpty(ratioConfig)) {
                    // Without a ratio config, the primary addresses are used below
                    newAddrs = new ArrayList<>();
                } else {
                    // Missing keys give a ratio of 0, which excludes that list from the merge.
                    Map<String, Integer> ratios = parseIntMap(ratioConfig);
                    Integer primaryCount = ratios.get(StringDecoder.decodeString("xgt"));
                    int primaryRatio = primaryCount == null ? 0 : primaryCount;
                    Integer secondaryCount = ratios.get(StringDecoder.decodeString("{ifwsgoix"));
                    int secondaryRatio = secondaryCount == null ? 0 : secondaryCount;
                    Integer tertiaryCount = ratios.get(StringDecoder.decodeString("uymg"));

                    // The tertiary ratio is passed as 0, so tertiary addresses never enter the
                    // merged list; their count is only logged.
                    newAddrs = mergeByRatio(
                            primaryAddrs,
                            secondaryAddrs,
                            tertiaryAddrs,
                            primaryRatio, secondaryRatio, 0
                    );
                    LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(
                            StringDecoder.decodeString("gsqfmriPmrowG}gpmg> xgt,)w- {ifwsgoix,)w- uymg,)w-\n)w"),
                            primaryCount, secondaryCount, tertiaryCount,
                            CollectionUtils.join(newAddrs, StringDecoder.decodeString("0"), new CollectionUtils.Transformer() {
                                @Override
                                public Object transform(Object value) {
                                    return formatAddress((LbsAddress) value);
                                }

                                public String formatAddress(LbsAddress addr) {
                                    // Decodes the format string inline
                                    char[] chars = new char[6];
                                    for (int i = 0; i < 6; i++) {
                                        int ch = ")w,)w-".charAt(i);
                                        if (ch <= 127 && ch >= 33) {
                                            int shifted = DB.hW(ch, 33, 4, 94);
                                            if (shifted < 0) {
                                                shifted += 94;
                                            }
                                            ch = shifted + 33;
                                        }
                                        chars[i] = (char) ch;
                                    }
                                    return String.format(new String(chars), addr.getType(), addr.getPort());
                                }
                            })));
                }

                // Covers both an absent ratio config and ratios that select nothing, for example
                // every count 0, by falling back to the primary addresses alone.
                if (newAddrs.isEmpty()) {
                    newAddrs = new ArrayList<>(primaryAddrs);
                    LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(
                            StringDecoder.decodeString("jeppfego xs xgtPmroEhhviwwiw> gsrjmk,)w- )w"),
                            ratioConfig,
                            CollectionUtils.join(newAddrs, StringDecoder.decodeString("0"), new CollectionUtils.Transformer() {
                                @Override
                                public Object transform(Object value) {
                                    return formatAddress((LbsAddress) value);
                                }

                                public String formatAddress(LbsAddress addr) {
                                    // Decodes the format string inline
                                    char[] chars = new char[6];
                                    for (int i = 0; i < 6; i++) {
                                        int ch = ")w,)w-".charAt(i);
                                        if (ch <= 127 && ch >= 33) {
                                            int shifted = DB.hW(ch, 33, 4, 94);
                                            if (shifted < 0) {
                                                shifted += 94;
                                            }
                                            ch = shifted + 33;
                                        }
                                        chars[i] = (char) ch;
                                    }
                                    return String.format(new String(chars), addr.getType(), addr.getPort());
                                }
                            })));
                }
            } catch (Throwable parseError) {
                LogFacade.errorLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(StringDecoder.decodeString("srKixPfwViwtsrwi gexgl Xlvs{efpi> )w"), json), parseError);
            }

            // When nothing was produced, the current list and the previously saved response are
            // both kept.
            if (CollectionUtils.isEmpty(newAddrs)) {
                LogFacade.errorLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(StringDecoder.decodeString("srKixPfwViwtsrwi pmroEhhviwwiw mwIqtx}> )w"), json));
                return;
            }

            addresses.clear();
            addresses.addAll(newAddrs);
            // commit writes synchronously, so the response is on disk before this method returns,
            // and the constructor will reload it next time.
            AppPreferences.prefs().edit().putString(buildPrefKey(), json).commit();
            // Cleared so an attempt recorded against the old list cannot trigger the refresh check
            // in isUsable for the new one.
            lastAttempt = new Pair<>(null, 0L);
        } catch (Throwable tr) {
            LogFacade.errorLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("srKixPfwViwtsrwi>") + json, tr);
        }

        LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("srKixPfwViwtsrwi ejxiv ythexi>") + CollectionUtils.describe(addresses));
    }

    /**
     * Adding the same pair twice has no further effect because the set ignores duplicates.
     */
    public void blockAddress(String domain, int port) {
        LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(StringDecoder.decodeString("vitsvxGsrrigxXmqisyx> )w )w"), domain, port));
        blockedAddresses.add(makePair(domain, port));
    }

    /**
     * Throttled addresses are not skipped; isUsable only sets the connect timeout on them.
     */
    public void throttleAddress(String domain, int port) {
        LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(StringDecoder.decodeString("vitsvxGsrrigxWyggiih> )w )w"), domain, port));
        throttledAddresses.add(makePair(domain, port));
    }

    /**
     * Expects a JSON array of objects, each carrying a type name and an integer count; entries
     * with an empty name are skipped, a missing count becomes 0, and a later duplicate name
     * overwrites an earlier one.
     */
    private static Map<String, Integer> parseIntMap(String json) {
        Map<String, Integer> res = new HashMap<>();

        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); ++i) {
                JSONObject obj = array.getJSONObject(i);
                String key = obj.optString(StringDecoder.decodeString("x}ti"));
                if (!TextUtils.isEmpty(key)) {
                    int val = obj.optInt(StringDecoder.decodeString("gsyrx"));
                    res.put(key, val);
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
            LogFacade.errorLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(StringDecoder.decodeString("tevwiXsWmqtpiQet i|gitxmsr> )w"), json), je);
        }

        return res;
    }

    /**
     * Only the first attempt on a given pair is timestamped; repeated calls for the same pair keep
     * the original time, so isUsable measures how long that pair has been current.
     */
    public synchronized void recordAttempt(String domain, int port) {
        LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(StringDecoder.decodeString("srUymgoGsrrigxWyggiih> )w )w"), domain, port));
        Pair<String, Integer> pair = makePair(domain, port);
        long now = DateUtils2.getTimeMillis();
        if (pair.equals(lastAttempt.first)) {
            LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(StringDecoder.decodeString("srUymgoGsrrigxWyggiih> )w )w 1B )w"), pair, lastAttempt.second, now));
        } else {
            // A different pair replaces the record and restarts the clock.
            lastAttempt = new Pair<>(pair, now);
        }
    }

    /**
     * Removes the head only when it matches addr, so a stale or out-of-order report cannot drop a
     * different address; a mismatch is only logged.
     */
    public synchronized void markConnected(LbsAddress addr) {
        LogFacade.debugLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("srUymgoGsrrigxJempih>") + addr);
        if (!CollectionUtils.isEmpty(addresses) && addresses.get(0).matches(addr)) {
            addresses.remove(0);
            // Once set, pickAddress switches from the first-connection timeout to the per-type
            // timeouts.
            if (!connectedOnce) {
                connectedOnce = true;
            }
        } else {
            LogFacade.errorLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(StringDecoder.decodeString("jempihPmro qmwqexgl> )w )w"),
                    LbsAddress.describe(addr),
                    CollectionUtils.describe(addresses)));
        }
    }

    /**
     * Checks run in order: blocked, then IP family, then the refresh interval; a throttled address
     * still passes but gets a connect timeout.
     */
    public synchronized boolean isUsable(LbsAddress addr, String domain, int port, boolean enableIP, boolean isConnected) {
        Pair<String, Integer> pair = makePair(domain, port);
        if (blockedAddresses.contains(pair)) {
            LogFacade.errorLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), StringDecoder.decodeString("kixGyvvirxPmro womt> ") + addr);
            return false;
        }

        // With IP filtering on, the domain must be a literal of the configured family; any family
        // other than the IPv4 and IPv6 values skips the check.
        if (enableIP) {
            String dom = pair.first;
            HighAvailableLBSService.AddressFamily addressFamily = LbsSettings.getInstance().toAddressFamily();
            if (addressFamily == HighAvailableLBSService.AddressFamily.kIPV4) {
                if (!AddressResolver.isIpv4(dom)) {
                    return false;
                }
            } else if (addressFamily == HighAvailableLBSService.AddressFamily.kIPV6) {
                if (!AddressResolver.isIpv6(dom)) {
                    return false;
                }
            }
        }


        long now = DateUtils2.getTimeMillis();
        // Only the pair recorded by recordAttempt is time-checked; for example, recorded at 1000
        // ms with a 60000 ms interval, a check at 61000 ms gives a span of 60000, which triggers a
        // refresh and rejects the address.
        if (pair.equals(lastAttempt.first)) {
            long span = now - lastAttempt.second;
            long interval = strategy.getRefreshInterval();
            if (span >= interval) {
                LogFacade.errorLog(StringDecoder.decodeString("UymgoGsrrigxPmroGegli"), String.format(StringDecoder.decodeString("kixGyvvirxPmro wyggiihPmroXxp> )w B )w )w"),
                        span, interval, pair));
                LbsManager.getInstance().refresh();
                return false;
            }
        }

        if (throttledAddresses.contains(pair)) {
            addr.setTimeout(strategy.getConnectTimeout());
        }

        return true;
    }

    /**
     * Takes addresses in rounds, up to each list's ratio per round and in primary, secondary,
     * tertiary order. For example, primary [A, B, C] and secondary [D] with ratios 2 and 1 give A,
     * B, D in the first round and C in the second, so the result is [A, B, D, C].
     */
    private static List<LbsAddress> mergeByRatio(
            List<LbsAddress> primaryAddrs,
            List<LbsAddress> secondaryAddrs,
            List<LbsAddress> tertiaryAddrs,
            int primaryRatio, int secondaryRatio, int tertiaryRatio
    ) {
        List<LbsAddress> res = new ArrayList<>();
        LinkedList<LbsAddress> primaryQueue = new LinkedList<>(primaryAddrs);
        LinkedList<LbsAddress> secondaryQueue = new LinkedList<>(secondaryAddrs);
        LinkedList<LbsAddress> tertiaryQueue = new LinkedList<>(tertiaryAddrs);

        // A list with ratio 0 or no entries starts finished and contributes nothing.
        boolean finishedPrimary = (primaryRatio == 0 || primaryQueue.isEmpty());
        boolean finishedSecondary = (secondaryRatio == 0 || secondaryQueue.isEmpty());
        boolean finishedTertiary = (tertiaryRatio == 0 || tertiaryQueue.isEmpty());

        while (!finishedPrimary || !finishedSecondary || !finishedTertiary) {
            if (!finishedPrimary) {
                // The last batch of a list may be smaller than its ratio; that list is marked
                // finished once its queue is drained.
                int count = Math.min(primaryRatio, primaryQueue.size());
                for (int i = 0; i < count; ++i) {
                    res.add(primaryQueue.poll());
                }
                finishedPrimary = primaryQueue.isEmpty();
            }

            if (!finishedSecondary) {
                int count = Math.min(secondaryRatio, secondaryQueue.size());
                for (int i = 0; i < count; ++i) {
                    res.add(secondaryQueue.poll());
                }
                finishedSecondary = secondaryQueue.isEmpty();
            }

            if (!finishedTertiary) {
                int count = Math.min(tertiaryRatio, tertiaryQueue.size());
                for (int i = 0; i < count; ++i) {
                    res.add(tertiaryQueue.poll());
                }
                finishedTertiary = tertiaryQueue.isEmpty();
            }
        }

        return res;
    }
}
