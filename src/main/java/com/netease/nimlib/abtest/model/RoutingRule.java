/*
 * Holds one routing rule: an enabled flag, an address, a host and port, connect and read timeouts,
 * and a retry count. Setters fill it in. setHostAndPort splits a "host:port" or bracketed
 * "[ipv6]:port" string, while the other setters store values as given. toString builds a labelled
 * summary through appender helpers.
 */
package com.netease.nimlib.abtest.model;

import app.room.query.JsonStringWriter;

import strings.StringDecoder;

import FormatUtil.MessageBuilder2;

import appenders.BooleanAppender;

import unnamed.LogHelper;
import com.netease.nimlib.util.MiscUtils;

import unnamed.StringHelper;

public class RoutingRule {

    private boolean enabled = false;
    private String address;
    private String host;
    private int port;
    private int connectTimeout;
    private int readTimeout;
    private int retryCount;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * "example.com:8080" gives host "example.com" and passes "8080" to parseIntSafe. "[::1]:80"
     * sets pos to the index of ']' plus one (5), giving host "[::1]" with brackets kept and port
     * text "80". Null or empty input throws at charAt, and the error is logged with the fields
     * left unchanged.
     */
    public void setHostAndPort(String hostAndPort) {
        try {
            int pos;
            if (hostAndPort.charAt(0) == '[') {
                pos = hostAndPort.indexOf(']') + 1;
            } else {
                pos = hostAndPort.indexOf(':');
            }
            // With no ':' indexOf gives -1, and a bare "[::1]" makes pos equal the length. Either
            // way the whole string becomes the host and port keeps its previous value.
            if (pos >= 0 && pos < hostAndPort.length()) {
                this.host = hostAndPort.substring(0, pos);
                this.port = MiscUtils.parseIntSafe(hostAndPort.substring(pos + 1));
            } else {
                // 没有port
                this.host = hostAndPort;
            }
        } catch (Throwable e) {
            LogHelper.e(StringDecoder.decode("EFViepVieglefmpmx}"),
                    StringDecoder.decode("xiprixEhhviww mw mrzepmh0 xiprixEhhviwwA") + hostAndPort,
                    e);
        }
    }

    public String getAddress() {
        return address;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        out.append(StringDecoder.decode("EFViepVieglefmpmx}!mwStirA"));
        // Each helper receives a field value and the label literal supplied with it; the last call
        // closes the text with '}'.
        BooleanAppender.append(out, enabled, "0 tmrkLswxA+");
        JsonStringWriter.appendQuoted(out, address, '\'', "0 xiprixLswxA+");
        JsonStringWriter.appendQuoted(out, host, '\'', "0 xiprixTsvxA");
        StringHelper.appendIndexed(out, port, "0 eyxsGligoQmrA");
        StringHelper.appendIndexed(out, connectTimeout, "0 tmrkXmqiSyxA");
        StringHelper.appendIndexed(out, readTimeout, "0 xiprixXmqiSyxA");
        return MessageBuilder2.appendIntChar(out, retryCount, '}');
    }
}
