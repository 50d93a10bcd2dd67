/*
 * Opens one OkHttp WebSocket to an address, sends a single request packet once it is open, and
 * turns the first listener event into one result for a ResultCallback. connect blocks its caller
 * on a latch until a listener event counts it down or a configured wait expires. Meanwhile it
 * collects timestamped log lines in a list that is joined into the callback's message. Local
 * failures use negative codes; otherwise the code comes from the reply packet or the socket close.
 * The client and socket fields are shared between connect and the close helpers, which the
 * listener reaches through static forwarding methods.
 */
package com.netease.nimlib.push.connection;

import strings.StringDecoder;

import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.codec.PacketWriter;
import com.netease.nimlib.push.request.LbsRequestTask;
import com.netease.nimlib.report.ntp.TimeUtils;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WsConnection {


    public static abstract class ResultCallback
    {
        /**
         * Shared by the listener thread and the thread waiting in connect; compareAndSet lets only
         * one of them claim delivery.
         */
        private final AtomicBoolean finished = new AtomicBoolean(false);

        // Only the first result reaches onResult; later ones are ignored.
        private void deliver(int code, boolean success, String where, java.util.List<String> logs)
        {
            if (!finished.compareAndSet(false, true)) {
                return;
            }

            try {
                // The caller's message ends up only in this appended line; onResult receives the
                // joined list, not that message itself.
                logs.add(String.format(StringDecoder.decode("rsxmj}Viwypx )w )w )w"), where,
                        TimeUtils.currentTime(true), DateUtils2.getCurrentMillis()));
                onResult(code, success, CollectionUtils.join(logs, StringDecoder.decode("\n")));
            } catch (Throwable e) {
                // An exception thrown by onResult is logged here; the flag stays set, so no later
                // result is delivered.
                LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                        StringDecoder.decode("srViwypx i|gitxmsr"), e);
            }
        }

        /**
         * Static entry used by connect and its listener to reach the private deliver.
         */
        public static void complete(
            ResultCallback cb,
            int code,
            boolean success,
            String message,
            java.util.List<String> sink)
        {
            cb.deliver(code, success, message, sink);
        }

        /**
         * Receives the first result code, whether it counts as success, and the joined log lines.
         */
        public abstract void onResult(int code, boolean success, String message);
    }


    /**
     * Written in connect; releaseHttpClient and closeWebSocket clear them again.
     */
    private OkHttpClient client;
    private WebSocket socket;

    public void connect(final LbsAddress address, final ResultCallback callback)
    {
        final List<String> results = new ArrayList<>();

        try {
            // Every terminal listener event counts this down; with a count of one the first event
            // releases the wait below, and later countDown calls have no effect.
            final CountDownLatch latch = new CountDownLatch(1);
            // Connect, read, write and whole-call timeouts all come from AbTestPrefs, in
            // milliseconds.
            this.client = new OkHttpClient.Builder()
                    .connectTimeout(AbTestPrefs.getBaseDelayMs(), TimeUnit.MILLISECONDS)
                    .readTimeout(AbTestPrefs.getShortDelayMs(), TimeUnit.MILLISECONDS)
                    .writeTimeout(AbTestPrefs.getPollDelayMs(), TimeUnit.MILLISECONDS)
                    .callTimeout(AbTestPrefs.getDeadlineMs(), TimeUnit.MILLISECONDS)
                    .build();

            // The URL is built from a template filled with the address host and port.
            Request request = new Request.Builder()
                    .url(String.format(StringDecoder.decode("{ww>33)w>)w3{ifwsgoix"), address.host, address.port))
                    .build();

            // First log line, recording when the socket is requested; later events append their
            // own lines to the same list.
            results.add(String.format(StringDecoder.decode("ri{[ifWsgoix )w )w"),
                    TimeUtils.currentTime(true), DateUtils2.getTimeMillis()));

            // Listener methods run on OkHttp threads while this thread waits on the latch.
            this.socket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response)
                {
                    LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                        String.format(StringDecoder.decode("srStir> )w )w"), webSocket, response));
                    results.add(String.format(StringDecoder.decode("srStir )w )w )w"),
                            response, TimeUtils.currentTime(true), DateUtils2.getTimeMillis()));

                    boolean sent;

                    // The request is written as the task's int type followed by the encoded body
                    // of a ChatRoomPacket, then sent as one binary frame.
                    LbsRequestTask task = new LbsRequestTask(address);
                    task.setPacket(new ChatRoomPacket());

                    final PacketWriter writer = new PacketWriter();
                    writer.writeInt(task.getType());
                    writer.writeObject(task.getPacket().encodeBody());

                    sent = webSocket.send(ByteString.of(writer.toByteBuffer()));

                    // send returns false when the frame cannot be queued, and the probe then ends
                    // with code -2. If the frame is queued, nothing more happens here and the
                    // result waits for a reply or another event.
                    if (!sent) {
                        String what = String.format(StringDecoder.decode("{ifWsgoix2wirh jepwi> )w"), address);
                        LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"), what);
                        ResultCallback.complete(callback, -2, false, what, results);
                        latch.countDown();
                        closeConnection(WsConnection.this);
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes)
                {
                    LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                        String.format(StringDecoder.decode("srQiwweki f}xiw> )w )w )w"), webSocket, address, bytes));

                    // A null frame yields -3 without any decoding.
                    if (bytes == null) {
                        String what = String.format(StringDecoder.decode("srQiwweki f}xiw mw rypp> )w"), address);
                        LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"), what);
                        ResultCallback.complete(callback, -3, false, what, results);
                    } else {
                        try {
                            BaseResponse.Result2 suc = decodeWith(WsConnection.this, bytes.toByteArray());
                            String message = String.format(StringDecoder.decode("srQiwweki,f}xiw-> )w )w"), address, suc);
                            LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"), message);
                            SessionPacket sp = suc.packet;
                            // The result code is the packet's getTimeout value, or 200 when no
                            // packet is present.
                            int code = sp != null ? sp.getTimeout() : 200;
                            ResultCallback.complete(callback, code, true, message, results);
                        } catch (Throwable cause) {
                            String msg = String.format(StringDecoder.decode("srQiwweki,f}xiw>)w-> )w )w"),
                                    bytes.size(), address, cause);
                            LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"), msg, cause);
                            // A decode failure is reported as -3, with the frame size in the
                            // message.
                            ResultCallback.complete(callback, -3, false, msg, results);
                        }
                    }

                    // Both branches release the waiting thread and close the socket, so one reply
                    // frame ends the probe.
                    latch.countDown();
                    closeConnection(WsConnection.this);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text)
                {
                    LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                        String.format(StringDecoder.decode("srQiwweki,xi|x-> )w )w"), webSocket, text));
                    String message = String.format(StringDecoder.decode("srQiwweki xi|x> )w"), text);
                    // A text frame counts as success with code 200 and is not parsed.
                    ResultCallback.complete(callback, 200, true, message, results);
                    latch.countDown();
                    closeConnection(WsConnection.this);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable trouble, Response response)
                {
                    LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                        String.format(StringDecoder.decode("srJempyvi> )w )w )w )w"),
                                webSocket, address, trouble, response), trouble);
                    String message = String.format(StringDecoder.decode("srJempyvi> )w )w )w"),
                            address, trouble, response);
                    // Transport failures map to code -1.
                    ResultCallback.complete(callback, -1, false, message, results);
                    latch.countDown();
                    closeConnection(WsConnection.this);
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason)
                {
                    LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                        String.format(StringDecoder.decode("srGpswih> [ifWsgoix gsrrigxmsr gpswih> )w )w )w )w"),
                                webSocket, address, code, reason));
                    String message = String.format(StringDecoder.decode("srGpswih> )w )w )w"),
                            address, code, reason);
                    // The close code is passed on as a failing result; this is the only event that
                    // also releases the HTTP client.
                    ResultCallback.complete(callback, code, false, message, results);
                    latch.countDown();
                    closeConnection(WsConnection.this);
                    closeClient(WsConnection.this);
                }

                @Override public void onClosing(WebSocket webSocket, int code, String reason)
                {
                    LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                        String.format(StringDecoder.decode("srGpswmrk> )w )w )w )w"), webSocket, address, code, reason));
                    String message = String.format(StringDecoder.decode("srGpswmrk> )w )w )w"),
                            address, code, reason);
                    // Reports the closing code, but unlike the other terminal events it does not
                    // close the socket here.
                    ResultCallback.complete(callback, code, false, message, results);
                    latch.countDown();
                }

            });

            try {
                // Waits up to getMaxRetryDelayMs; on expiry the probe ends with -4 and the socket
                // is closed.
                if (!latch.await(AbTestPrefs.getMaxRetryDelayMs(), TimeUnit.MILLISECONDS)) {
                    String message = String.format(StringDecoder.decode("pexgl2e{emx xmqisyx> )w"), address);
                    LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"), message);
                    ResultCallback.complete(callback, -4, false, message, results);
                    closeWebSocket();
                }
            } catch (InterruptedException cause) {
                // An interrupted wait is handled like a timeout, with code -4.
                String message = String.format(StringDecoder.decode("pexgl2e{emx mrxivvytxih> )w )w"),
                        address, cause);
                LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"), message, cause);
                ResultCallback.complete(callback, -4, false, message, results);
                closeWebSocket();
            }
        } catch (Throwable e) {
            // A Throwable from building the client or request is only logged, so in that case the
            // callback receives no result.
            LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                    StringDecoder.decode("tvsfi i|gitxmsr"), e);
        }

    }

    private void closeWebSocket()
    {
        try {
            WebSocket socket = this.socket;
            if (socket != null) {
                // Decode the close reason in place.
                char[] chars = new char[18];
                // Same in-place shift as in ConnectProbe: characters in 33..127 move down 37
                // modulo 94 and back up by 33; 18 matches the literal's length.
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
                // 1000 is the WebSocket normal-closure status; clearing the field makes a second
                // call do nothing.
                socket.close(1000, new String(chars));
                this.socket = null;
            }
        } catch (Throwable e) {
            LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                    StringDecoder.decode("gpswi[ifWsgoix i|gitxmsr"), e);
        }
    }

    private BaseResponse.Result2 decodeBytes(byte[] bytes)
    {
        final PacketReader reader = new PacketReader(bytes);
        final SessionPacket packet = new SessionPacket();

        // The reader fills the packet header and is kept as the body, so callers can read the
        // remaining bytes.
        reader.readObject(packet);

        LogFacade.debugLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                String.format(StringDecoder.decode("yrtegoViwtsrwi> )w"), packet));

        BaseResponse.Result2 res = new BaseResponse.Result2();
        res.packet = packet;
        res.body = reader;
        return res;
    }

    private void releaseHttpClient()
    {
        try {
            OkHttpClient client = this.client;
            if (client != null) {
                // Shuts down the dispatcher's executor so its threads can end; clearing the field
                // makes repeated calls do nothing.
                client.dispatcher().executorService().shutdown();
                this.client = null;
            }
        } catch (Throwable e) {
            LogFacade.errorLog(StringDecoder.decode("[ifWsgoixGpmirx"),
                    StringDecoder.decode("gpierytViwsyvgiw i|gitxmsr"), e);
        }
    }

    /**
     * Static forwarders let the anonymous listener call the private instance methods on a given
     * connection.
     */
    public static BaseResponse.Result2 decodeWith(WsConnection conn, byte[] bytes)
    {
        return conn.decodeBytes(bytes);
    }
    public static void closeClient(WsConnection conn)
    {
        conn.releaseHttpClient();
    }
    public static void closeConnection(WsConnection conn)
    {
        conn.closeWebSocket();
    }

}
