/*
 * Holds an OkHttp client and at most one WebSocket. connect only builds the client, using the
 * given connect timeout and read and write timeouts from AbTestPrefs.getMinDelayMs(), and keeps
 * the listener. open then formats a URL from the LbsAddress host and port and starts the socket,
 * so connect must run before open. send forwards bytes as a binary frame, and release closes the
 * socket and drops the reference.
 */
package com.netease.nimlib.net.websocket;

import strings.StringDecoder;

import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.lbs.LbsAddress;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class OkHttpWebSocket {
    private OkHttpClient client;
    private WebSocketListener listener;
    private WebSocket socket;

    /**
     * Any throwable from close is logged and swallowed, so release never throws; socket is cleared
     * only after close returns.
     */
    private void closeSocket() {
        try {
            if (this.socket != null) {
                // decode the obfuscated close reason
                char[] chars = new char[18];
                // Printable characters are moved back by 37 and wrapped modulo 94 into 33..126;
                // spaces pass through unchanged.
                for (int i = 0; i < 18; i++) {
                    int ch = "Gpswmrk Gsrrigxmsr".charAt(i);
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
                // 1000 is the WebSocket normal-closure status code.
                this.socket.close(1000, new String(chars));
                this.socket = null;
            }
        } catch (Throwable e) {
            LogFacade.verboseLog(StringDecoder.decode("[ifWsgoixGpmirx"), StringDecoder.decode("gpswi[ifWsgoix i|gitxmsr"), e);
        }
    }

    public boolean connect(WebSocketListener listener, long connectTimeoutMillis) {
        this.listener = listener;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(AbTestPrefs.getMinDelayMs(), TimeUnit.MILLISECONDS)
                .writeTimeout(AbTestPrefs.getMinDelayMs(), TimeUnit.MILLISECONDS).build();
        return true;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"), StringDecoder.decode("jmrepm~i"));
            release();
        } finally {
            super.finalize();
        }
    }

    public void release() {
        closeSocket();
    }

    public void open(LbsAddress lbsAddress) {

        LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"), String.format(StringDecoder.decode("gsrrigx )w"), lbsAddress));
        // The two %s slots take the host, then the boxed port.
        String url = String.format(StringDecoder.decode("{ww>33)w>)w3{ifwsgoix"), lbsAddress.host, Integer.valueOf(lbsAddress.port));
        Request websocketRequest = new Request.Builder()
                .url(url)
                .build();

        // newWebSocket connects asynchronously, and the outcome arrives through the listener's
        // callbacks; client is null until connect has run.
        this.socket = this.client.newWebSocket(websocketRequest, this.listener);
    }

    public void send(byte[] payload) {
        // send returns false when OkHttp does not enqueue the frame, for example once the socket
        // is closing; the result is only logged.
        boolean sent = this.socket.send(ByteString.of(payload));
        LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"), String.format(StringDecoder.decode("wirh )w )w"), Integer.valueOf(payload != null ? payload.length : 0), Boolean.valueOf(sent)));
    }
}
