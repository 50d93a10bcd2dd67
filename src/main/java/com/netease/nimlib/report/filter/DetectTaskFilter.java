/*
 * Watches ReportActionB events whose first extension reports a successful network connection and
 * may submit a detection task to DetectTaskManager, writing the generated task id back into the
 * event. Both filter overloads follow the same path: one takes ReportRecord2 objects and the other
 * takes map-shaped events holding a JSON extension array. Each checks enabled and the action,
 * reads the target and code, calls isRateLimited and then isInCooldown, and finally calls
 * requestDetect. The constructor calls loadConfig once to read settings from ABTestConfigManager.
 * Every call shares the request-time queue and the last-request timestamp, and each is guarded by
 * its own lock.
 */
package com.netease.nimlib.report.filter;

import strings.StringDecoder;

import appenders.BooleanAppender;

import android.text.TextUtils;

import androidx.appcompat.widget.N1_2;

import com.netease.nimlib.abtest.ABTestConfigManager;
import com.netease.nimlib.biz.DetectTaskManager;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.constant.EventCategory;
import com.netease.nimlib.report.constant.ReportUrlKind;
import com.netease.nimlib.report.extension.ExtensionItem;
import com.netease.nimlib.report.model.ReportRecord2;
import com.netease.nimlib.report.pipeline.filter.base.ListEventFilter;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.JsonUtils;

import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringHelper;

/**
 * 按限流与冷却规则触发检测任务，并将任务ID写回事件
 */
public class DetectTaskFilter implements ListEventFilter {
    private int windowSeconds = 60;        // 时间窗口，默认60秒
    private int maxRequests = 100;          // 窗口内最大请求数，默认100次
    private int cooldownSeconds = 60;      // 冷却时间，默认60秒
    private String detectUrl = null;             // 检测URL
    private boolean enabled = false;
    /**
     * Percentage compared against a draw in 0..99 by shouldSample. With 0, every submitted task is
     * HOST_PORT; with 100, every task is HOST_ONLY.
     */
    private int sampleRate = 0;  // 采样率 [0, 100]，默认0
    /**
     * Millisecond timestamps of calls to isRateLimited, oldest at the head. Guarded by
     * synchronizing on the queue itself.
     */
    private final Queue<Long> requestTimes = new LinkedList<>();
    /**
     * Time in ms of the last call that passed the cooldown check. It starts at 0, so the first
     * check always passes because now minus 0 exceeds any cooldown.
     */
    private final AtomicLong lastRequestTime = new AtomicLong(0);
    private final Random random = new SecureRandom(SecureRandom.getSeed(32));

    /**
     * Configuration is read only here, so an existing instance keeps the settings it was built
     * with.
     */
    public DetectTaskFilter() {
        loadConfig();
    }

    /**
     * Records the current call, then returns true only when the queue holds at least maxRequests
     * entries and the oldest is younger than the window; in that case the queue is emptied.
     * Example with maxRequests 100 and a 60 s window: if the 100th entry arrives 50 s after the
     * first, it returns true and clears the queue. If the oldest entry were 70 s old, entries are
     * dropped from the head until 99 remain, and it returns false.
     */
    private boolean isRateLimited() {
        synchronized (requestTimes) {
            long now = System.currentTimeMillis();
            requestTimes.offer(now);

            if (requestTimes.size() >= maxRequests) {
                Long oldestTime = requestTimes.peek();
                // The 1000L literal makes the multiplication happen in long, so large
                // windowSeconds values cannot overflow int.
                if (oldestTime != null && (now - oldestTime) < windowSeconds * 1000L) {
                    requestTimes.clear();
                    LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("wlsyph hs tvsfi"));
                    return true;
                }
                //清理过期数据 保留有效的最近请求
                while (requestTimes.size() >= maxRequests) {
                    requestTimes.poll();
                }
            }
            LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("wlsyph rsx hs tvsfi"));
            return false;
        }
    }

    /**
     * Returns true while fewer than cooldownSeconds have passed since the last accepted call.
     * Otherwise it stores now as the new mark, so a passing check also starts the next cooldown.
     * Example with a 60 s cooldown and the last call at t=0: a call at t=45 s is in cooldown and
     * logs 15000 ms left, while a call at t=61 s passes and resets the mark.
     */
    private boolean isInCooldown() {
        synchronized (lastRequestTime) {
            long now = System.currentTimeMillis();
            long lastTime = lastRequestTime.get();

            if (now - lastTime < cooldownSeconds * 1000L) {
                LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("tvsfi mw gsspmrk hs{r0 pijx> ") + (cooldownSeconds * 1000L - (now - lastTime)) + StringDecoder.decodeString("qw"));
                return true;
            }

            lastRequestTime.set(now);
            LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("tvsfi mw rsx gsspmrk hs{r"));
            return false;
        }
    }

    /**
     * Returns detectUrl parsed as a URL, or null in three cases: detectUrl is empty, N1_2.fg
     * returns true for the characters built below and detectUrl, or parsing throws. On null,
     * requestDetect falls back to the event's target.
     */
    private URL getDetectUrl() {
        if (!TextUtils.isEmpty(detectUrl)) {
            // 还原混淆的比较值
            char[] valueChars = new char[5];
            for (int k = 0; k < 5; k++) {
                int ch = "iqtx}".charAt(k);
                // Printable characters 33..127 are moved down by 37 and wrapped into 94 positions
                // above 33; other characters pass through unchanged. Java's % keeps the sign,
                // hence the +94 step. Example: code 34 gives -3, which wraps to 91, so the result
                // is 124.
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                valueChars[k] = (char) ch;
            }
            if (!N1_2.fg(valueChars, detectUrl)) {
                try {
                    return new URL(detectUrl);
                } catch (Throwable e) {
                    LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("evxiqmw hijeypx lswx mw mppikep> ") + detectUrl);
                    return null;
                }
            }
        }
        LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("evxiqmw hijeypx lswx mw iqtx}"));
        return null;
    }

    /**
     * 采样率决策
     * 抽取 random(0, 100) < sampleRate 的用户
     */
    private boolean shouldSample() {
        // nextInt(100) yields 0..99, so with sampleRate 30 roughly 30% of calls take the HOST_ONLY
        // branch.
        return random.nextInt(100) < sampleRate;
    }

    /**
     * Returns false when disabled or for other actions, and true when the first extension is
     * missing. Every remaining path returns false, including after a task is submitted. The id is
     * written to the extension only when requestDetect returns a non-empty one.
     */
    @Override
    public boolean filter(ReportRecord2 record) {
        if (!enabled || !Objects.equals(record.getAction(), String.valueOf(EventCategory.ReportActionB.getValue()))) {
            return false;
        }
        List<ExtensionItem> extensionList = record.getExtension();
        if (extensionList == null || extensionList.isEmpty() || extensionList.get(0) == null) {
            return true;
        }
        ExtensionItem extension = extensionList.get(0);

        // A null getNetConnect counts as not connected, so only an explicit true continues.
        if (!Boolean.TRUE.equals(extension.getNetConnect() != null && extension.getNetConnect() ? true : false)) {
            return false;
        }

        String targetHost = extension.getTarget();
        // A missing code becomes 0; requestDetect uses this value only in its log lines.
        int gsHttpsStatus = extension.getCode() == null ? 0 : extension.getCode();

        LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("gsqiw er ERHVSMH lxxt i|gitxmsr izirx"));

        // 限流检查
        if (!isRateLimited()) {
            return false;
        }
        // 冷却检查
        if (isInCooldown()) {
            return false;
        }

        String taskId = requestDetect(targetHost, gsHttpsStatus);
        if (!TextUtils.isEmpty(taskId)) {
            extension.setDetectTaskId(taskId);
        }
        return false;
    }

    /**
     * Same flow as the record overload for map-shaped events. The extension must be a JSONArray
     * whose first element is a JSONObject, otherwise the method returns true. Any exception,
     * including one from put, is logged and yields false.
     */
    @Override
    public boolean filter(Map<String, Object> stringObjectMap) {
        try {
            // 禁用/非目标消息直接通过
            if (!enabled || !Objects.equals(stringObjectMap.get(StringDecoder.decodeString("egxmsr")), String.valueOf(EventCategory.ReportActionB.getValue()))) {
                return false;
            }
            Object jsonArrayObj = stringObjectMap.get(StringDecoder.decodeString("i|xirwmsr"));
            if (!(jsonArrayObj instanceof JSONArray)) {
                return true;
            }
            JSONObject jsonObject = JsonUtils.getJsonObject((JSONArray) jsonArrayObj, 0);
            if (jsonObject == null) {
                return true;
            }
            // opt returns the raw stored value, so only a Boolean true passes; a string or number
            // value does not.
            if (!Boolean.TRUE.equals(jsonObject.opt(StringDecoder.decodeString("rixcgsrrigx")))) {
                return false;
            }
            String targetHost = jsonObject.optString(StringDecoder.decodeString("xevkix"));
            // optInt yields 0 when the key is absent or not numeric.
            int gsHttpsStatus = jsonObject.optInt(StringDecoder.decodeString("gshi"));
            LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("gsqiw er LEZ lxxt i|gitxmsr izirx"));

            // 限流检查
            if (!isRateLimited()) {
                return false;
            }
            // 冷却检查
            if (isInCooldown()) {
                return false;
            }
            String taskId = requestDetect(targetHost, gsHttpsStatus);
            if (!TextUtils.isEmpty(taskId)) {
                jsonObject.put(StringDecoder.decodeString("hixigxcxewocmh"), taskId);
            }
            return false;
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("jmpxivJvsqQet ivvsv> ") + e.getMessage(), e);
        }
        return false;
    }

    /**
     * Without an experiment id, every field keeps its declared default, including enabled false.
     * With one, all six values are read from the same experiment group. If enabled is true but any
     * value is out of range (window under 30 s, maxRequests under 1, cooldown under 10 s, or
     * sample rate outside 0..100), the numeric fields and URL reset to defaults while enabled
     * stays true.
     */
    private void loadConfig() {
        String experimentId = ABTestConfigManager.getInstance().getExperimentId();
        if (experimentId != null) {
            enabled = ABTestConfigManager.getInstance().getBoolean(StringDecoder.decodeString("lxxtci|gitxmsrcxvmkkivcevxiqmw"), experimentId, StringDecoder.decodeString("stir"));
            windowSeconds = ABTestConfigManager.getInstance().getInt(StringDecoder.decodeString("lxxtci|gitxmsrcxvmkkivcevxiqmw"), experimentId, StringDecoder.decodeString("xmqicxlviwlsph"));
            maxRequests = ABTestConfigManager.getInstance().getInt(StringDecoder.decodeString("lxxtci|gitxmsrcxvmkkivcevxiqmw"), experimentId, StringDecoder.decodeString("gsyrxcxlviwlsph"));
            cooldownSeconds = ABTestConfigManager.getInstance().getInt(StringDecoder.decodeString("lxxtci|gitxmsrcxvmkkivcevxiqmw"), experimentId, StringDecoder.decodeString("mrxivzip"));
            sampleRate = ABTestConfigManager.getInstance().getInt(StringDecoder.decodeString("lxxtci|gitxmsrcxvmkkivcevxiqmw"), experimentId, StringDecoder.decodeString("xvegivsyxictvsfefmpmx}"));
            detectUrl = ABTestConfigManager.getInstance().getString(StringDecoder.decodeString("lxxtci|gitxmsrcxvmkkivcevxiqmw"), experimentId, StringDecoder.decodeString("lswx"));

            if (enabled) {
                if (windowSeconds < 30 || maxRequests < 1 || cooldownSeconds < 10 || sampleRate < 0 || sampleRate > 100) {
                    LogFacade.debugLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("evxiqmw stir0 fyx gsrjmk mw mrzepmh0 ywi hijeypx gsrjmk"));
                    windowSeconds = 60;
                    maxRequests = 100;
                    cooldownSeconds = 60;
                    sampleRate = 0;
                    detectUrl = null;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString("wixVypiGsrjmk stir> "));
        BooleanAppender.append(sb, enabled, "0 xmqiXlviwlsph> ");
        StringHelper.append(sb, windowSeconds, "0 gsyrxXlviwlsph> ");
        StringHelper.append(sb, maxRequests, "0 mrxivzep> ");
        StringHelper.append(sb, cooldownSeconds, "0 xvegivsyxiTvsfefmpmx}> ");
        StringHelper.append(sb, sampleRate, "0 hijeypxLswx> ");
        sb.append(detectUrl);
        Logger.info(sb.toString());
    }

    /**
     * 发送检测请求
     *
     * @param targetHost    目标主机
     * @param gsHttpsStatus 状态码
     * @return 返回生成的任务ID，失败返回null
     */
    private String requestDetect(String targetHost, int gsHttpsStatus) {
        // A dash-free UUID is made first, so the same id goes into the submitted params and the
        // return value. The host comes from getDetectUrl when it returns a URL, otherwise from
        // targetHost parsed as a URL. A null or malformed target throws, is logged below, and the
        // method returns null.
        String taskId = CommonUtils.generateUuidNoDash();
        try {
            URL url = getDetectUrl();
            if (url == null) {
                url = new URL(targetHost);
            }
            String host = url.getHost();
            int port = url.getPort();
            // getPort returns -1 when the URL has no explicit port. The default is then chosen by
            // comparing the protocol with the five characters built below: 443 on a match,
            // otherwise 80.
            if (port <= 0) {
                String protocol = url.getProtocol();
                // 还原混淆的协议名
                char[] protocolChars = new char[5];
                for (int k = 0; k < 5; k++) {
                    int ch = "lxxtw".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    protocolChars[k] = (char) ch;
                }
                port = Objects.equals(protocol, new String(protocolChars)) ? 443 : 80;
            }
            // Sampled calls submit a HOST_ONLY task with only the host; the others submit a
            // HOST_PORT task that also carries the port as a string.
            if (shouldSample()) {
                HashMap<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decodeString("xewocmh"), taskId);
                params.put(StringDecoder.decodeString("xewocx}ti"), ReportUrlKind.HOST_ONLY.getValue());
                params.put(StringDecoder.decodeString("lswxreqi"), host);
                DetectTaskManager.submit(params);
                LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("hsXvmkkivEvxiqmw@XVEGIVSYXIB jempihGshi> ") + gsHttpsStatus + StringDecoder.decodeString(" xewocmh> ") + taskId);
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decodeString("xewocmh"), taskId);
                params.put(StringDecoder.decodeString("xewocx}ti"), ReportUrlKind.HOST_PORT.getValue());
                params.put(StringDecoder.decodeString("lswxreqi"), host);
                params.put(StringDecoder.decodeString("tsvx"), Integer.toString(port));
                DetectTaskManager.submit(params);
                LogFacade.warnLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("hsXvmkkivEvxiqmw@XIPRIXB jempihGshi> ") + gsHttpsStatus + StringDecoder.decodeString(" xewocmh> ") + taskId + StringDecoder.decodeString("0 lswxreqi> ") + host + StringDecoder.decodeString("0 tsvx> ") + port);
            }
            return taskId;
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxVypiLxxtXvmkkivEvxiqmw"), StringDecoder.decodeString("jmpxiv ivvsv> ") + e.getMessage(), e);
        }
        return null;
    }
}
