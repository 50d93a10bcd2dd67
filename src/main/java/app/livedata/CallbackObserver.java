/*
 * Observer adapter that forwards each non-null value given to al to the wrapped Function1 and
 * drops nulls without a call.
 */
package app.livedata;

import androidx.lifecycle.uZ;

import kotlin.jvm.functions.Function1;

/**
 * 回调观察者，值为 null 时不回调
 */
public final class CallbackObserver implements uZ {

    public final Function1 listener;

    public CallbackObserver(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void al(Object t) {
        if (t != null) {
            listener.invoke(t);
        }
    }
}
