/*
 * Sits at the head of the session chain that ConnectManager builds, and passes outbound work
 * straight to the manager's connection: connect and write go to its SocketHandler, and connect
 * requests go to the connection itself. Only ByteBuffer messages can be written; any other type
 * fails the future with UnsupportedOperationException instead of throwing. Errors that reach it
 * are passed forward to the next session's handler when one exists.
 */
package com.netease.nimlib.net.connect.address;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.net.connect.SocketHandler;
import com.netease.nimlib.net.connect.handler.ChannelHandler;
import com.netease.nimlib.net.connect.handler.Frame;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

final class ConnectHandler extends BaseSession implements Frame {
    public ConnectHandler(ConnectManager manager) {
        super(manager, sessionName(), false, true);
    }

    // shifts the printable characters of the session name back into place
    private static String sessionName() {
        char[] cs = new char[11];
        for (int i = 0; i < 11; i++) {
            int ch = "LiehGsrxi|x".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cs[i] = (char) ch;
        }
        return new String(cs);
    }

    /**
     * Looked up on every call rather than cached, so it follows whichever SocketHandler the
     * connection holds at that moment.
     */
    private SocketHandler getSocketHandler() {
        return manager.getConnection().getSocketHandler();
    }

    /**
     * Left empty, since this session is built in the ConnectManager constructor and is not added
     * through addHandler, which is where onAttached gets called.
     */
    @Override
    public void onAttached(BaseSession session) {

    }

    @Override
    public boolean connect(SocketAddress address) throws Exception {
        // Returns what the socket handler reports; ConnectManager reads true and false differently
        // depending on the address type.
        return getSocketHandler().connect(address);
    }

    @Override
    public void requestConnect(ResultFuture future) {
        manager.getConnection().requestConnect(future);
    }

    @Override
    public void writeMessage(Object msg, ResultFuture future) {
        if (msg instanceof ByteBuffer) {
            getSocketHandler().write((ByteBuffer) msg, future);
        } else {
            char[] cs = new char[28];
            for (int i = 0; i < 28; i++) {
                int ch = "Srp} F}xiFyjjiv mw wyttsvxih".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[i] = (char) ch;
            }
            // Reporting through the future means the caller learns of the rejected type from its
            // listeners, not from an exception on this thread.
            future.setError(new UnsupportedOperationException(new String(cs)));
        }
    }

    @Override
    public void exceptionCaught(Throwable error) {
        // Both checks are needed: a missing next session, or one without a handler, ends the
        // propagation without error.
        if (nextSession() != null && nextSession().asHandler() != null) {
            nextSession().asHandler().exceptionCaught(error);
        }
    }

    @Override
    public ChannelHandler asHandler() {
        return this;
    }
}
