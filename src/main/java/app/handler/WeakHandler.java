/*
 * Runs a callback for each message on a Handler, but only while an owner object, held weakly, is
 * still reachable. The owner itself is never passed to the callback.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class WeakHandler<T> extends Handler {
    public final WeakReference<T> owner;
    public final Function1<Message, Unit> callback;

    public WeakHandler(final Function1<Message, Unit> callback, final T owner) {
        // Uses the calling thread's looper, or the main looper when that thread has none, so the
        // handler can be built on a thread without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.callback = callback;
        this.owner = new WeakReference<>(owner);
    }

    // Messages are dropped once the owner has been collected
    @Override
    public final void dispatchMessage(final Message message) {
        if (owner.get() != null) {
            super.dispatchMessage(message);
        }
    }

    @Override
    public final void handleMessage(final Message message) {
        final Function1<Message, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(message);
        }
    }
}
