/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener by passing each
 * success result to it unchanged.
 */
package app.mvp;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallback implements OnSuccessListener {
    public final kotlin.jvm.functions.Function1 callback;

    public SuccessCallback(kotlin.jvm.functions.Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.invoke(obj);
    }
}
