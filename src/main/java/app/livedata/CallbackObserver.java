package app.livedata;

import androidx.lifecycle.uZ;

import qFu.kg_2;

/**
 * 回调观察者，值为 null 时不回调
 */
public final class CallbackObserver implements uZ {

    public final kg_2 listener;

    public CallbackObserver(kg_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void al(Object t) {
        // Null values are skipped, so the listener only ever receives non-null values.
        if (t != null) {
            listener.invoke(t);
        }
    }
}
