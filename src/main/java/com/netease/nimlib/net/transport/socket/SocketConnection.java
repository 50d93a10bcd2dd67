/*
 * Wraps a non-blocking NIO SocketChannel as a TransportChannel. The calls must come in order: open
 * creates and configures the channel, register attaches it to a Selector with the owning Channel
 * as attachment, and connect then starts the connection, asking for OP_CONNECT when it cannot
 * finish at once. Writes go into pendingWrites and flushPending drains them first-in first-out. A
 * flush stops at the first request that is not fully written and resumes from OP_WRITE interest or
 * a task on the event loop. The writing flag keeps flushPending from re-entering itself.
 */
package com.netease.nimlib.net.transport.socket;

import android.util.SparseArray;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.net.transport.TransportChannel;
import com.netease.nimlib.net.transport.channel.Channel;
import com.netease.nimlib.net.connect.address.NetworkException;
import com.netease.nimlib.net.connect.address.ResultFuture;
import com.netease.nimlib.net.transport.util.ChannelUtils;

import java.io.IOException;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SocketConnection implements TransportChannel {

    /**
     * Null until open runs; isConnected and isOpen check for null before touching it.
     */
    private SocketChannel channel;
    /**
     * Set by register; connectTo and onWriteBlocked dereference it, so register must run before
     * either.
     */
    private SelectionKey selectionKey;
    /**
     * Owning channel: supplies the event loop and the connection that receives write errors, and
     * is the cause source for failed writes.
     */
    private Channel session;
    private boolean writing = false;
    /**
     * The head may be a partially written buffer; its position survives between attempts, so the
     * next flush continues where the last one stopped.
     */
    private final List<WriteRequest> pendingWrites = new LinkedList();

    public SocketConnection(Channel session) {
        this.session = session;
    }

    /**
     * The channel is made non-blocking before options are applied, so later connect, read and
     * write calls return at once instead of waiting.
     */
    public void open(SparseArray<Object> options, long connectTimeoutMillis) throws Exception {
        channel = SelectorProvider.provider().openSocketChannel();
        channel.configureBlocking(false);
        applyOptions(options);
    }

    @Override
    public boolean isConnected() {
        return channel != null && channel.isOpen() && channel.isConnected();
    }

    /**
     * If close throws IOException the queue is left untouched. Otherwise each queued future fails
     * with a NetworkException whose cause is chosen by ChannelUtils.connectionError, and the queue
     * is emptied so a later flush has nothing to retry.
     */
    public void closeAndFail() throws IOException {
        channel.close();
        Iterator it = pendingWrites.iterator();
        while (it.hasNext()) {
            WriteRequest request = (WriteRequest) it.next();
            ResultFuture callback = request.callback;
            // decode the obfuscated error message
            char[] chars = new char[29];
            // Characters outside 33..127, such as spaces, are copied unchanged; others go through
            // DB.hW, get 94 added if negative, and then get 33 added back.
            for (int i = 0; i < 29; i++) {
                int ch = "Xlvs{efpi mr NezeWsgoix gpswi".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            callback.setError(new NetworkException(new String(chars), ChannelUtils.connectionError(session)));
        }
        pendingWrites.clear();
    }

    @Override
    public void finishConnect() throws Exception {
        // In non-blocking mode finishConnect returns false while the handshake is still pending;
        // this method turns that into a thrown Error rather than waiting.
        if (!channel.finishConnect()) {
            throw new Error();
        }
    }

    /**
     * A request is removed only after tryWrite reports it fully written, so order is kept. On the
     * first request that cannot finish, writing is cleared and the rest wait for the OP_WRITE
     * event or the task that tryWrite posted. A nested call made while writing is true returns at
     * once.
     */
    public void flushPending() {
        if (!writing) {
            writing = true;
            Iterator it = pendingWrites.iterator();
            while (it.hasNext()) {
                WriteRequest writeRequest = (WriteRequest) it.next();
                if (tryWrite(writeRequest.buffer, writeRequest.callback)) {
                    it.remove();
                } else {
                    writing = false;
                    return;
                }
            }
            writing = false;
        }
    }

    /**
     * Returns true only when no bytes remain, after completing the future with null; an empty
     * buffer completes immediately. Any throwable is reported to the session's connection and
     * returns false, which leaves the request queued.
     */
    private boolean tryWrite(ByteBuffer buffer, ResultFuture resultFuture) {
        int remaining = buffer.remaining();
        if (remaining == 0) {
            resultFuture.setResult(null);
            return true;
        }
        // true: socket buffer is full, wait for OP_WRITE; false: spin limit reached, retry on the event loop
        boolean waitForWritable = false;
        try {
            // Counting from 9 while below 16 allows at most seven write calls. For example, a
            // large buffer still holding bytes after seven partial writes leaves waitForWritable
            // false, and a re-flush is posted to the event loop.
            int i = 9;
            while (i < 16) {
                // A zero-byte write means the socket send buffer is full, so waiting for
                // writability is chosen instead of spinning.
                if (channel.write(buffer) == 0) {
                    waitForWritable = true;
                    break;
                } else if (buffer.remaining() > 0) {
                    i++;
                } else {
                    resultFuture.setResult(null);
                    return true;
                }
            }
            onWriteBlocked(waitForWritable);
        } catch (Throwable th) {
            session.getConnection().notifyError(th);
            return false;
        }
        return false;
    }

    /**
     * Registers with no interest ops (0) and the given session as attachment; interest is set
     * later to OP_CONNECT by connectTo and to OP_WRITE by onWriteBlocked.
     */
    public SelectionKey register(Selector selector, Channel session) throws ClosedChannelException {
        selectionKey = channel.register(selector, 0, session);
        return selectionKey;
    }

    @Override
    public boolean connect(SocketAddress socketAddress) throws Exception {
        return connectTo(socketAddress);
    }

    public boolean isOpen() {
        return channel != null && channel.isOpen();
    }

    public int read(ByteBuffer buffer) throws IOException {
        return channel.read(buffer);
    }

    @Override
    public void write(ByteBuffer buffer, ResultFuture resultFuture) {
        this.pendingWrites.add(new WriteRequest(buffer, resultFuture));
        flushPending();
    }

    /**
     * A non-blocking connect returns true only when it completes immediately. Otherwise interest
     * is set to 8, SelectionKey.OP_CONNECT, so the selector reports when finishConnect can run. On
     * any failure the channel is closed, close errors are ignored, and the original throwable is
     * rethrown.
     */
    public boolean connectTo(SocketAddress socketAddress) throws Exception {
        try {
            boolean connect = channel.connect(socketAddress);
            if (!connect) {
                selectionKey.interestOps(8);
            }
            return connect;
        } catch (Throwable th) {
            try {
                channel.close();
            } catch (IOException e) {
            }
            throw th;
        }
    }

    private void applyOptions(SparseArray<Object> options) throws SocketException {
        for (int i = 0; i < options.size(); i++) {
            setOption(options.keyAt(i), options.valueAt(i));
        }
    }

    /**
     * Keys match the java.net.SocketOptions ids for SO_RCVBUF, SO_SNDBUF, TCP_NODELAY,
     * SO_KEEPALIVE, SO_REUSEADDR, SO_LINGER and IP_TOS; unknown keys are ignored and the result is
     * always true. A value of the wrong boxed type throws ClassCastException.
     */
    private <T> boolean setOption(int key, Object value) throws SocketException {
        if (key == 4098) {
            channel.socket().setReceiveBufferSize((Integer) value);
        } else if (key == 4097) {
            channel.socket().setSendBufferSize((Integer) value);
        } else if (key == 1) {
            channel.socket().setTcpNoDelay(((Boolean) value).booleanValue());
        } else if (key == 8) {
            channel.socket().setKeepAlive(((Boolean) value).booleanValue());
        } else if (key == 4) {
            channel.socket().setReuseAddress(((Boolean) value).booleanValue());
        } else if (key == 128) {
            // A positive value enables linger for that many seconds, for example 5 gives
            // setSoLinger(true, 5); zero or a negative value disables it.
            int i = (Integer) value;
            channel.socket().setSoLinger(i > 0, i);
        } else if (key == 3) {
            channel.socket().setTrafficClass((Integer) value);
        }
        return true;
    }

    /**
     * True sets interest to 4, OP_WRITE, replacing the key's current interest set, so the selector
     * wakes when send space frees up. False means bytes remain after the spin limit, so a new
     * flushPending is queued on the session's event loop.
     */
    private void onWriteBlocked(boolean next) {
        if (next) {
            selectionKey.interestOps(4);
        } else {
            session.eventLoop().execute(new Runnable() {
                @Override
                public void run() {
                    SocketConnection.this.flushPending();
                }
            });
        }
    }

    public boolean isWriting() {
        return writing;
    }

    /**
     * Pairs a buffer with the future completed once the buffer is fully written.
     */
    public static class WriteRequest {
        ByteBuffer buffer;
        ResultFuture callback;

        public WriteRequest(ByteBuffer buffer, ResultFuture callback) {
            this.buffer = buffer;
            this.callback = callback;
        }
    }

}
