/*
 * Keeps an ordered list of server addresses for one address type and hands them out one at a time
 * for connection attempts. The list is built from JSON cached in app preferences and from
 * responses delivered to a callback registered with LbsManager, and each JSON that parses is
 * written back to that cache. Callers take the address at the current index with
 * selectNextAddress, report a failure with switchAddress to move on, and get null once the index
 * passes the end. A new list resets the index and, if selection had run out, calls activateSession
 * on PushManager. The methods that read or change the index, list, exhaustion flag and last
 * attempt synchronize on the instance.
 */
package com.netease.nimlib.push.cache;

import static strings.StringCipher.decodeString;

import android.text.TextUtils;
import android.util.Pair;

import androidx.appcompat.widget.DB;

import com.netease.nim.highavailable.NativeHighAvailableGetLbsResponseCallback;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.biz.AppPreferences;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.NetworkHelper;
import com.netease.nimlib.push.PushManager;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsAddress.AddressType;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractLbsSelector {
    private final String logTag;

    /**
     * 可用的地址列表
     */
    protected final List<LbsAddress> addresses;

    /**
     * 当前选到的索引
     */
    private int currentIndex;

    /**
     * 所有地址是否都用过了
     */
    private boolean exhausted;

    /**
     * Host and port pairs reported through addFailedAddress; Pair equality compares both parts, so
     * repeat reports of one endpoint are stored once.
     */
    private final Set<Pair<String, Integer>> failedAddresses;

    private final Set<Pair<String, Integer>> pendingAddresses;

    /**
     * 本次发起的建联尝试
     */
    private Pair<Pair<String, Integer>, Long> lastAttempt;


    /**
     * getAddressType is called here before any subclass constructor body runs, so an override must
     * not depend on subclass fields; DefaultLbsSelector returns a constant.
     */
    public AbstractLbsSelector() {
        currentIndex = 0;
        addresses = new ArrayList<>();
        exhausted = false;
        failedAddresses = new HashSet<>();
        pendingAddresses = new HashSet<>();
        lastAttempt = new Pair<>(null, 0L);
        logTag = decodeString("PmroRi|xGeglic") + getAddressType();

        // init addresses
        String lastLbsJson = AppPreferences.getPreferences().getString(preferenceKey(), decodeString(""));
        LogFacade.debugLog(logTag, decodeString("srKixPfwViwtsrwi jvsq gegli>") + lastLbsJson);
        // An empty cache leaves the list empty, and a subclass constructor can then add its own
        // entries.
        if (!TextUtils.isEmpty(lastLbsJson)) {
            updateAddresses(lastLbsJson);
        }
        // 结果回调
        LbsManager.getInstance().registerCallback(new NativeHighAvailableGetLbsResponseCallback() {
            @Override
            public void onGetLbsResponse(int responseCode, String lbsJsonData) {
                LogFacade.debugLog(logTag, String.format(decodePrintable("srKixPfwViwtsrwi> )w )w"), responseCode, lbsJsonData));
                // Only codes 200 and 0 replace the list; other codes keep the current addresses
                // and the cached JSON.
                if (responseCode == 200 || responseCode == 0) {
                    updateAddresses(lbsJsonData);
                }
            }
        });
    }

    public abstract AddressType getAddressType();

    /**
     * The key combines address type and app key, so each type and app keeps its own cached JSON.
     */
    private String preferenceKey() { return getAddressType() + decodePrintable("cGeglihPfwViwtsrwic") + SdkContext.getAppKey();}

    /**
     * 选择下一可用地址
     *
     * @return result
     */
    public LbsAddress selectNextAddress() {
        synchronized (this) {
            try {
                if (CollectionUtils.isEmpty(addresses)) {
                    LogFacade.verboseLog(logTag, String.format(decodePrintable("kixGyvvirxPmro> )w )w"), null, currentIndex));
                    return null;
                }

                // The index is not advanced on success; only switchAddress or an unusable entry
                // moves it. Since isAddressUsable returns true, the loop stops on its first pass
                // whenever the index is below the size. With three addresses and index 3 it sets
                // exhausted and returns null, and keeps doing so until updateAddresses resets the
                // index.
                while (true) {
                    if (currentIndex < addresses.size()) {
                        final LbsAddress lbs = addresses.get(currentIndex % addresses.size());
                        final Pair<String, Integer> key = makePair(lbs.host, lbs.port);

                        if (!isAddressUsable(lbs, key, false)) {
                            LogFacade.verboseLog(logTag, String.format(decodePrintable("kixGyvvirxPmro womt> )w )w"), lbs, currentIndex));
                            ++currentIndex;
                            continue;
                        }
                        break;
                    }
                    LogFacade.verboseLog(logTag, String.format(decodePrintable("kixGyvvirxPmro geglihPmrow rypp> )w"), currentIndex));
                    exhausted = true;
                    return null;
                }

                // The index is below the size here, so the modulo yields the index itself.
                final LbsAddress selected = addresses.get(currentIndex % addresses.size());
                selected.setType(getAddressType());
                selected.setInUse(false);
                // lastUsedMs is set from the AbTestPrefs minimum delay, not from a clock reading.
                selected.setLastUsedMs(AbTestPrefs.getMinDelayMs());
                LogFacade.debugLog(logTag, String.format(decodePrintable("kixGyvvirxPmro> )w )w"), selected, currentIndex));
                return selected;
            } catch (Exception e) {
                LogFacade.verboseLog(logTag, decodePrintable("kixGyvvirxPmro"), e);
            }
        }
        return null;
    }

    /**
     * 更新可用地址列表
     *
     * @param lbsLines lines
     */
    public synchronized void updateAddresses(String lbsLines) {
        LogFacade.debugLog(logTag, decodeString("srKixPfwViwtsrwi fijsvi ythexi>") + CollectionUtils.describe(addresses));
        try {
            // Entries go into a separate list first, so a parse error or a bad entry, caught
            // below, leaves the current list, index and cached JSON unchanged.
            final List<LbsAddress> merged = new ArrayList<>();

            final JSONObject container = new JSONObject(lbsLines);
            final JSONObject data = container.optJSONObject(decodeString("gsqqsr"));
            // A missing object or a missing array for this type gives an empty list, which still
            // replaces the current addresses and is cached.
            if (data != null) {
                final JSONArray reason = data.optJSONArray(getAddressType().getKey());
                if (reason != null) {
                    for (int i = 0; i < reason.length(); i++) {
                        merged.add(new LbsAddress(reason.getString(i)));
                    }
                }
            }

            // The raw JSON is stored rather than the parsed list, so the constructor rebuilds the
            // list through this same method.
            AppPreferences.getPreferences()
                    .edit()
                    .putString(preferenceKey(), lbsLines)
                    .commit();

            // activateSession runs before the list is replaced. The flag is then cleared and the
            // index reset, so the next selectNextAddress starts at the first new entry.
            if (exhausted) {
                PushManager.getInstance().activateSession();
                LogFacade.debugLog(logTag, String.format(shiftPrintable("srKixPfwViwtsrwi xs viwixXgtPmroJempGsyrx> )w"), exhausted));
            }
            exhausted = false;
            currentIndex = 0;

            addresses.clear();
            addresses.addAll(merged);
            // Clearing lastAttempt means the next markAttempt stores a fresh time even for an
            // endpoint already tried.
            lastAttempt = new Pair<>(null, 0L);
        } catch (Throwable e) {
            LogFacade.verboseLog(logTag, shiftPrintable("srKixPfwViwtsrwi>") + lbsLines, e);
        }
        LogFacade.debugLog(logTag, shiftPrintable("srKixPfwViwtsrwi ejxiv ythexi>") + CollectionUtils.describe(addresses));
    }

    private static Pair<String, Integer> makePair(String host, int port) {
        return new Pair<>(host, port);
    }

    /**
     * 记录即将发起的连接尝试
     *
     * @param host address
     * @param port port
     */
    public synchronized void markAttempt(String host, int port) {
        LogFacade.debugLog(logTag, String.format(decodeString("srPmroRi|xGsrrigxWyggiih> )w )w"), host, port));
        final Pair<String, Integer> current = makePair(host, port);
        final long mill = DateUtils2.getTimeMillis();
        // A repeated attempt on the same host and port keeps the first timestamp, so
        // lastAttempt.second marks when the run of attempts on that endpoint began; attempts at
        // times 1000 and 5000 on one endpoint leave 1000.
        if (current.equals(lastAttempt.first)) {
            LogFacade.debugLog(logTag, String.format(decodeString("srPmroRi|xGsrrigxWyggiih> )w )w 1B )w"), current, lastAttempt.second, mill));
        } else {
            // 保存本次尝试
            lastAttempt = new Pair<>(current, mill);
        }
    }

    /**
     * 切换下一可用地址
     *
     * @param lbs address expected at the current index
     */
    public synchronized void switchAddress(final LbsAddress lbs) {
        LogFacade.debugLog(logTag, decodeString("srPmroRi|xGsrrigxJempih>") + lbs);
        // A failure for an address that is no longer current is ignored, for example one reported
        // before a list update or after an earlier switch. Once the index has passed the end, the
        // modulo wraps: with three addresses and index 3, the entry at 0 is compared.
        if (CollectionUtils.isEmpty(addresses) || !addresses.get(currentIndex % addresses.size()).matches(lbs)) {
            LogFacade.verboseLog(logTag, String.format(decodeString("jempihPmro qmwqexgl> )w )w"), LbsAddress.toLogString(lbs), CollectionUtils.describe(addresses)));
            return;
        }
        // Failures while offline leave the index in place, so they do not push selection toward
        // exhaustion.
        if (NetworkHelper.isNetworkAvailable(SdkContext.getContext())) {
            // 仅在网络可用时切换
            ++currentIndex;
            LogFacade.debugLog(logTag, decodeString("srPmroRi|xGsrrigxJempih> pmroMrhi| ") + currentIndex);
        }
    }

    /**
     * 添加失败地址记录
     */
    public void addFailedAddress(final String host, int port) {
        LogFacade.debugLog(logTag, String.format(decodePrintable("vitsvxGsrrigxWyggiih> )w )w"), host, port));
        failedAddresses.add(makePair(host, port));
    }

    /**
     * 判断lbs是否可用，当前总是可用
     */
    private synchronized boolean isAddressUsable(LbsAddress lbs, Pair<String, Integer> key, boolean forReselection) {
        return true;
    }

    /**
     * 还原printable范围内经过偏移的字符
     */
    protected static String decodePrintable(String encoded) {
        // Characters outside codes 33 to 127, such as spaces, are copied unchanged. For the
        // others, the DB.hW result gets 94 added when it is negative, and then 33 is added back.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int ch = encoded.charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return new String(chars);
    }

    /**
     * 还原printable范围内偏移37的字符
     */
    private static String shiftPrintable(String encoded) {
        // Codes 33 to 127 are moved down by 37 and wrapped modulo 94 into 33 to 126. For example,
        // 40 becomes 3 and ends as 36, while 35 becomes -2, is raised to 92 and ends as 125; other
        // characters pass through unchanged.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int ch = encoded.charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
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
