/*
 * Turns SDK activity into report items and forwards each one to one of two tracker singletons.
 * These activities include connection start and stop, session results, notifications, keyed tags,
 * packet responses, logs, errors, and info and permission records. Each call checks
 * CoreSwitch.isEnabled() at that moment: true routes to SessionReporter, false routes to
 * ReportEventTracker. sendSimpleReport and sendStatReport also first consult a report switch that
 * is read once from a content provider and then cached. The forwarding steps sit inside catch-all
 * handlers that log any Throwable verbosely, so tracker failures do not reach callers.
 */
package com.netease.nimlib.report;

import strings.StringDecoder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import app.room.LogUtils;

import com.netease.nimlib.CoreSwitch;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.lbs.LbsAddress;

import org.json.JSONObject;

/**
 * 上报引擎类
 *
 */
public class ReportHelper {

    /**
     * 上报开关状态的缓存结果
     */
    private static Boolean reportEnabledCache;

    /**
     * SQL已满的错误是否已上报, 无须重复上报
     */
    private static boolean sqlFullReported = false;

    /**
     * 判断上报引擎的开关是否打开
     */
    private static boolean isReportEnabled() {
        // 初始化上报开关的记录值
        if (reportEnabledCache == null) {
            // The provider is queried only while the cache is null. Whatever comes back, including
            // false for a null context or a failed query, is kept for the rest of the process.
            // Later changes in the provider are not seen.
            reportEnabledCache = queryReportSwitch(com.netease.nimlib.SdkContext.getContext());
        }
        // Unboxes the cached Boolean, which the branch above has just made non-null.
        return reportEnabledCache;
    }

    /**
     * Returns a JSON object string that holds str under one key and addressStr under another, with
     * both key names recovered character by character. When str is null or empty, only the address
     * key is written. If building the JSON throws, the error is logged and a plain formatted
     * string of str, a key and the address is returned instead.
     */
    private static String buildJsonPair(String str, String addressStr) {
        JSONObject json;
        try {
            if (TextUtils.isEmpty(str)) {
                json = new JSONObject();
            } else {
                json = new JSONObject();
                // 逐字符还原键名
                char[] keyChars = new char[11];
                // Each character with a code from 33 to 127 is shifted down by 37 and wrapped
                // modulo 94 back into the range from 33 upward. Any other character, such as a
                // space, is copied unchanged.
                for (int i = 0; i < 11; i++) {
                    int ch = "hiwgvmtxmsr".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        // Java's % keeps the sign of the dividend, so codes 33 to 36 leave a
                        // negative remainder that must be wrapped. For example, code 33 gives
                        // 33-37 = -4, then -4+94 = 90, then 90+33 = 123.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    keyChars[i] = (char) ch;
                }
                json.put(new String(keyChars), str);
            }
            // 逐字符还原键名
            char[] keyChars = new char[7];
            // The second key name is recovered with the same shift and is written whether or not
            // str was empty.
            for (int i = 0; i < 7; i++) {
                int ch = "mtctsvx".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                keyChars[i] = (char) ch;
            }
            json.put(new String(keyChars), addressStr);
            return json.toString();
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), String.format(StringDecoder.decodeString("qivkiHiwgvmtxmsr hiwgvmtxmsr> )w0 qivkih> )w"), str, addressStr), e);
        }
        // Reached only when building the JSON threw, so this fallback value is not JSON.
        return String.format(StringDecoder.decodeString(")w )w> )w"), str, StringDecoder.decodeString("mtctsvx"), addressStr);
    }

    /**
     * Reads the report switch from a content provider whose authority is the app's package name
     * plus a fixed suffix, with two fixed path segments after it. The result is true only when the
     * cursor has a first row whose first column is a non-zero int. A null context, a null or empty
     * cursor, or any thrown error yields false.
     */
    private static boolean queryReportSwitch(Context context) {
        boolean result = false;
        if (context == null) {
            return false;
        }
        try {
            String authority = context.getPackageName() + StringDecoder.decodeString("2mtg2tvszmhiv2tvijivirgi");
            Uri uri = Uri.parse(String.format(StringDecoder.decodeString("gsrxirx>33)w3mrxikiv3)w3)w"), authority, StringDecoder.decodeString("TEVEQW"), StringDecoder.decodeString("EFcPMROcOIITcI\\GITXMSRcVITSVX")));

            // The query passes no projection, selection, arguments or sort order, so column 0 is
            // whatever the provider puts first.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int value = cursor.getInt(0);
                    if (value != 0) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
                cursor.close();

            }
        } catch (Throwable t) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("mwEFPmroOiitI|gitxmsrVitsvxStir i|gitxmsr"), t);
        }
        String tag = StringDecoder.decodeString("I|gitxmsrIzirxQerekiv");
        // The outcome goes to LogUtils with the tag on every path that gets past the null-context
        // check, including the failure path.
        LogUtils.logBool("mwEFPmroOiitI|gitxmsrVitsvxStir viwypx A ", new StringBuilder(), result, tag);
        return result;
    }

    /**
     * Reports the start of a connection attempt to address. When the cached switch is off, it logs
     * a recovered message and returns without reporting anything. Otherwise it builds a START
     * envelope with result code 0 and hands it, with the address and scope, to the active tracker.
     */
    public static void sendSimpleReport(LbsAddress address, com.netease.nimlib.report.constant.EventScope scope) {
        if (!isReportEnabled()) {
            // 逐字符还原日志文本
            char[] messageChars = new char[36];
            // The message is recovered with the same per-character shift as in buildJsonPair; its
            // spaces lie outside 33 to 127 and are kept.
            for (int i = 0; i < 36; i++) {
                int ch = "pmro oiit i|gitxmsr vitsvx mw gpswih".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[i] = (char) ch;
            }
            com.netease.nimlib.log.Logger.logMessage(new String(messageChars));
            return;
        }

        try {
            com.netease.nimlib.log.Logger.logTrace(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv'wxevxPmroOiitXvegoIzirx MR"));

            com.netease.nimlib.report.extension.ReportEnvelope firstItem = com.netease.nimlib.report.extension.ReportEnvelope.create(com.netease.nimlib.report.constant.ReportNetState.START, address, 0, StringDecoder.decodeString(""));
            // The tracker is chosen per call. A start and its matching stop (sendStatReport) go to
            // the same tracker only if CoreSwitch stays the same between the two calls.
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportLbsWithExtension(address, scope, firstItem);
            } else {
                ReportEventTracker.getInstance().reportLbsWithExtension(address, scope, firstItem);
            }

            com.netease.nimlib.log.Logger.logTrace(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv'wxevxPmroOiitXvegoIzirx SYX"));
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxevxPmroOiitXvegoIzirx i|gitxmsr"), e);
        }
    }

    /**
     * 默认类型的上报
     */
    public static void sendDefaultReport(String content) {
        // 还原出的分组为空字符串
        char[] groupChars = new char[0];
        for (int i = 0; i < 0; i++) {
            int ch = "".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            groupChars[i] = (char) ch;
        }
        // The group is built from a zero-length array, so it is empty. sendWithDefaultType then
        // drops empty content and reports anything else with SUCCESS and no detail object.
        sendWithDefaultType(content, new String(groupChars));
    }

    /**
     * 自定义类型的上报
     */
    public static void sendCustomReport(String content, com.netease.nimlib.report.constant.ReportPayload recorder, String entityName, int entityId, String entityRtt, String entityEvent, String entityDataCenter) {
        // 还原出的分组为空字符串
        char[] groupChars = new char[0];
        for (int i = 0; i < 0; i++) {
            int ch = "".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            groupChars[i] = (char) ch;
        }
        // Passes an empty group to sendTypedReport, which drops empty content and otherwise always
        // reports FAILURE.
        sendTypedReport(content, new String(groupChars), recorder, entityName, entityId, entityRtt, entityEvent, entityDataCenter);
    }

    /**
     * Unlike sendSimpleReport, this does not consult the cached report switch and attaches no
     * envelope; only the address and scope are forwarded.
     */
    public static void sendExtensionReport(LbsAddress address, com.netease.nimlib.report.constant.EventScope scope) {
        try {
            com.netease.nimlib.log.Logger.logTrace(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv'wxevxXGTXvegoIzirx MR"));
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportLbs(address, scope);
            } else {
                ReportEventTracker.getInstance().reportLbs(address, scope);
            }
            com.netease.nimlib.log.Logger.logTrace(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv'wxevxXGTXvegoIzirx SYX"));
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxevxXGTXvegoIzirx i|gitxmsr"), e);
        }
    }

    public static void sendSessionReport(LbsAddress address, com.netease.nimlib.report.constant.ReportScope scope, int messageType, String messageId, boolean succeeded) {
        if (address != null) {
            // A non-null address turns messageId into a JSON string that pairs the id with the
            // address text. With a null address, the raw id is reported unchanged.
            messageId = buildJsonPair(messageId, address.toAddressString());
        }
        try {
            com.netease.nimlib.log.Logger.logTrace(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv'wxstXGTXvegoIzirx MR"));

            // A detail item is built only on failure. For example, succeeded=false yields a
            // message carrying the scope, address, type and id, with FAILURE; succeeded=true
            // passes a null item with SUCCESS.
            com.netease.nimlib.report.extension.ReportMessage secondItem = succeeded ? null : com.netease.nimlib.report.extension.ReportMessage.create(scope, address, messageType, messageId);
            com.netease.nimlib.report.constant.EventState state = succeeded ? com.netease.nimlib.report.constant.EventState.SUCCESS : com.netease.nimlib.report.constant.EventState.FAILURE;
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportLbsExtension(address, secondItem, state);
            } else {
                ReportEventTracker.getInstance().reportLbsExtension(address, secondItem, state);
            }

            com.netease.nimlib.log.Logger.logTrace(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv'wxstXGTXvegoIzirx SYX"));
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstXGTXvegoIzirx i|gitxmsr"), e);
        }
    }

    public static void sendNotifyReport(LbsAddress address, String headerId, String messageId) {
        try {
            // Notifications always use the NOTIFY scope and message type 0. The header id is set
            // on the item after creation, and no event state is passed to the tracker.
            com.netease.nimlib.report.extension.ReportMessage notifyMessage = com.netease.nimlib.report.extension.ReportMessage.create(com.netease.nimlib.report.constant.ReportScope.NOTIFY, address, 0, messageId);
            notifyMessage.setHeaderId(headerId);
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportExtension(notifyMessage);
            } else {
                ReportEventTracker.getInstance().reportExtension(notifyMessage);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("vigsvhHigshiTegoixIzirx i|gitxmsr"), e);
        }
    }

    /**
     * 上报某个key
     */
    public static void sendKeyReport(String key, com.netease.nimlib.report.constant.EventScope scope) {
        // TextUtils.isEmpty is true for null as well as "", so both skip reporting.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        try {
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportByTag(key, scope);
            } else {
                ReportEventTracker.getInstance().reportByTag(key, scope);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxevxLXXTXvegoIzirx i|gitxmsr"), e);
        }
    }

    /**
     * 自定义类型的上报（自定义上报类 ReportPayload）
     */
    public static void sendTypedReport(String content, String group, com.netease.nimlib.report.constant.ReportPayload recorder, String entityName, int entityId, String entityRtt, String entityEvent, String entityDataCenter) {
        // Empty or null content is logged at debug level and dropped before anything is built.
        if (TextUtils.isEmpty(content)) {
            LogFacade.debugLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstLXXTXvegoIzirxJempih oi} mw iqtx}"));
            return;
        }

        try {
            // Typed reports are always sent with FAILURE, whatever the content or payload.
            com.netease.nimlib.report.constant.EventState state = com.netease.nimlib.report.constant.EventState.FAILURE;
            com.netease.nimlib.report.extension.ReportItemInfo order = com.netease.nimlib.report.extension.ReportItemInfo.create(recorder, entityName, entityId, entityRtt, entityEvent, entityDataCenter);

            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportByTagDetail(content, group, order, state);
            } else {
                ReportEventTracker.getInstance().reportByTagDetail(content, group, order, state);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstLXXTXvegoIzirxJempih i|gitxmsr"), e);
        }
    }

    public static void sendWithDefaultType(String content, String group) {
        // Unlike sendTypedReport, empty content is dropped here silently, without a log line.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportByTagDetail(content, group, null, com.netease.nimlib.report.constant.EventState.SUCCESS);
            } else {
                ReportEventTracker.getInstance().reportByTagDetail(content, group, null, com.netease.nimlib.report.constant.EventState.SUCCESS);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstLXXTXvegoIzirxWyggiww i|gitxmsr"), e);
        }
    }


    public static void sendDataReport(com.netease.nimlib.biz.request.BaseRequest request) {
        if (request == null) {
            return;
        }
        try {
            if (CoreSwitch.isEnabled()) {
                // There is no emptiness check on the request key here, unlike sendKeyReport; it is
                // passed through with DEFAULT scope.
                SessionReporter.getInstance().reportByTag(request.getKey(), com.netease.nimlib.report.constant.EventScope.DEFAULT);
            } else {
                ReportEventTracker.getInstance().reportByTag(request.getKey(), com.netease.nimlib.report.constant.EventScope.DEFAULT);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxevxFywmriwwXvegoIzirx i|gitxmsr"), e);
        }
    }

    public static void sendPacketReport(com.netease.nimlib.push.packet.SessionPacket packet, int resCode, com.netease.nimlib.report.constant.ReportType type) {
        // Same as the extra-taking variant with no extra, so the extension carries a null extra
        // value.
        sendPacketReportWithExtra(packet, resCode, type, null);
    }

    public static void sendPacketReportWithExtra(com.netease.nimlib.push.packet.SessionPacket packet, int resCode, com.netease.nimlib.report.constant.ReportType type, com.netease.nimlib.report.constant.ReportExtra extra) {
        if (packet == null) {
            return;
        }

        try {
            String extraValue = null;
            if (extra != null) {
                // When an extra is given, its value is wrapped in a one-key JSON object whose key
                // name is recovered with the same shift used elsewhere in this class.
                JSONObject json = new JSONObject();
                // 逐字符还原键名
                char[] keyChars = new char[17];
                for (int i = 0; i < 17; i++) {
                    int ch = "hmwgsrrigxcviewsr".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    keyChars[i] = (char) ch;
                }
                json.put(new String(keyChars), extra.getValue());
                extraValue = json.toString();
            }

            com.netease.nimlib.report.extension.ReportExtension order = com.netease.nimlib.report.extension.ReportExtension.create(type, packet, resCode, extraValue);
            com.netease.nimlib.report.constant.EventState state = com.netease.nimlib.report.constant.EventState.SUCCESS;
            // Only result codes 408 and 415 mark the packet as failed. For example, resCode 415
            // gives FAILURE, while resCode 0 or 200 gives SUCCESS.
            if (resCode == 408 || resCode == 415) {
                state = com.netease.nimlib.report.constant.EventState.FAILURE;
            }

            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportPacketExtension(packet, order, state);
            } else {
                ReportEventTracker.getInstance().reportPacketExtension(packet, order, state);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstFywmriwwXvegoIzirx i|gitxmsr"), e);
        }
    }



    public static void sendPacketReportWithJson(com.netease.nimlib.push.packet.SessionPacket packet, int resCode, com.netease.nimlib.report.constant.EventState state, com.netease.nimlib.report.constant.ReportType type, JSONObject json) {
        if (packet == null) {
            return;
        }

        try {
            com.netease.nimlib.report.extension.ReportExtension order = com.netease.nimlib.report.extension.ReportExtension.create(type, packet, resCode,json == null ? null : json.toString());
            // A state supplied by the caller wins. Only a null state is derived from resCode,
            // using the same 408/415 rule as sendPacketReportWithExtra.
            if (state == null) {
                state = com.netease.nimlib.report.constant.EventState.SUCCESS;
                if (resCode == 408 || resCode == 415) {
                    state = com.netease.nimlib.report.constant.EventState.FAILURE;
                }
            }
            if (CoreSwitch.isEnabled()) {
                // This variant forwards through reportEvent rather than reportPacketExtension, so
                // the packet itself is not passed separately.
                SessionReporter.getInstance().reportEvent(order, state);
            } else {
                ReportEventTracker.getInstance().reportEvent(order, state);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("vigsvhFywmriwwXvegoIzirx i|gitxmsr"), e);
        }
    }

    public static void sendPacketReportWithText(com.netease.nimlib.push.packet.SessionPacket packet, int resCode, com.netease.nimlib.report.constant.EventState state, com.netease.nimlib.report.constant.ReportType type, String dataType, String dataValue) {
        if (packet == null) {
            return;
        }

        try {
            // The state is forwarded exactly as given, with no fallback for null. The data type is
            // set on the extension after it is created.
            com.netease.nimlib.report.extension.ReportExtension order = com.netease.nimlib.report.extension.ReportExtension.create(type, packet, resCode, dataValue);
            order.setDataType(dataType);

            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportEvent(order, state);
            } else {
                ReportEventTracker.getInstance().reportEvent(order, state);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("vigsvhFywmriwwXvegoIzirx i|gitxmsr"), e);
        }
    }

    public static void sendLogReport(String dataKind, com.netease.nimlib.report.constant.ReportLogKind dataType, String dataState, String dataState2) {
        try {
            com.netease.nimlib.report.constant.EventState state = com.netease.nimlib.report.constant.EventState.FAILURE;
            // The arguments are passed to create in a different order from this method's
            // parameters: the log kind enum first, then dataKind. Every log report is sent with
            // FAILURE.
            com.netease.nimlib.report.extension.ReportGroupInfo group = com.netease.nimlib.report.extension.ReportGroupInfo.create(dataType, dataKind, dataState, dataState2);
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportGroup(group, state);
            } else {
                ReportEventTracker.getInstance().reportGroup(group, state);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstPmfvev}XvegoIzirxJempih i|gitxmsr"), e);
        }
    }

    /**
     * 错误上报
     */
    public static void sendErrorReport(String reason, com.netease.nimlib.report.constant.ReportErrorType errorType, Throwable throwable, String reason2) {
        // Only the first SQLiteFullException in the process goes to DatabaseFullHandler, and the
        // flag is set before the handler runs. This step comes before the reason filter below, so
        // it also happens for reasons that are not reported.
        if (!sqlFullReported && throwable instanceof SQLiteFullException) {
            sqlFullReported = true;
            com.netease.nimlib.database.DatabaseFullHandler.handle((SQLiteFullException) throwable);
        }

        String errorInfo;
        // A null throwable gives null error info; otherwise its message, which may itself be null,
        // is used.
        if (throwable == null) {
            errorInfo = null;
        } else {
            errorInfo = throwable.getMessage();
        }

        // A reason containing a fixed marker substring is only logged verbosely and is never
        // forwarded to a tracker.
        if (!TextUtils.isEmpty(reason) && reason.contains(StringDecoder.decodeString("izirx2hf"))) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), String.format(StringDecoder.decodeString("womt xs ezsmh vigyvwmzi i|gitxmsr> )w )w )w )w"), reason, errorType, errorInfo, reason2));
            return;
        }

        try {
            com.netease.nimlib.report.constant.EventState state = com.netease.nimlib.report.constant.EventState.FAILURE;
            // Error reports are always sent with FAILURE, carrying the type, both reasons and the
            // exception message.
            com.netease.nimlib.report.extension.ReportCommonInfo order = new com.netease.nimlib.report.extension.ReportCommonInfo(errorType, reason, errorInfo, reason2);
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportCommon(order, state);
            } else {
                ReportEventTracker.getInstance().reportCommon(order, state);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstHexefewiXvegoIzirxJempih i|gitxmsr"), e);
        }
    }

    /**
     * 信息统计上报
     */
    public static void sendInfoReport(com.netease.nimlib.report.type.ReportType2 reportType, String dataName, String dataInfo) {
        try {
            // Info reports are always sent with FAILURE.
            com.netease.nimlib.report.constant.EventState state = com.netease.nimlib.report.constant.EventState.FAILURE;

            com.netease.nimlib.report.extension.ReportInfoEnvelope order = new com.netease.nimlib.report.extension.ReportInfoEnvelope(reportType, dataName, dataInfo);
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportItem(order, state);
            } else {
                ReportEventTracker.getInstance().reportItem(order, state);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstJmpiXvegoIzirxJempih i|gitxmsr"), e);
        }
    }

    /**
     * 关键信息统计上报
     */
    public static void sendPermissionReport(com.netease.nimlib.report.constant.ReportProtocol protocol, String requestType, String dataName, String requestProvider) {
        try {
            // Permission reports are always sent with FAILURE.
            com.netease.nimlib.report.constant.EventState state = com.netease.nimlib.report.constant.EventState.FAILURE;

            com.netease.nimlib.report.extension.ReportKeyInfo order = com.netease.nimlib.report.extension.ReportKeyInfo.create(protocol, requestType, dataName, requestProvider);
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportKey(order, state);
            } else {
                ReportEventTracker.getInstance().reportKey(order, state);
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstVyrxmqiXvegoIzirxJempih i|gitxmsr"), e);
        }
    }

    /**
     * Reports the end of a connection attempt to address. When the cached switch is off, it logs
     * the recovered message and returns. A null address is then dropped. On success, a null
     * envelope is sent with SUCCESS. On failure, a STOP envelope carries resCode and content with
     * FAILURE, for example succeeded=false with resCode 415.
     */
    public static void sendStatReport(LbsAddress address, int resCode, String content, boolean succeeded) {
        if (!isReportEnabled()) {
            // 逐字符还原日志文本
            char[] messageChars = new char[36];
            for (int i = 0; i < 36; i++) {
                int ch = "pmro oiit i|gitxmsr vitsvx mw gpswih".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[i] = (char) ch;
            }
            com.netease.nimlib.log.Logger.logMessage(new String(messageChars));
            return;
        }
        // The switch check comes before the address check, so a disabled switch logs its message
        // even when address is null.
        if (address == null) {
            return;
        }
        try {
            com.netease.nimlib.log.Logger.logTrace(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv'wxstPmroOiitXvegoIzirx MR"));

            com.netease.nimlib.report.extension.ReportEnvelope envelope = succeeded ? null : com.netease.nimlib.report.extension.ReportEnvelope.create(com.netease.nimlib.report.constant.ReportNetState.STOP, address, resCode, content);
            com.netease.nimlib.report.constant.EventState state = succeeded ? com.netease.nimlib.report.constant.EventState.SUCCESS : com.netease.nimlib.report.constant.EventState.FAILURE;
            if (CoreSwitch.isEnabled()) {
                SessionReporter.getInstance().reportLbsWithLevel(address, envelope, state);
            } else {
                ReportEventTracker.getInstance().reportLbsWithLevel(address, envelope, state);
            }

            com.netease.nimlib.log.Logger.logTrace(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv'wxstPmroOiitXvegoIzirx SYX"));
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decodeString("I|gitxmsrIzirxQerekiv"), StringDecoder.decodeString("wxstPmroOiitXvegoIzirx i|gitxmsr"), e);
        }
    }
}
