package app.chat.input;

import android.widget.ImageView;

import app.view2.ViewFlags;

import app.utils.Cs;

/**
 * Sets toggleIcon's selected state to viewFlags.visible and never suspends. create copies panel
 * and viewFlags, so a fresh instance carries the same values.
 */
public final class ImageToggleCoroutine extends quN.g2 implements qFu.pw_2 {
    public final VoiceCallPanel panel;
    public final ViewFlags viewFlags;

    public ImageToggleCoroutine(VoiceCallPanel panel, ViewFlags viewFlags, qxy.al_2<? super ImageToggleCoroutine> continuation) {
        super(2, (qxy.al_2) continuation);
        this.panel = panel;
        this.viewFlags = viewFlags;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((ImageToggleCoroutine) (Object) create((Cs) coroutineScope, (qxy.al_2) obj)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new ImageToggleCoroutine(this.panel, this.viewFlags, (qxy.al_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g coroutineSingletons = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        ImageView imageView = panel.toggleIcon;
        // A null toggle icon makes this a no-op.
        if ((imageView != null)) {
            imageView.setSelected(viewFlags.visible);
        }
        return qp5.nN.u;
    }
}
