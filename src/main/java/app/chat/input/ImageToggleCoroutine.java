/*
 * Coroutine body, launched from VoiceCallPanel.startCall after a successful request, that copies
 * viewFlags.visible onto the panel's toggleIcon as its selected state; create makes a fresh
 * instance with the same panel and flags for each new continuation, and invoke runs that
 * instance's invokeSuspend.
 */
package app.chat.input;

import android.widget.ImageView;

import app.view2.ViewFlags;

import app.utils.Cs;

public final class ImageToggleCoroutine extends quN.g2 implements qFu.pw_2 {
    public final VoiceCallPanel panel;
    public final ViewFlags viewFlags;

    public ImageToggleCoroutine(VoiceCallPanel panel, ViewFlags viewFlags, kotlin.coroutines.Continuation<? super ImageToggleCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.panel = panel;
        this.viewFlags = viewFlags;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((ImageToggleCoroutine) (Object) create((Cs) coroutineScope, (kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Only panel and viewFlags are carried over to the new instance; the scope argument obj is
        // not used.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ImageToggleCoroutine(this.panel, this.viewFlags, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        ImageView imageView = panel.toggleIcon;
        // The icon can be missing from the layout; then nothing changes and Unit is still
        // returned.
        if ((imageView != null)) {
            imageView.setSelected(viewFlags.visible);
        }
        return kotlin.Unit.INSTANCE;
    }
}
