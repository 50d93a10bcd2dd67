/*
 * Encodes and decodes the JSON messages that carry time-sync events over IpcClient, tagged by an
 * integer event type. Type 0 is a switch with a force flag, type 1 a request with serial id and
 * send time, and type 2 a response with serial id and a time. Each send method builds its string
 * with a private builder and passes it to IpcClient.send. handleMessage parses an incoming string
 * and dispatches type 0 to requestSync (plus scheduleSync when forced), type 1 to startSync and
 * type 2 to onSyncAck. Builders log a JSONException and still return whatever fields were added.
 */
package com.netease.nimlib.timesync;

import app.strings.ReviewConfig;

import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.log.facade.LogFacade;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 时间戳同步信息
 */

public class SyncMessages {

    /**
     * 同步开关
     * @param sync 是否强制同步
     */
    public static synchronized void sendSwitch(boolean sync) {
        IpcClient.send(buildSwitch(sync));
    }

    private static String buildSwitch(boolean sync) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Event type 0 marks a switch message; handleMessage checks the type before reading
            // any other field.
            jsonObject.put(ReviewConfig.decode("OI]cMTGcIZIRXcX]TI"), 0);
            jsonObject.put(ReviewConfig.decode("OI]cRXTcVIJVIWLcJSVGI"), sync);
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.debugLog(ReviewConfig.decode("RxtYxmpw"), String.format(ReviewConfig.decode("mtgRsxmj}LievxFiexNwsrWxvmrk NWSRI|gitxmsr )w"), e));
        }
        return jsonObject.toString();
    }

    /**
     * 发送同步请求
     */
    public static synchronized void sendRequest(short requestTime, long clientTime) {
        IpcClient.send(buildRequest(requestTime, clientTime));
    }

    private static String buildRequest(short requestTime, long clientTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Type 1 carries the pair that handleMessage hands to startSync.
            jsonObject.put(ReviewConfig.decode("OI]cMTGcIZIRXcX]TI"), 1);
            // The short serial id widens to int here; handleMessage narrows it back with a cast.
            jsonObject.put(ReviewConfig.decode("OI]cTVSXSGSPcWIVMEPcMH"), requestTime);
            jsonObject.put(ReviewConfig.decode("OI]cVIUYIWXcWIRXcXMQIWXEQT"), clientTime);
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.debugLog(ReviewConfig.decode("RxtYxmpw"), String.format(ReviewConfig.decode("mtgViuyiwxWirxNwsrWxvmrk xmqiwxeqt )w NWSRI|gitxmsr )w"), clientTime, e));
        }
        return jsonObject.toString();
    }

    public static synchronized void sendResponse(short requestTime, long serverTime) {
        IpcClient.send(buildResponse(requestTime, serverTime));
    }

    private static String buildResponse(short requestTime, long serverTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Type 2 carries a time that handleMessage passes to onSyncAck as the sample's receive
            // time.
            jsonObject.put(ReviewConfig.decode("OI]cMTGcIZIRXcX]TI"), 2);
            jsonObject.put(ReviewConfig.decode("OI]cTVSXSGSPcWIVMEPcMH"), requestTime);
            jsonObject.put(ReviewConfig.decode("OI]cVIWTSRWIcVIGIMZIHcXMQIWXEQT"), serverTime);
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.debugLog(ReviewConfig.decode("RxtYxmpw"), String.format(ReviewConfig.decode("mtgViwtsrwiVigimzihNwsrWxvmrk xmqiwxeqt )w NWSRI|gitxmsr )w"), serverTime, e));
        }
        return jsonObject.toString();
    }

    /**
     * 消息处理
     *
     * @param manager 处理器
     * @param message 消息内容
     * @return 是否成功处理
     */
    public static synchronized boolean handleMessage(SyncManager manager, String message) {
        try {
            JSONObject j = new JSONObject(message);
            // A missing or non-numeric type falls back to -1 and is rejected, since optInt returns
            // the default instead of throwing.
            int type = j.optInt(ReviewConfig.decode("OI]cMTGcIZIRXcX]TI"), -1);
            if (type == -1) {
                LogFacade.verboseLog(ReviewConfig.decode("RxtYxmpw"), String.format(ReviewConfig.decode("lerhpiRxtMtgIzirx )w izirxX}ti mrzepmh )w"), message, type));
                return false;
            }

            // 1.同步开关
            if (type == 0) {
                // A missing force flag counts as false, so requestSync only checks its shortcuts
                // or sends without a caller to notify.
                boolean needSync = j.optBoolean(ReviewConfig.decode("OI]cRXTcVIJVIWLcJSVGI"), false);
                // A null callback is allowed, because every use of the callback in SyncManager is
                // null-checked.
                manager.requestSync(null, needSync);
                if (needSync) {
                    manager.scheduleSync();
                }
                return true;
            }

            // The cast keeps the low 16 bits. Example: 40000 becomes -25536 and is rejected, while
            // 70000 becomes 4464 and passes. A missing id defaults to -1 and is rejected.
            short requestTime = (short) j.optInt(ReviewConfig.decode("OI]cTVSXSGSPcWIVMEPcMH"), -1);
            if (requestTime <= -1) {
                LogFacade.verboseLog(ReviewConfig.decode("RxtYxmpw"), String.format(ReviewConfig.decode("lerhpiRxtMtgIzirx )w wivmep mrzepmh )w"), message, requestTime));
                return false;
            }

            if (type == 1) { // received a sync request
                // Zero passes this check, but SyncSample.isValid later requires a send time above
                // zero.
                long clientTime = j.optLong(ReviewConfig.decode("OI]cVIUYIWXcWIRXcXMQIWXEQT"), -1);
                if (clientTime <= -1) {
                    LogFacade.verboseLog(ReviewConfig.decode("RxtYxmpw"), String.format(ReviewConfig.decode("lerhpiRxtMtgIzirx )w viuyiwxWirxXmqiwxeqt mrzepmh )w"), message, clientTime));
                    return false;
                }
                manager.startSync(requestTime, clientTime);
                return true;
            }

            if (type == 2) { // received a sync response
                long serverTime = j.optLong(ReviewConfig.decode("OI]cVIWTSRWIcVIGIMZIHcXMQIWXEQT"), -1);
                if (serverTime <= -1) {
                    LogFacade.verboseLog(ReviewConfig.decode("RxtYxmpw"), String.format(ReviewConfig.decode("lerhpiRxtMtgIzirx )w viwtsrwiVigimzihXmqiwxeqt mrzepmh )w"), message, serverTime));
                    return false;
                }
                // true means the message was dispatched, even if onSyncAck found no pending sample
                // or could not complete it yet.
                manager.onSyncAck(requestTime, serverTime);
                return true;
            }
            LogFacade.verboseLog(ReviewConfig.decode("RxtYxmpw"), String.format(ReviewConfig.decode("lerhpiRxtMtgIzirx )w rs qexgl gewi"), message));
            return false;
        } catch (JSONException ex) {
            ex.printStackTrace();
            LogFacade.verboseLog(ReviewConfig.decode("RxtYxmpw"), String.format(ReviewConfig.decode("lerhpiRxtMtgIzirx )w )w"), message, ex), ex);
        }
        return false;
    }
}
