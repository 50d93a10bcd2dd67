/*
 * Handler on the main looper that forwards each message to a listener only while a weakly held
 * target is still reachable.
 */
package app.ui.handler2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * <p>
 * 只弱引用目标对象的 Handler，目标对象仍存活时才分发消息。
 * </p>
 *
 * @param <T> 弱引用对象
 */
public final class WeakMainHandler<T> extends Handler {

    /**
     * The reference is weak, so queued messages do not keep the target alive; once it is
     * collected, messages are dropped.
     */
    public final WeakReference<T> target;
    public final Function1<Message, Unit> listener;

    // 采用主线程的 looper
    public WeakMainHandler(Function1<Message, Unit> listener, T target) {
        super(Looper.getMainLooper());
        this.listener = listener;
        this.target = new WeakReference<>(target);
    }

    @Override
    public final void handleMessage(Message msg) {
        // The target is only checked for presence and is not passed on; the listener receives just
        // the Message.
        if (target.get() != null) {
            listener.invoke(msg);
        }
    }
}
