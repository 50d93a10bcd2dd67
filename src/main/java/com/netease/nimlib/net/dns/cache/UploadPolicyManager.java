/*
 * Supplies upload server addresses from two sources: an address store rebuilt from the JSON of an
 * HTTP GET saved through AddressPrefsStore, and a policy string fetched through TraceManager and
 * kept in AccountCache. getUploadHosts combines both. Reading the store can start a refresh
 * through scheduleFetch, which runs a RefreshTask inline or posts it to the shared handler.
 * Reading the policy can call requestPolicy when it is expired or unusable. A refresh tries the
 * saved address, then each address from ServerAddressConfig.getNosUploadLbs, until one fetch
 * returns 200; dirty, lastFetchTime and fetching decide when another is due.
 */
package com.netease.nimlib.net.dns.cache;

import strings.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.AccountCache;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.request.misc.PolicyRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.e.response.RawDataResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.config.ServerAddressConfig;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.fusionstorage.crossplatform.defines.Policy;
import com.netease.nimlib.fusionstorage.crossplatform.defines.StorageProvider;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.transfer.dns.GDCConfig;
import com.netease.nimlib.net.transfer.dns.defaults.DefaultServers;
import com.netease.nimlib.net.task.model.ResponseData;
import com.netease.nimlib.net.file.HttpConnectionUtils;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.model.EventScope;
import com.netease.nimlib.report.model.ReportPayload;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringAppender;
import unnamed.StringHelper;

/**
 * 上传策略管理器
 */
public class UploadPolicyManager {

    /**
     * Default handler from HandlerThreadManager; non-forced RefreshTasks are posted here, so
     * background refreshes run on its thread.
     */
    private Handler handler;

    /**
     * True when the store must be refetched; starts true, is set by invalidate and
     * refreshIfExpired, and is cleared only after applyPolicy gets a 200.
     */
    private boolean dirty;
    /**
     * Wall-clock time of the last refresh that ended with dirty false; it starts at 0, so the
     * first scheduleFetch treats it as more than an hour old.
     */
    private long lastFetchTime;
    private long lastCheckTime;
    /**
     * Reassigned only by initStore, at construction and after each successful fetch.
     */
    private ServerAddressStore store;

    /**
     * Set when a background RefreshTask is posted and cleared when a non-forced refresh finishes,
     * so scheduleFetch does not post another while one is pending.
     */
    private AtomicBoolean fetching;

    private boolean cleartextPermitted;

    private static UploadPolicyManager instance = new UploadPolicyManager();

    public static UploadPolicyManager getInstance() {
        return instance;
    }

    /**
     * dirty starts true so the first scheduleFetch refreshes; the store is built from saved or
     * default addresses before any fetch happens.
     */
    private UploadPolicyManager() {
        dirty = true;
        handler = HandlerThreadManager.getInstance().getDefaultHandler();
        fetching = new AtomicBoolean(false);
        // Cleartext permission is queried only on API 28 (P) and above; older versions are treated
        // as permitting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cleartextPermitted = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("mwWyttsvxLxxt>") + cleartextPermitted);
        } else {
            cleartextPermitted = true;
            LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("mwWyttsvxLxxt mw xvyi%"));
        }
        initStore(true);
    }

    /**
     * Static bridge so RefreshTask, which holds only a reference, can reach the private refresh.
     */
    public static void triggerRefresh(UploadPolicyManager manager, boolean args) {
        manager.refresh(args);
    }

    // 上一次请求策略的时间
    private long lastRequestTime = 0;

    /**
     * 向服务端请求策略信息，5分钟内只请求一次
     */
    public void requestPolicy() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastRequestTime < MS_IN_5MIN) {
            LogFacade.verboseLog(StringDecoder.decode("RSWcPFW"), String.format(StringDecoder.decode("womt viuyiwxRswTspmg}> )w 1 )w A )w @ )w"), now, lastRequestTime, now - lastRequestTime, (int) MS_IN_5MIN));
            return;
        }
        PolicyRequest request = new PolicyRequest(1);
        LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("viuyiwxRswTspmg}> ") + request);
        TraceManager.getInstance().send(new PacketCallback(request) {

            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);

                LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("viuyiwxRswTspmg} srViwypx> ") + response);
                // Only a successful RawDataResponse moves lastRequestTime; failed or other
                // responses leave the window open, so the next call sends again.
                if (response instanceof RawDataResponse) {
                    if (!response.isOk()) {
                        return;
                    }
                    // now was captured when the request was sent, not when the reply arrived, so
                    // the window counts from sending.
                    lastRequestTime = now;

                    RawDataResponse r = (RawDataResponse) response;
                    ChatRoomPacket p = r.getPacket3();
                    // Field 1 holds the lifetime in seconds and field 3 the policy JSON; an empty
                    // policy is dropped without touching the cache.
                    int expireSeconds = p.getInteger(1);
                    String cfg = p.getString(3);
                    if (TextUtils.isEmpty(cfg)) {
                        return;
                    }
                    // The string and TTL are cached only if it parses as a NOS policy; the TTL
                    // multiplies in long, so 600 s becomes 600,000 ms without int overflow.
                    Policy u8Policy = Policy.fromJson(cfg, StorageProvider.STORAGE_PROVIDER_NOS.getValue());
                    if (u8Policy != null) {
                        AccountCache.setPolicy(cfg);
                        AccountCache.setPolicyTtl(expireSeconds * 1000L);
                        failureCount = 0;
                    }
                }
            }

        });
    }

    /**
     * Counts consecutive failures reported by callers; the count is reset only by a usable policy
     * reply or by resetFailureCount.
     */
    public void onFailure(String reason) {
        failureCount++;

        LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), String.format(StringDecoder.decode("viuyiwxRswTspmg} )w> )w )w"), reason, failureCount, FAILURE_COUNT_THRESHOLD));

        // With threshold 2, the first failure only counts and the second calls requestPolicy; each
        // later failure calls it again, still subject to the five-minute throttle.
        if (failureCount >= FAILURE_COUNT_THRESHOLD) {
            UploadPolicyManager.getInstance().requestPolicy();
        }
    }

    public void resetFailureCount() {
        failureCount = 0;
    }

    private static final int FAILURE_COUNT_THRESHOLD = 2;

    // 策略更新失败的次数
    private int failureCount = 0;

    // 获取策略中的上传地址
    private synchronized Pair<List<String>, String> resolveEndpoints() {
        // Records whether the expiry check already called requestPolicy, so the fallback branches
        // below don't send a second request.
        boolean requestedNow = false;
        if (TimeUtils.currentTime(true) > AccountCache.getPolicyExpireTime()) {
            // 本地已经过期了，先用本次，后台异步请求
            requestPolicy();
            requestedNow = true;
        }
        // Each unusable-policy case (empty, unparseable, no upload config, no endpoints) returns
        // an empty list with the default NOS upload host.
        String cfg = AccountCache.getPolicy();
        if (TextUtils.isEmpty(cfg)) {
            LogFacade.verboseLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("kixRswYtpsehMTJvsqTspmg} womt> rswTspmg}Nwsr mwIqtx}"));
            if(!requestedNow) {
                requestPolicy();
            }
            return new Pair<>(new ArrayList<String>(), ServerAddressConfig.getNosUpload());
        } else {
            Policy u8Policy = Policy.fromJson(cfg, StorageProvider.STORAGE_PROVIDER_NOS.getValue());
            if (u8Policy == null) {
                LogFacade.verboseLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("kixRswYtpsehMTJvsqTspmg} womt> rswTspmg} AA rypp"));
                if(!requestedNow) {
                    requestPolicy();
                }
                return new Pair<>(new ArrayList<String>(), ServerAddressConfig.getNosUpload());
            }
            if (u8Policy.getUploadConfig() == null) {
                LogFacade.verboseLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("kixRswYtpsehMTJvsqTspmg} womt> kixYtpsehGsrjmk AA rypp ") + u8Policy);
                if(!requestedNow) {
                    requestPolicy();
                }
                return new Pair<>(new ArrayList<String>(), ServerAddressConfig.getNosUpload());
            }
            List<String> endpoints = u8Policy.getUploadConfig().getEndpoints();
            if (CollectionUtils.isEmpty(endpoints)) {
                LogFacade.verboseLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("kixRswYtpsehMTJvsqTspmg} womt> rswYtpsehMTJvsqTspmg} mwIqtx} ") + u8Policy);
                if(!requestedNow) {
                    requestPolicy();
                }
                return new Pair<>(new ArrayList<String>(), ServerAddressConfig.getNosUpload());
            }
            // A missing upload host falls back to the default, but the policy's endpoints are
            // still returned.
            String uploadHost = u8Policy.getUploadConfig().getUploadHost();
            if (TextUtils.isEmpty(uploadHost)) {
                uploadHost = ServerAddressConfig.getNosUpload();
                LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("kixRswYtpsehMTJvsqTspmg} ytpsehLswx jeppfego>") + uploadHost);
            }
            return new Pair<>(endpoints, uploadHost);
        }
    }

    /**
     * 先用缓存的地址拉取策略，失败时依次尝试配置的服务器地址
     */
    private boolean loadCachedPolicy() {
        Context context = SdkContext.getContext();
        AddressPrefsStore.isCacheFresh(context);
        boolean shouldRefresh = false;
        try {
            // The last saved value is tried first; the configured list is used only when nothing
            // is saved or that attempt fails.
            String cfg = AddressPrefsStore.getLastValue(context);
            if (!TextUtils.isEmpty(cfg)) {
                shouldRefresh = parseCachedPolicy(cfg);
            }
            if (TextUtils.isEmpty(cfg) || !shouldRefresh) {
                String lbs = ServerAddressConfig.getNosUploadLbs();
                if(!TextUtils.isEmpty(lbs)) {
                    // Addresses are split on the separator from decodeShifted and tried in order;
                    // the first fetch that returns 200 stops the loop.
                    String[] lbss = lbs.split(decodeShifted("?"));
                    for (String addr : lbss) {
                        shouldRefresh = applyPolicy(addr);
                        if (shouldRefresh) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogFacade.errorLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("jixgl rsw pfw ivvsv0 iA") + e.getMessage());
            e.printStackTrace();
        }
        return shouldRefresh;
    }

    /**
     * Returns true when a fetch from the cached value succeeds; any Throwable is swallowed and
     * yields false.
     */
    private boolean parseCachedPolicy(String cfg) {
        boolean shouldRefresh = false;
        try {
            // 先尝试替换前缀后的地址，失败再用原地址
            if (cfg.startsWith(StringDecoder.decode("lxxt>33"))) {
                shouldRefresh = applyPolicy(cfg.replace(StringDecoder.decode("lxxt>33"), StringDecoder.decode("lxxtw>33")));
            }
            if(!shouldRefresh) {
                shouldRefresh = applyPolicy(cfg);
            }
        } catch (Throwable ignore) {
            // ignore
        }
        return shouldRefresh;
    }

    /**
     * Rebuilds the store from saved addresses, passing DefaultServers.ADDRESSES and the configured
     * default link (null when empty); isInit only picks the log title.
     */
    private void initStore(boolean isInit) {
        Context context = SdkContext.getContext();
        String[] address = AddressPrefsStore.loadAddresses(context, DefaultServers.ADDRESSES);
        String defaultAddress = ServerAddressConfig.getNosUploadDefaultLink();
        String[] defaultAddresses = null;
        if (!TextUtils.isEmpty(defaultAddress)) {
            defaultAddresses = new String[]{defaultAddress};
        }
        store = new ServerAddressStore(address, defaultAddresses);
        StringBuilder sb = new StringBuilder();
        String title;
        if(isInit) {
            title = decodeShifted("pseh geglih rsw ytpseh wivziv ehhviwwiw jvsq WT");
        }else {
            title = decodeShifted("ythexi rsw ytpseh wivziv ehhviwwiw jvsq pfw");
        }
        StringAppender.appendPair(sb, title, "0 mt gsyrxA");
        StringHelper.appendIndexed(sb, store.getCount(), "0 hijeypx mt gsyrxA");
        sb.append(store.describe());
        LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), sb.toString());
    }

    private void refresh(boolean isForceRefresh) {
        final StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("jixgl rsw ytpseh wivziv ehhviwwiw jvsq pfw "))
                .append(StringDecoder.decode(isForceRefresh ? "rs{" : "sr fegokvsyrh"));
        LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), builder.toString());
        loadCachedPolicy();
        // lastFetchTime advances only while dirty is false; if every attempt fails after dirty was
        // set, it keeps its old value and the hourly check stays due.
        if (!dirty) {
            lastFetchTime = System.currentTimeMillis();
        }
        // Only posted runs clear fetching, matching scheduleFetch, which sets it only when
        // posting; forced runs leave it untouched.
        if (!isForceRefresh) {
            fetching.set(false);
        }
    }

    /**
     * 清除缓存的地址，并发起刷新
     */
    public synchronized void invalidate() {
        Context context = SdkContext.getContext();
        LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("jixgl RSW PFW sr WHO mrmx2220xlvieh A ") + Thread.currentThread());
        // Setting dirty makes scheduleFetch post a refresh regardless of the hourly expiry, unless
        // one is already pending.
        dirty = true;
        // The saved address is cleared before posting, so the refresh goes to the configured list.
        AddressPrefsStore.clear(context);
        scheduleFetch(false);
        AddressPrefsStore.saveCurrentTime(context);
    }

    private String buildPolicyUrl(String serverIp) {
        return String.format(StringDecoder.decode(")wCzivwmsrA)w*fygoixreqiA)w"),
                serverIp, StringDecoder.decode("524"), StringDecoder.decode("rmq"));
    }

    private static final long MS_IN_HOUR = 3600 * 1000;
    private static final long MS_IN_5MIN = 300 * 1000;

    /**
     * 需要时执行刷新任务，refreshNow 为 true 时同步执行，否则投递到后台
     */
    private void scheduleFetch(boolean refreshNow) {
        final long curr = System.currentTimeMillis();
        // Example: lastFetchTime 0 always counts as expired; with a fetch 59 minutes ago and dirty
        // false, nothing runs unless refreshNow.
        boolean expired = curr - lastFetchTime >= MS_IN_HOUR;
        if (dirty || expired || refreshNow) {
            final RefreshTask task = new RefreshTask(this, refreshNow);
            // A forced refresh runs inline and blocks the caller through the whole HTTP fetch.
            if (refreshNow) {
                task.run();
            } else {
                // Posting is skipped while fetching is set, so a pending background refresh
                // absorbs further requests.
                if (!fetching.get()) {
                    handler.post(task);
                    fetching.set(true);
                }
            }
        }
    }

    /**
     * Performs one GET, reports its outcome under a fresh report id, and in every path closes the
     * stream and disconnects.
     */
    private ResponseData fetchPolicy(String strUrl) {
        String reportId = CommonUtils.generateUuidNoDash();
        HttpURLConnection conn = null;
        InputStream ips = null;
        // 799 is reported and returned if an exception occurs before a response code is read; 899
        // marks a missing body stream.
        int code = 799;
        String headers = null;
        // 拉取策略时打点
        ReportHelper.sendKeyReport(reportId, EventScope.POLICY);
        try {
            final String get = decodeShifted("KIX");
            conn = HttpConnectionUtils.openConnection2(strUrl, get);
            // For an IP-literal URL over HTTPS, the allowed host names are set on the connection.
            if (HttpConnectionUtils.isIpHost(strUrl) && HttpConnectionUtils.isHttps(conn)) {
                HttpConnectionUtils.setAllowedHosts(conn, HttpConnectionUtils.getHosts());
            }

            // Runs before the header snapshot below, so whatever request properties it sets are
            // included in the reports.
            HttpConnectionUtils.prepareRequest(conn, GDCConfig.getInstance().getAccessKey(), GDCConfig.getInstance().getSecretKey(), null);

            try {
                // Headers are copied into a JSON string only for reporting; a null key becomes the
                // empty string, and any failure here leaves headers null without stopping the
                // fetch.
                Map<String, List<String>> headerMap = conn.getRequestProperties();
                if (headerMap != null) {
                    Set<String> keys = headerMap.keySet();
                    JSONObject head = new JSONObject();
                    for (String key : keys) {
                        String value = conn.getRequestProperty(key);
                        if (key == null) {
                            key = String.valueOf("");
                        }
                        head.put(key, value);
                    }
                    headers = head.toString();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // HttpURLConnection.getInputStream throws for status codes of 400 and above, so those
            // reach the catch with the real code.
            code = conn.getResponseCode();
            ips = conn.getInputStream();
            if (ips != null) {
                // error code always in conn.getResponseCode()
                if (code == 200) {
                    ReportHelper.sendDefaultReport(reportId);
                } else {
                    ReportHelper.sendCustomReport(reportId, ReportPayload.DEFAULT, strUrl, code, headers, null, decodeShifted("RswPmroPfw'hsLxxtUyiv} jempih"));
                }
                String resp = HttpConnectionUtils.readString(ips);
                // A body that isn't a JSON object throws here and is handled by the catch.
                JSONObject json = new JSONObject(resp);
                return new ResponseData(code, json, null);
            } else {
                LogFacade.errorLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("jixgl rsw pfw ivvsv0 ew lxxt rs viwtsrwi"));
                ReportHelper.sendCustomReport(reportId, ReportPayload.DEFAULT, strUrl, 899, headers, null, StringDecoder.decode("RswPmroPfw'hsLxxtUyiv} jixgl rsw pfw ivvsv0 ew lxxt rs viwtsrwi"));
                return new ResponseData(899, new JSONObject(), null);
            }
        } catch (Exception err) {
            LogFacade.verboseLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("jixgl rsw pfw ivvsv0 ivvsv gshiA") + code, err);
            ReportHelper.sendCustomReport(reportId, ReportPayload.DEFAULT, strUrl, code, headers, null, StringDecoder.decode("RswPmroPfw'hsLxxtUyiv} i|gitxmsr A ") + err);
            return new ResponseData(code, new JSONObject(), err);
        } finally {
            HttpConnectionUtils.closeQuietly(ips);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Fetches from one address; only code 200 counts, which saves the JSON, rebuilds the store and
     * clears dirty, returning true.
     */
    private boolean applyPolicy(String address) throws JSONException {
        String strUrl = buildPolicyUrl(address);
        LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("jixgl rsw pfw0 yvpA") + strUrl);
        ResponseData rd = fetchPolicy(strUrl);
        if (rd.getCode() == 200) {
            JSONObject resp = rd.getBody();
            String message = resp.toString();
            LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("jixgl rsw pfw viwypx> ") + message);
            // save result
            AddressPrefsStore.saveFromJson(SdkContext.getContext(), resp, cleartextPermitted);
            // refresh data store
            initStore(false);
            dirty = false;
            return true;
        } else {
            LogFacade.errorLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("jixgl rsw pfw jempih0 gshiA") + rd.getCode());
            return false;
        }
    }

    private synchronized String[] getEndpoints2() {
        String[] endpoints = store.getAddresses();
        // fetchNow is true when the store is empty and preLoadServers is off, or when no addresses
        // are available at all.
        boolean fetchNow = (!SdkContext.getOptions().preLoadServers && store.getCount() <= 0) || endpoints == null || endpoints.length == 0;
        // A refresh is scheduled only for an empty store: inline when fetchNow, otherwise handed
        // to scheduleFetch to post.
        if (store.getCount() == 0) {
            scheduleFetch(fetchNow);
        }
        // With fetchNow the addresses are read again so an inline refresh's result is returned;
        // otherwise the earlier snapshot is returned while any posted refresh runs later.
        if (fetchNow) {
            // sync
            return store.getAddresses();
        } else {
            // async fetch
            return endpoints;
        }
    }

    /**
     * 获取上传地址和 Host。
     * 如果策略过期或失效，会发起刷新。
     *
     * @return 第一项为地址列表和默认 Host，第二项为策略返回的地址列表和 Host
     */
    public synchronized Pair<Pair<List<String>, String>, Pair<List<String>, String>> getUploadHosts() {
        String[] endpoints;
        endpoints = getEndpoints2();
        // The first pair joins the store's addresses with the default NOS upload host; the second
        // comes from resolveEndpoints, which may itself call requestPolicy.
        Pair<Pair<List<String>, String>, Pair<List<String>, String>> original = new Pair<>(
                new Pair<>(Arrays.asList(endpoints), ServerAddressConfig.getNosUpload()),
                resolveEndpoints());
        return original;
    }

    /**
     * 手动触发策略刷新，5分钟只能刷新一次
     */
    public synchronized void refreshIfExpired() {
        long currTime = System.currentTimeMillis();
        if (currTime - lastCheckTime >= MS_IN_5MIN) {
            // Marking dirty lets scheduleFetch post a refresh even when the last fetch is under an
            // hour old.
            dirty = true;
            LogFacade.debugLog(StringDecoder.decode("RSWcPFW"), StringDecoder.decode("rsw pfw viwix epp0 wlsyph jixgl rsw pfw222"));
            scheduleFetch(false);
            lastCheckTime = System.currentTimeMillis();
        }
    }

    // 对可见字符区间内的字符做移位还原
    private static String decodeShifted(String text) {
        char[] chars = new char[text.length()];
        for (int i = 0; i < text.length(); i++) {
            int ch = text.charAt(i);
            if (ch <= 127 && ch >= 33) {
                // Shifted codes move back by 37 and wrap within a 94-wide range starting at 33;
                // e.g. 40 gives 3, mod 94 is 3, result 36.
                ch -= 37;
                int mod = ch % 94;
                // Java's % keeps the dividend's sign, so negatives are wrapped: 35 gives -2,
                // becomes 92, result 125.
                if (mod < 0) {
                    mod += 94;
                }
                ch = mod + 33;
            }
            chars[i] = (char) ch;
        }
        return new String(chars);
    }
}
