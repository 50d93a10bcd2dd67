/*
 * Ties one SocketConnection, one EventLoop and one ConnectManager together as a channel. send
 * opens the socket and registers it with the loop's selector, storing the SelectionKey. readLoop
 * then moves incoming bytes into the dispatcher in bounded batches, while handleError, reset and
 * closeChannel tear the connection down. closeChannel cancels the stored key, so send or
 * setSelectionKey must have run first.
 */
package com.netease.nimlib.net.connect.address;

import app.strings.ReviewConfig;

import android.util.SparseArray;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.transport.ConnectionState;
import com.netease.nimlib.net.transport.Transport;
import com.netease.nimlib.net.transport.dispatch.EventLoop;
import com.netease.nimlib.net.transport.socket.SocketConnection;
import com.netease.nimlib.net.transport.util.ChannelUtils;
import com.netease.nimlib.push.net.trace.NetTracer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;

public class NetChannel implements Channel2 {
    /**
     * volatile makes a key written by one thread visible to another that later cancels or reads
     * it.
     */
    private volatile SelectionKey selectionKey;
    private final EventLoop executor = new EventLoop();
    /**
     * Dispatcher, socket and completion future each receive this during field initialization, so
     * none of them may rely on a later field of this channel being set yet.
     */
    private final ConnectManager dispatcher = new ConnectManager(this, executor);
    private final SocketConnection transport = new SocketConnection(this);
    /**
     * Completed by the first closeChannel that reaches it; once it is done, later close calls
     * return immediately.
     */
    private final ResultFuture completion = new ResultFuture(this);

    @Override
    public ConnectionState getChannelExecutor() {
        return getExecutor();
    }

    @Override
    public Transport getSession() {
        return getTransport();
    }

    @Override
    public boolean isOpen() {
        return this.transport.isOpen();
    }

    public void setSelectionKey(SelectionKey selectionKey) {
        this.selectionKey = selectionKey;
    }

    @Override
    public ConnectManager getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public void send(SparseArray<Object> sparseArray, long timeout) throws Exception {
        // Registration runs only if open returns without throwing; the parameters pass straight to
        // SocketConnection.open.
        getTransport().open(sparseArray, timeout);
        register();
    }

    /**
     * Registers once; on a CancelledKeyException it rebuilds the selector and tries one more time,
     * rethrowing a second cancellation. Any IOException propagates at once.
     */
    private void register() throws IOException {
        boolean retried = false;
        while (true) {
            try {
                this.selectionKey = getTransport().register(getExecutor().selector(), this);
                return;
            } catch (CancelledKeyException e) {
                if (!retried) {
                    retried = true;
                    getExecutor().rebuildSelector();
                } else {
                    throw e;
                }
            }
        }
    }

    @Override
    public ResultFuture request(Object obj) {
        return this.dispatcher.write(obj);
    }

    /**
     * Reads at most 16 chunks of 1024 bytes per call, continuing only while a read fills the whole
     * buffer: reads of 1024, 1024 and 300 bytes hand three buffers to the dispatcher and stop. A
     * read of 0 stops quietly, and a negative read marks end of stream, which resets the channel
     * if it is still open. Each chunk gets a fresh buffer because writeBuffer receives it.
     */
    public void readLoop() {
        boolean endOfStream = false;
        try {
            int i = 0;
            int read;
            do {
                ByteBuffer buffer = ByteBuffer.allocate(1024);
                read = this.transport.read(buffer);
                if (read <= 0) {
                    LogFacade.debugLog(ReviewConfig.decode("RmsWsgoixGlerrip"), ReviewConfig.decode("wsgoix vieh eqsyrx> ") + read);
                    if (read < 0) {
                        endOfStream = true;
                    }
                    break;
                }
                NetTracer.getInstance().recordPacket(read, buffer);
                this.dispatcher.writeBuffer(buffer);
            } while (read >= 1024 && ++i < 16);
            this.dispatcher.pauseRead();
            if (endOfStream && isOpen()) {
                reset();
            }
        } catch (Throwable throwable) {
            // Any failure, including one thrown by the dispatcher, is reported together with
            // whether end of stream had already been seen.
            handleError(throwable, endOfStream);
        }
    }

    @Override
    public void reset() {
        // Fires the closed event first, then shuts down the event loop.
        this.dispatcher.fireClosed();
        this.executor.shutdown();
    }

    private void handleError(Throwable throwable, boolean endOfStream) {
        this.dispatcher.pauseRead();
        this.dispatcher.fireException(throwable);
        // Only end of stream or an IOException closes an open channel; other errors are reported
        // and the channel stays open.
        if (isOpen() && (endOfStream || (throwable instanceof IOException))) {
            reset();
        }
    }

    /**
     * While the transport is writing, the reset is queued on the event loop and this call returns
     * at once. Otherwise isConnected is captured before closeAndFail, so a drop caused by this
     * close can be detected afterwards and answered with dispatcher.close on the loop. The key is
     * cancelled on every path past the early returns, even when setError itself throws, before
     * that throwable is rethrown.
     */
    @Override
    public void closeChannel(ResultFuture resultFuture) {
        if (getTransport().isWriting()) {
            getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    NetChannel.this.reset();
                }
            });
            return;
        }
        ResultFuture future = this.completion;
        if (future.isDone()) {
            return;
        }
        boolean isConnected = this.transport.isConnected();
        try {
            getTransport().closeAndFail();
            future.setResult(null);
        } catch (Throwable throwable) {
            try {
                char[] cs = new char[37];
                for (int i = 0; i < 37; i++) {
                    int charAt = "Xlvs{efpi mr RmsWsgoixGlerrip hsGpswi".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int hW = DB.hW(charAt, 33, 4, 94);
                        if (hW < 0) {
                            hW += 94;
                        }
                        charAt = hW + 33;
                    }
                    cs[i] = (char) charAt;
                }
                future.setError(new NetworkException(new String(cs), throwable));
            } catch (Throwable inner) {
                if (isConnected && !getTransport().isConnected()) {
                    ChannelUtils.executeSafely(getExecutor(), new Runnable() {
                        @Override
                        public void run() {
                            NetChannel.dispatcherOf(NetChannel.this).close();
                        }
                    });
                }
                this.selectionKey.cancel();
                throw inner;
            }
        }
        if (isConnected && !getTransport().isConnected()) {
            ChannelUtils.executeSafely(getExecutor(), new Runnable() {
                @Override
                public void run() {
                    NetChannel.dispatcherOf(NetChannel.this).close();
                }
            });
            this.selectionKey.cancel();
            return;
        }
        this.selectionKey.cancel();
    }

    /**
     * Static accessor used by the anonymous Runnables in closeChannel.
     */
    public static ConnectManager dispatcherOf(NetChannel channel) {
        return channel.dispatcher;
    }

    public SocketConnection getTransport() {
        return this.transport;
    }

    @Override
    public SelectionKey getSelectionKey() {
        return this.selectionKey;
    }

    public EventLoop getExecutor() {
        return this.executor;
    }
}
