package app.feed;

import android.widget.ImageView;
import android.widget.ProgressBar;

import ui.ViewUtils;

/**
 * Coroutine body that hides the progress bar and image. It has no suspension point, so it finishes
 * in one run.
 */
public final class HideLoadingCoroutine extends quN.g2 implements qFu.pw_2 {
    public final ProgressBar progress;
    public final ImageView showImg;

    public HideLoadingCoroutine(ProgressBar progressBar, ImageView imageView, qxy.al_2<? super HideLoadingCoroutine> continuation) {
        super(2, (qxy.al_2) continuation);
        this.progress = progressBar;
        this.showImg = imageView;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        // Each launch gets a fresh instance holding the same two views and the new continuation.
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new HideLoadingCoroutine(this.progress, this.showImg, (qxy.al_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        ViewUtils.setGone(this.progress);
        ViewUtils.setGone(this.showImg);
        return qp5.nN.u;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The scope argument is only cast; the body runs at once with the unit value as its input.
        return ((HideLoadingCoroutine) (Object) create((app.utils.Cs) o, (qxy.al_2) o2)).invokeSuspend(qp5.nN.u);
    }
}
