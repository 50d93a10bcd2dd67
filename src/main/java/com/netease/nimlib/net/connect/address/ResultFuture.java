/*
 * Holds the outcome of one asynchronous channel operation and calls listeners when it finishes.
 * State lives in two fields: result is non-null once the operation succeeded or started, with a
 * null success stored as a sentinel, and error is non-null once it failed. setResult, setError and
 * start all notify every listener on the executor of the connection's manager, running inline when
 * already on that thread. A listener added after completion is called right away.
 */
package com.netease.nimlib.net.connect.address;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.net.connect.ConnectionState;
import com.netease.nimlib.net.transport.util.ChannelUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageProxyHelper;

public class ResultFuture {

    private Channel2 connection;
    private ConnectionState executor;

    private Object result;

    private Throwable error;

    private List<Listener> listeners;

    public ResultFuture(Channel2 connection) {
        this.connection = connection;
        // The executor is read once here, so the connection must already have a manager when the
        // future is created.
        this.executor = connection.getManager().getExecutor();
    }

    public Channel2 getConnection() {
        return connection;
    }

   public void addListener(final Listener listener) {

        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        // A listener that is already registered is ignored; a new one is called at once if the
        // future is already done, and otherwise later through dispatch.
        if (!listeners.contains(listener)) {
            synchronized (this) {
                listeners.add(listener);
            }
            notifyListener(listener);
        }
    }

    public void clearListeners() {
        if (listeners != null) {
            synchronized (this) {
                listeners.clear();
            }
        }
    }

    /**
     * Marks the future as started unless it is already done, checking again under the lock so two
     * racing callers cannot both mark it. Afterwards isDone is true and isSuccess is false.
     */
    public boolean start() {

        if (isDone()) {
            return false;
        }

        synchronized (this) {
            if (isDone()) {
                return false;
            }
            result = STARTED_MARKER;
        }

        dispatch();
        return true;
    }

    private void notifyListener(final Listener listener) {
        if (!isDone()) {
            return;
        }

        if (executor.inEventLoop()) {
            listener.onComplete(this);
        } else {
            ChannelUtils.executeSafely(executor, new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(ResultFuture.this);
                }
            });
        }
    }

    public void setResult(Object result) {
        // setResult also clears any earlier error, while setError leaves result in place, so
        // isDone stays true either way.
        this.result = (result == null) ? NULL_RESULT : result;
        this.error = null;
        dispatch();
    }

    public void setError(Throwable error) {
        this.error = error;
        dispatch();
    }

    public Throwable getError() {
        return this.error;
    }

    public boolean isDone() {
        return result != null || error != null;
    }

    /**
     * Success means no error and not merely started, so a fresh future with neither field set also
     * reports success.
     */
    public boolean isSuccess() {
        return (error == null) && (result != STARTED_MARKER);
    }

    public boolean isStarted() {
        return result == STARTED_MARKER;
    }

    private void dispatch() {
        if (executor.inEventLoop()) {
            notifyListeners();
        } else {
            ChannelUtils.executeSafely(executor, new Runnable() {
                @Override
                public void run() {
                    notifyListenersTask(ResultFuture.this);
                }
            });
        }
    }

    private void notifyListeners() {
        final List<Listener> listeners = this.listeners;
        // With no listeners registered, completion changes only the stored state.
        if (listeners == null) {
            return;
        }
        for (Listener l : listeners) {
            l.onComplete(ResultFuture.this);
        }
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(ReviewConfig.decode("GlerripJyxyvi!"));
        ImageProxyHelper.appendPair(buf, super.toString(), "0 viwypxA");
        return buf
                .append(result).append(ReviewConfig.decode("0 geywiA"))
                .append(error)
                .append('}').toString();
    }

    /**
     * Sentinels are compared by identity, which sets a successful null result and the started
     * state apart from any real value.
     */
    private static final Sentinel NULL_RESULT = new Sentinel(ReviewConfig.decode("WYGGIWW"));
    private static final Sentinel STARTED_MARKER = new Sentinel(ReviewConfig.decode("GERGIPIH"));

    public static final class Sentinel {
        String value;
        public Sentinel(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // shift the printable characters of the prefix back into place
            char[] cs = new char[20];
            for (int i = 0; i < 20; i++) {
                int ch = "GlerripJyxyviViwypx ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                cs[i] = (char) ch;
            }
            CharArrayAppender.append(cs, sb);
            return sb.append(value).toString();
        }
    }

    /**
     * Static hook that lets the anonymous Runnable in dispatch reach the private notifyListeners.
     */
    public static void notifyListenersTask(ResultFuture future) {
        future.notifyListeners();
    }
}
