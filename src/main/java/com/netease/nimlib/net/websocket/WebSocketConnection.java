/*
 * Adapts OkHttpWebSocket to the TransportChannel interface used by the connection manager.
 * Connection state is only whether a WebSocket reference is held: the listener's onOpen sets it,
 * and close clears it and releases the engine. configure must come before connect, because it
 * builds the OkHttp client that openSocket uses. connect returns true at once although the socket
 * opens later through the listener, and finishConnect is empty.
 */
package com.netease.nimlib.net.websocket;

import strings.StringDecoder;

import android.util.SparseArray;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.quic.QuicException;
import com.netease.nimlib.net.transport.TransportChannel;
import com.netease.nimlib.net.connect.address.ResultFuture;
import com.netease.nimlib.push.net.lbs.LbsAddress;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection implements TransportChannel {

    private final OkHttpWebSocket engine;
    private final WebSocketClient client;
    private final WebSocketListener listener;
    private WebSocket socket = null;

    @Override
    public void finishConnect() throws Exception {
    }

    public WebSocketConnection(WebSocketClient client, WebSocketListener listener) {

        this.client = client;
        this.engine = new OkHttpWebSocket();
        this.listener = listener;
    }

    public void setSocket(WebSocket socket) {
        this.socket = socket;
    }

    @Override
    public boolean isConnected() {
        return hasSocket();
    }

    /**
     * Does nothing when no socket is held; engine.release swallows close errors, so nothing is
     * actually thrown here.
     */
    public void close() throws IOException {
        LogFacade.debugLog(StringDecoder.decode("Rmq[ifWsgoix"), String.format(StringDecoder.decode("gpswi {ifWsgoix> )w"), socket));
        if (socket != null) {
            setSocket(null);
            engine.release();
        }
    }

    public boolean hasSocket() {
        return socket != null;
    }

    public void openSocket(SocketAddress socketAddress) throws Exception {
        // Only an InetSocketAddress is accepted, and its host name and port become an LbsAddress;
        // getHostName may do a reverse lookup for an address created from an IP. Any other address
        // type throws a QuicException of type WEBSOCKET, with a fixed prefix plus the address.
        if (socketAddress instanceof InetSocketAddress) {
            engine.open(
                    new LbsAddress(((InetSocketAddress) socketAddress).getHostName(), ((InetSocketAddress) socketAddress).getPort())
            );
            return;
        }
        LbsAddress.AddressType type = LbsAddress.AddressType.WEBSOCKET;
        // decode the obfuscated message prefix
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int ch = "hsGsrrigx ".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        throw new QuicException(type, new String(chars) + socketAddress);
    }

    @Override
    public boolean connect(SocketAddress socketAddress) throws Exception {
        LogFacade.debugLog(StringDecoder.decode("Rmq[ifWsgoix"), StringDecoder.decode("gsrrigx>") + socketAddress);
        openSocket(socketAddress);
        return true;
    }

    public void configure(SparseArray<Object> params, long connectTimeoutMillis) throws Exception {
        // Each call replaces the engine's OkHttpClient, using only the timeout.
        engine.connect(listener, connectTimeoutMillis);
    }

    @Override
    public void write(ByteBuffer buffer, ResultFuture resultFuture) {

        // Without a held socket the data is discarded and resultFuture is left uncompleted.
        if (socket == null) {
            LogFacade.verboseLog(StringDecoder.decode("Rmq[ifWsgoix"), String.format(StringDecoder.decode("{vmxiErhJpywl {lir {ifWsgoix> )w"), socket));
            return;
        }

        // Copies only position..limit, which moves position to limit. An empty buffer sends
        // nothing but still completes the future. The future completes once send returns, whatever
        // send reported.
        int size = buffer.remaining();
        if (size > 0) {
            byte[] bytes = new byte[size];
            buffer.get(bytes);
            engine.send(bytes);
        }

        resultFuture.setResult(null);
    }
}
