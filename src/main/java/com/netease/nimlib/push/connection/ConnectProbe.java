/*
 * Runs one WebSocket reachability probe against the next address from the shared LBS selector,
 * then feeds the outcome back to that selector and to the reporting layer. A probe records its
 * creation time and network type when it is constructed, and ProbeScheduler checks both before it
 * calls probe. probe hands the address to WsConnection. Its callback marks the address on success
 * or switches away from it on failure. It then packs the report model's map and the connection
 * logs into one JSON message for a session report.
 */
package com.netease.nimlib.push.connection;

import strings.StringDecoder;

import android.os.SystemClock;
import android.util.Log;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.cache.AbstractLbsSelector;
import com.netease.nimlib.push.cache.DefaultLbsSelector;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.constant.EventScope;
import com.netease.nimlib.report.constant.ReportScope;
import com.netease.nimlib.report.model.ReportModel;
import com.netease.nimlib.util.NetworkHelper;

import java.util.Map;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringHelper;

public class ConnectProbe
{
    /**
     * Report model supplied by the caller; its map is embedded in the session report message and
     * it is printed by toString.
     */
    private final ReportModel report;

    /**
     * Elapsed-realtime clock at construction, so the age check in ProbeScheduler is unaffected by
     * wall-clock changes.
     */
    private final long createdAt = SystemClock.elapsedRealtime();

    /**
     * Network type sampled at construction; if the current type differs later, the scheduler drops
     * this probe.
     */
    private final int networkType = NetworkHelper.getNetworkType(SdkContext.getContext());

    public ConnectProbe(ReportModel report) {
        this.report = report;
    }

    public void probe()
    {
        final AbstractLbsSelector selector = DefaultLbsSelector.getInstance();
        // A null address ends the probe with only a log line, with no connection and no report.
        final LbsAddress address = selector.selectNextAddress();

        if (address == null) {
            Log.i(StringDecoder.decode("[ifWsgoixWglihypihXewo"),
                    String.format(StringDecoder.decode("womt {ifpmro tvsfi ew rs pmroEhhviww")));
            return;
        } else {
            Log.i(StringDecoder.decode("[ifWsgoixWglihypihXewo"),
                    String.format(StringDecoder.decode(")w i|igyxih )w ex )w"),
                    this, address, SystemClock.elapsedRealtime()));
            // The simple report is sent before connecting, so the attempt is recorded even if the
            // connection never produces a result.
            ReportHelper.sendSimpleReport(address, EventScope.CONNECT_PROBE);
        }

        final WsConnection conn = new WsConnection();

        // connect blocks the calling thread until a result arrives or its wait expires; the
        // callback may run on an OkHttp thread or on this one.
        conn.connect(address, new WsConnection.ResultCallback() {
            @Override
            public void onResult(int code, boolean success, String logs)
            {
                LogFacade.debugLog(StringDecoder.decode("[ifWsgoixWglihypihXewo"),
                        String.format(StringDecoder.decode("srViwypx )w )w )w )w"), address, code, success, logs));

                // Success marks the attempt for this host and port in the selector; failure asks
                // it to switch away from this address.
                if (success) {
                    DefaultLbsSelector.getInstance().markAttempt(address.host, address.port);
                } else {
                    DefaultLbsSelector.getInstance().switchAddress(address);
                }

                // The static getReport is used because this code runs inside the anonymous
                // callback class.
                Map<String, Object> reportMap = getReport(ConnectProbe.this).toMap();
                String message;
                try {
                    JSONObject record = new JSONObject();
                    record.put(StringDecoder.decode("xgt"), new JSONObject(reportMap));
                    record.put(StringDecoder.decode("{ifwsgoix"), logs);
                    message = record.toString();
                } catch (Throwable e1) {
                    // Decode the fallback format in place.
                    char[] chars = new char[15];
                    // Shifts each character in 33..127 down by 37 modulo 94 and back up by 33,
                    // lifting a negative remainder by 94, so results lie in 33..126; spaces and
                    // other characters pass unchanged. 15 matches the literal's length.
                    for (int i = 0; i < 15; i++) {
                        int ch = "srViwypx> )w )w".charAt(i);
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
                    // Fallback message built from the logs and the raw map when the JSON object
                    // could not be built.
                    message = String.format(new String(chars), logs, reportMap);
                }

                // A successful probe is reported as not successful, a 200 code as -200.
                boolean reportSuccess = success;
                int statusCode = code;
                if (success) {
                    if (code == 200) {
                        statusCode = -code;
                    }
                    reportSuccess = false;
                }

                ReportHelper.sendSessionReport(address, ReportScope.CONNECT_RESULT,
                        statusCode, message, reportSuccess);
            }
         });
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("WglihypihXewo!wglihypihXmqiA"));
        // createdAt and networkType are passed to helpers together with literal label strings.
        LogHelper.appendLongAndString(sb, createdAt, "0 rix{svoX}tiA");
        StringHelper.appendIndexed(sb, networkType, "0 pskmrIzirxQshipA");
        sb.append(report).append('}');
        return sb.toString();
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getNetworkType() {
        return networkType;
    }

    /**
     * Static accessor so the anonymous callback in probe can read the private report field.
     */
    public static ReportModel getReport(ConnectProbe p)
    {
        return p.report;
    }
}
