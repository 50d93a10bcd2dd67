/*
 * Owns a doubly linked chain of sessions running from a ConnectHandler head to a HeartbeatSession
 * tail, with added handlers spliced in before the tail, and drives connecting and writing through
 * it on the ConnectionState executor. connect queues setup, address resolution and the socket
 * connect on that executor and returns a ResultFuture at once; a connect that is still in progress
 * parks its future in pendingFuture with a timeout until finishConnect or the timeout settles it.
 * Inbound buffer, pause and close events go to the first inbound session found from the head.
 * Static accessors let the anonymous tasks reach private state.
 */
package com.netease.nimlib.net.connect.address;

import android.util.SparseArray;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.connect.ConnectionState;
import com.netease.nimlib.net.connect.handler.ChannelHandler;
import com.netease.nimlib.net.connect.handler.DispatchHandler;
import com.netease.nimlib.net.connect.handler.Frame;
import com.netease.nimlib.net.transport.util.ChannelUtils;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.lbs.AddressResolver;
import com.netease.nimlib.report.ReportManager2;
import com.netease.nimlib.report.extension.ReportExtension2;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.util.concurrent.TimeUnit;

public class ConnectManager {

    private Channel2 connection;
    private final ConnectionState executor;

    private ConnectHandler handler;
    private HeartbeatSession writer;
    /**
     * Future of a connect waiting for socket completion; set by tryConnectAddress and taken away
     * by completeWithError or finishConnect.
     */
    private ResultFuture pendingFuture;
    /**
     * The one outstanding connect timeout; scheduleTimeout replaces it rather than adding a second
     * one.
     */
    private DelayedTask timeoutTask;

    public ConnectManager(Channel2 connection, ConnectionState executor) {
        this.connection = connection;
        this.executor = executor;

        this.handler = new ConnectHandler(this);
        this.writer = new HeartbeatSession(this);

        // Linking head and tail here means writer.prev is never null, so addHandler can always
        // insert before the tail.
        writer.prev = this.handler;
        handler.next = this.writer;
    }


    public Channel2 getConnection() {
        return connection;
    }

    public ConnectionState getExecutor() {
        return executor;
    }

    public void pauseRead() {
        // The first inbound session must carry a DispatchHandler, because its handler is cast
        // without a type check.
        final BaseSession h = handler.findInbound();
        if (h != null) {
            ((DispatchHandler)h.asHandler()).onPauseRead();
        }
    }

    public void close() {
        final BaseSession h = handler.findInbound();
        if (h != null) {
            ((DispatchHandler)h.asHandler()).onClose();
        }
        // Cancelled and dropped so the timeout cannot fire after the channel is closed.
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * All work below runs later on the executor thread, so the future is still pending when
     * returned; mills serves both as the configure argument and as the connect timeout.
     */
    public ResultFuture connect(final LbsAddress lbs, final SparseArray<Object> opts,
                                final ConnectTask channelTask, final long mills) {

        final ResultFuture future = new ResultFuture(connection);

        executor.execute(new Runnable() {
            @Override
            public void run() {

                // If an earlier connect is still waiting, the new future is failed with
                // NetworkException.
                if (pendingFutureOf(ConnectManager.this) != null) {
                    char[] cs = new char[30];
                    for (int i = 0; i < 30; i++) {
                        int ch = "Epvieh} mr gsrrigxmsr tvskviww".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        cs[i] = (char) ch;
                    }
                    future.setError(new NetworkException(new String(cs)));
                }

                // Configures the connection with opts and mills and lets the task attach its
                // handlers to this manager; any throwable closes the connection and fails the
                // future.
                try {
                    doConnect(ConnectManager.this, opts, channelTask, mills, lbs);

                } catch (Throwable error) {
                    connectionOf(ConnectManager.this).close();
                    char[] cs = new char[36];
                    for (int i = 0; i < 36; i++) {
                        int ch = "Xlvs{efpi mr GlerripTmtipmri gsrrigx".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        cs[i] = (char) ch;
                    }
                    future.setError(new NetworkException(new String(cs), error));
                }

                // An address already stored on the LbsAddress is used as is; otherwise the host is
                // resolved by one of two paths below.
                if (lbs.getSocketAddress() != null) {
                    connectTo(ConnectManager.this, lbs.getSocketAddress(), future, mills, lbs.getType());

                } else {

                    LogFacade.debugLog(ReviewConfig.decode("GlerripTmtipmri"), ReviewConfig.decode("uymgo gsrrigx fijsvi hrw"));

                    InetSocketAddress addr = null;

                    // Timed path: resolveWithTimeout can return null, and a null or unresolved
                    // result closes the connection and fails the future, with addr formatted into
                    // the message.
                    if (lbs.isTimedResolve()) {

                        AddressResolver.ResolvedAddress resolvedAddress = AddressResolver.resolveWithTimeout(
                                lbs.host, lbs.port, lbs.getResolveTimeout(), TimeUnit.MILLISECONDS, false);
                        if (resolvedAddress != null) {
                            addr = resolvedAddress.getAddress();
                        }

                        LogFacade.debugLog(ReviewConfig.decode("GlerripTmtipmri"), ReviewConfig.decode("uymgo gsrrigx ejxiv hrw>") + resolvedAddress);

                        if (addr == null || addr.isUnresolved()) {
                            connectionOf(ConnectManager.this).close();
                            future.setError(new NetworkException(
                                    String.format(ReviewConfig.decode("viwspzi hrw xmqisyx )w"), addr), null));
                            return;
                        }
                        // Storing the result on lbs lets a later connect with the same LbsAddress
                        // skip resolution.
                        lbs.setSocketAddress(addr);
                        connectTo(ConnectManager.this, addr, future, mills, lbs.getType());
                        return;
                    }

                    LogFacade.debugLog(ReviewConfig.decode("GlerripTmtipmri"), ReviewConfig.decode("gsrrigx fijsvi hrw"));

                    // The InetSocketAddress constructor attempts the lookup itself, and a failed
                    // lookup yields an unresolved address rather than an exception.
                    addr = new InetSocketAddress(lbs.host, lbs.port);
                    lbs.setSocketAddress(addr);
                    LogFacade.debugLog(ReviewConfig.decode("GlerripTmtipmri"), ReviewConfig.decode("gsrrigx ejxiv hrw>") + addr);

                    // Fallback for an unresolved address: first InetAddress.getByName for hosts
                    // the validator accepts; if that throws, an IPv4 or IPv6 literal is parsed
                    // into bytes and wrapped with getByAddress, which does no lookup. Each failure
                    // is logged and submitted as a report extension.
                    if (addr.isUnresolved()) {
                        try {
                            if (AddressValidator.getInstance().isValidAddress(lbs.host)) {
                                InetAddress addrReal = InetAddress.getByName(lbs.host);
                                LogFacade.debugLog(ReviewConfig.decode("GlerripTmtipmri"),
                                        String.format(ReviewConfig.decode(")w kixF}Reqi ekemr> )w )w"), lbs, addrReal, addr));
                                lbs.setSocketAddress(addr = new InetSocketAddress(addrReal, lbs.port));
                            }

                        } catch (Throwable e) {
                            String msg = ReviewConfig.decode(")w Xlvs{efpi mr kixF}Reqi> )w");
                            msg = String.format(msg, lbs, e);
                            LogFacade.errorLog(ReviewConfig.decode("GlerripTmtipmri"), msg, e);
                            ReportExtension2 extension = ReportExtension2.create(0,
                                    ReviewConfig.decode("HRW"), addr.toString(), msg, 0L, false);
                            ReportManager2.getInstance().submitExtension(extension);

                            try {
                                if (AddressValidator.getInstance().isIpv4(lbs.host)) {
                                    InetAddress addrReal = InetAddress.getByAddress(ReviewConfig.decode(""), AddressParser.parseIpv4(lbs.host));
                                    lbs.setSocketAddress(addr = new InetSocketAddress(addrReal, lbs.port));

                                } else if (AddressValidator.getInstance().isIpv6(lbs.host)) {
                                    InetAddress addrReal = InetAddress.getByAddress(ReviewConfig.decode(""), AddressParser.parseIpv6(lbs.host));
                                    lbs.setSocketAddress(addr = new InetSocketAddress(addrReal, lbs.port));
                                }
                            } catch (Throwable e2) {
                                String msg2 = ReviewConfig.decode(")w Xlvs{efpi mr kixF}Ehhviww> )w");
                                msg2 = String.format(msg2, lbs, e2);
                                LogFacade.errorLog(ReviewConfig.decode("GlerripTmtipmri"), msg2, e2);
                                ReportExtension2 extension2 = ReportExtension2.create(0,
                                        ReviewConfig.decode("HRW"), addr.toString(), msg2, 0L, false);
                                ReportManager2.getInstance().submitExtension(extension2);
                            }
                        }
                    }
                    // Reached after both the plain lookup and the fallback, using whichever
                    // address was last stored in addr.
                    connectTo(ConnectManager.this, addr, future, mills, lbs.getType());
                }
            }
        });
        return future;
    }


    /**
     * Sends a connect request from the tail session's frame, inline when already on the executor
     * thread and otherwise posted to it, so the request runs on that thread.
     */
    public void dispatchFuture() {
        if (executor.inEventLoop()) {
            writer.frame().requestConnect(new ResultFuture(connection));
        } else {
            ChannelUtils.executeSafely(executor, new Runnable() {
                @Override
                public void run() {
                    writerOf(ConnectManager.this).frame().requestConnect(new ResultFuture(connectionOf(ConnectManager.this)));
                }
            });
        }
    }


    /**
     * Adds OP_READ to the interest set only when it is missing, and returns quietly when no key
     * exists yet or it is no longer valid. Example: interestOps 8 (OP_CONNECT) becomes 9.
     */
    private void enableRead() {
        try {
            SelectionKey key = connection.selectionKey();
            if (key == null) {
                return;
            }
            if(!key.isValid()) {
                return;
            }
            int df = key.interestOps();
            //noinspection MagicConstant
            if ((df & SelectionKey.OP_READ) == 0) {
                key.interestOps(df | SelectionKey.OP_READ);
            }
        } catch (Exception ex) {
            // The error reaches the head handler later on the executor, while the connection is
            // closed at once on the calling thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    handlerOf(ConnectManager.this).exceptionCaught(ex);
                }
            });
            connection.close();
        }
    }

    private void tryConnectAddress(SocketAddress address,
                                   ResultFuture future, long mills, LbsAddress.AddressType addrType) {
        // The connect goes through the outbound session nearest the tail; when none is found, the
        // future is not touched.
        BaseSession session = writer.findOutbound();

        if (session != null) {

            try {
                boolean dn = ((Frame) session.asHandler()).connect(address);
                // For immediate address types, true means the socket is already connected, so
                // reads are enabled and the future succeeds, while false parks the future until
                // finishConnect or the timeout. For other types, true parks the future and false
                // fails it at once with a message formatted with addrType.
                if (addrType.isImmediate()) {
                    if (dn) {
                        enableRead();
                        future.setResult(null);
                    } else {
                        pendingFuture = future;
                        scheduleTimeout(mills);
                    }
                } else {
                    if (dn) {
                        pendingFuture = future;
                        scheduleTimeout(mills);
                    } else {
                        char[] cs = new char[16];
                        for (int i = 0; i < 16; i++) {
                            int ch = ")w gsrrigx jepwi".charAt(i);
                            if (ch <= 127 && ch >= 33) {
                                int shifted = DB.hW(ch, 33, 4, 94);
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                ch = shifted + 33;
                            }
                            cs[i] = (char) ch;
                        }
                        String msg = String.format(new String(cs), addrType);
                        future.setError(new NetworkException(msg));
                    }
                }
            } catch (Exception ex) {
                // Any exception from the connect call fails the future with it as cause;
                // pendingFuture is not set on this path.
                char[] cs = new char[38];
                for (int i = 0; i < 38; i++) {
                    int ch = "Xlvs{efpi mr GlerripTmtipmri hsGsrrigx".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[i] = (char) ch;
                }
                String msg = new String(cs);
                future.setError(new NetworkException(msg, ex));
            }
        }
    }

    /**
     * Cancelling the previous task first means only the latest connect can be failed by a timeout;
     * an uncancelled task fails the pending future with ConnectException.
     */
    private void scheduleTimeout(long mills) {

        if (timeoutTask != null) {
            timeoutTask.cancel();
        }

        timeoutTask = new DelayedTask(mills) {
            @Override
            public void run() {
                if (!isCancelled()) {
                    char[] cs = new char[15];
                    for (int i = 0; i < 15; i++) {
                        int ch = "gsrrigx xmqisyx".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            int shifted = DB.hW(ch, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        cs[i] = (char) ch;
                    }
                    failWith(ConnectManager.this, new ConnectException(new String(cs)));
                }
            }
        };

        executor.schedule(timeoutTask);
    }


    /**
     * pendingFuture is taken and cleared before completing, so a second completion, such as
     * finishConnect after the timeout already fired, finds null and does nothing. A null error
     * means success.
     */
    private void completeWithError(Throwable error) {

        ResultFuture future = pendingFuture;

        pendingFuture = null;

        if (future != null) {
            if (error != null) {
                char[] cs = new char[49];
                for (int i = 0; i < 49; i++) {
                    int ch = "Xlvs{efpi mr GlerripTmtipmri jypjmppGsrrigxJyxyvi".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[i] = (char) ch;
                }
                future.setError(new NetworkException(new String(cs), error));
            } else {
                future.setResult(null);
            }
        }
    }


    /**
     * Handlers are inserted in call order just before the tail: head, A, tail plus B gives head,
     * A, B, tail. onAttached runs before the session is linked into the chain.
     */
    public void addHandler(String name, ChannelHandler handler) {

        HandlerSession session = new HandlerSession(this, name, handler);

        handler.onAttached(session);

        // insert the new session just before the tail
        session.next = writer;
        session.prev = writer.prev;

        writer.prev.next = session;
        writer.prev = session;
    }


    public void fireException(Throwable error) {
        handler.exceptionCaught(error);
    }

    public void writeBuffer(ByteBuffer buffer) {
        // Buffers go to the first inbound session from the head, with the same DispatchHandler
        // cast as pauseRead.
        final BaseSession h = handler.findInbound();

        if (h != null) {
            ((DispatchHandler)h.asHandler()).onBuffer(buffer);
        }
    }

    /**
     * Configuration must come before attach, so the task sees a connection already set up with
     * opts and mills.
     */
    private void initAndAttach(SparseArray<Object> opts, ConnectTask channelTask,
                               long mills, LbsAddress lbs) throws Exception {
        connection.configure(opts, mills);
        channelTask.attach(this, lbs);
    }

    /**
     * Writing starts at the tail session, and the task is handed to executeSafely rather than run
     * inline, even when already on the executor thread.
     */
    public ResultFuture write(Object msg) {
        ResultFuture future = new ResultFuture(connection);
        ChannelWriteRunner writeCommand = new ChannelWriteRunner(writer, msg, future);
        ChannelUtils.executeSafely(executor, writeCommand);
        return future;
    }


    /**
     * Completes the socket connect: success resolves the pending future and then enables reads if
     * the socket is still open, and a throwable fails the future instead. The finally block
     * cancels the timeout and clears pendingFuture whatever the outcome.
     */
    public void finishConnect() {

        try {

            connection.getSocketHandler().finishConnect();
            completeWithError(null);

            if (connection.getSocketHandler().isOpen()) {
                enableRead();
            }

        } catch (Throwable error) {
            completeWithError(error);

        } finally {
            if (timeoutTask != null) {
                timeoutTask.cancel();
                timeoutTask = null;
            }

            pendingFuture = null;
        }
    }


    /**
     * These static accessors and forwarders let the anonymous Runnables and DelayedTask above
     * reach private members through an explicit manager argument.
     */
    public static Channel2 connectionOf(ConnectManager m) {
        return m.connection;
    }

    public static HeartbeatSession writerOf(ConnectManager m) {
        return m.writer;
    }

    public static ConnectHandler handlerOf(ConnectManager m) {
        return m.handler;
    }

    public static ResultFuture pendingFutureOf(ConnectManager m) {
        return m.pendingFuture;
    }

    public static void doConnect(ConnectManager m, SparseArray a, ConnectTask t,
                       long mills, LbsAddress lbs) throws Exception {
        m.initAndAttach(a, t, mills, lbs);
    }

    public static void connectTo(ConnectManager m, SocketAddress address, ResultFuture future,
                                  long mills, LbsAddress.AddressType addrType) {
        m.tryConnectAddress(address, future, mills, addrType);
    }

    public static void failWith(ConnectManager m, Throwable error) {
        m.completeWithError(error);
    }

    /**
     * Carries one write onto the executor; run clears its fields afterwards, so the task no longer
     * references the message or future once it has run.
     */
    public class ChannelWriteRunner implements Runnable {

        private BaseSession handler;
        private Object message;
        private ResultFuture future;

        public ChannelWriteRunner(BaseSession handler, Object msg, ResultFuture future) {
            this.handler = handler;
            this.message = msg;
            this.future = future;
        }

        public void writeTo(BaseSession h, Object msg, ResultFuture f) {
            // A closed socket fails the future, with the connection's current error as cause,
            // instead of writing; when the session has no frame, nothing is written.
            if (!connectionOf(ConnectManager.this).getSocketHandler().isOpen()) {
                char[] cs = new char[34];
                for (int i = 0; i < 34; i++) {
                    int ch = "Xlvs{efpi mr GlerripTmtipmri {vmxi".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[i] = (char) ch;
                }
                String msg2 = new String(cs);
                Exception error = ChannelUtils.connectionError(connectionOf(ConnectManager.this));
                f.setError(new NetworkException(msg2, error));
                return;
            }
            Frame frame = h.frame();
            if (frame != null) {
                frame.writeMessage(msg, f);
            }
        }

        @Override
        public final void run() {
            try {
                writeTo(handler, message, future);
            } finally {
                handler = null;
                message = null;
                future = null;
            }
        }
    }


}
