/*
 * Implements the Channel interface over a WebSocket rather than a selector socket. A
 * ConnectManager drives the connection, a WebSocketConnection serves as the TransportChannel
 * session, and a ResultFuture tracks closing. The anonymous WebSocketListener turns OkHttp
 * callbacks into connection events. onOpen stores the socket, finishes the manager's connect and
 * notifies the optional callback. Binary frames are copied into a buffer for the manager, while
 * close and failure lead to reconnect through dispatchFuture. getSelectionKey returns null, as no
 * selector is used.
 */
package com.netease.nimlib.net.websocket;

import strings.StringDecoder;

import android.util.SparseArray;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.quic.QuicException;
import com.netease.nimlib.net.quic.QuicExecutor;
import com.netease.nimlib.net.transport.EventLoop;
import com.netease.nimlib.net.transport.TransportChannel;
import com.netease.nimlib.net.transport.channel.Channel;
import com.netease.nimlib.net.connect.address.ConnectManager;
import com.netease.nimlib.net.connect.address.NetworkException;
import com.netease.nimlib.net.connect.address.ResultFuture;
import com.netease.nimlib.net.transport.util.ChannelUtils;
import com.netease.nimlib.push.net.lbs.LbsAddress;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketClient implements Channel {

    /**
     * Owns the event loop, error reporting, writes and reconnect dispatch for this channel.
     */
    private final ConnectManager connection;
    /**
     * Completed by doClose with a result or an error; once done, later doClose calls only log.
     */
    private final ResultFuture resultFuture;
    private final WebSocketConnection webSocket;

    public WebSocketClient(QuicExecutor quicExecutor, final WebSocketCallback callback) {
        this.connection = new ConnectManager(this, quicExecutor);
        // OkHttp invokes these callbacks on its own threads, not on the event loop.
        this.webSocket = new WebSocketConnection(this, new WebSocketListener() {
            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("srGpswih )w )w )w"), webSocket, Integer.valueOf(code), reason));
                // A completed close from the peer leads straight to a reconnect attempt.
                WebSocketClient.this.reconnect();
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("srGpswmrk )w )w )w"), webSocket, Integer.valueOf(code), reason));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                LogFacade.verboseLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("srJempyvi )w )w )w"), webSocket, t, response));
                WebSocketClient.this.handleFailure(t, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Text frames are only logged and never reach the connection.
                LogFacade.verboseLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("srQiwweki Wxvmrk )w )w )w"), webSocket, text));
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("srStir )w )w"), webSocket, response));
                // The socket is stored before finishConnect so isConnected, which checks for a
                // held socket, is already true when the manager completes the connect.
                WebSocketClient.this.webSocket.setSocket(webSocket);
                WebSocketClient.this.getConnection().finishConnect();
                if (callback != null) {
                    callback.onOpen(webSocket);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                try {
                    LogFacade.warnLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("srQiwweki F}xiWxvmrk )w )w"), webSocket, Integer.valueOf(bytes.size())));
                    // The frame is copied into a heap buffer of exactly its size, handed to the
                    // manager, and reading is then paused.
                    ByteBuffer buffer = ByteBuffer.allocate(bytes.size());
                    buffer.put(bytes.toByteArray());
                    connectionOf(WebSocketClient.this).writeBuffer(buffer);
                    WebSocketClient.this.connectionOf(WebSocketClient.this).pauseRead();
                } catch (Exception e) {
                    // forceReconnect is false, so only an IOException here triggers a reconnect.
                    WebSocketClient.this.handleError(e, false);
                }
            }
        });
        this.resultFuture = new ResultFuture(this);
    }


    @Override
    public ConnectManager getConnection() {
        return connection;
    }

    public WebSocketConnection getWebSocket() {
        return webSocket;
    }

    @Override
    public EventLoop eventLoop() {
        return connection.eventLoop();
    }

    @Override
    public boolean isConnected() {
        return webSocket.hasSocket();
    }

    @Override
    public void reconnect() {
        LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("gpswi")));
        connection.dispatchFuture();
    }

    @Override
    public TransportChannel getSession() {
        return getWebSocket();
    }

    /**
     * Static accessors taking the instance explicitly; the listener uses connectionOf to reach the
     * manager.
     */
    public static ConnectManager connectionOf(WebSocketClient x0) {
        return x0.connection;
    }

    public static WebSocketConnection webSocketOf(WebSocketClient x0) {
        return x0.webSocket;
    }

    public static void handleFailureOf(WebSocketClient x0, Throwable x1, Response x2) {
        x0.handleFailure(x1, x2);
    }

    public static void handleErrorOf(WebSocketClient x0, Throwable x1, boolean x2) {
        x0.handleError(x1, x2);
    }

    @Override
    public void configure(SparseArray<Object> options, long timeoutMillis) throws Exception {
        getWebSocket().configure(options, timeoutMillis);
    }

    /**
     * Reports a QuicException tagged WEBSOCKET, with the response in its message and t as cause,
     * then always reconnects.
     */
    private void handleFailure(Throwable t, Response response) {
        LogFacade.verboseLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("jemp )w )w"), t, response));
        connection.notifyError(new QuicException(LbsAddress.AddressType.WEBSOCKET, String.format(StringDecoder.decode("Viwtsrwi> )w"), response), t));
        reconnect();
    }

    @Override
    public ResultFuture wrapSession(Object protocol) {
        return connection.write(protocol);
    }

    /**
     * Reads are paused and the error reported before any decision. A reconnect follows only while
     * a socket is still held, and only when forced or when the error is an IOException; a
     * ClassCastException with forceReconnect false is reported but keeps the socket.
     */
    private void handleError(Throwable throwable, boolean forceReconnect) {
        LogFacade.verboseLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("lerhpiViehI|gitxmsr )w )w"), throwable, throwable));
        connection.pauseRead();
        connection.notifyError(throwable);
        if (!isConnected()) {
            return;
        }
        if (forceReconnect || (throwable instanceof IOException)) {
            reconnect();
        }
    }

    @Override
    public void doClose(ResultFuture future) {
        if (resultFuture.isDone()) {
            LogFacade.verboseLog(StringDecoder.decode("[ifWsgoixGlerrip"), String.format(StringDecoder.decode("hsGpswi {lir gpswiJyxyvi mwHsri )w"), future));
            return;
        }
        boolean connected = webSocket.isConnected();
        try {
            getWebSocket().close();
            resultFuture.setResult(null);
        } catch (Throwable throwable) {
            try {
                // decode the obfuscated error message
                char[] chars = new char[37];
                for (int i = 0; i < 37; i++) {
                    int ch = "Xlvs{efpi mr RmsWsgoixGlerrip hsGpswi".charAt(i);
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
                resultFuture.setError(new NetworkException(new String(chars), throwable));
            } catch (Throwable th) {
                // Reached only if setError itself throws; the event-loop close is still scheduled
                // before the throwable is rethrown.
                if (connected && !getWebSocket().isConnected()) {
                    ChannelUtils.executeSafely(eventLoop(), new Runnable() {
                        @Override
                        public void run() {
                            WebSocketClient.this.connectionOf(WebSocketClient.this).close();
                        }
                    });
                }
                throw th;
            }
        }
        if (connected && !getWebSocket().isConnected()) {
            ChannelUtils.executeSafely(eventLoop(), new Runnable() {
                @Override
                public void run() {
                    WebSocketClient.this.connectionOf(WebSocketClient.this).close();
                }
            });
        }
    }

    @Override
    public SelectionKey getSelectionKey() {
        return null;
    }
}
