package app.feed;

import android.widget.ImageView;
import android.widget.ProgressBar;

import anim.ViewHelper;

/**
 * Coroutine body that makes the progress bar and image visible. It has no suspension point, so it
 * finishes in one run.
 */
public final class ShowLoadingCoroutine extends quN.g2 implements qFu.pw_2 {
    public final ProgressBar progress;
    public final ImageView showImg;

    public ShowLoadingCoroutine(ProgressBar progressBar, ImageView imageView, qxy.al_2<? super ShowLoadingCoroutine> continuation) {
        super(2, (qxy.al_2) continuation);
        this.progress = progressBar;
        this.showImg = imageView;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        // Each launch gets a fresh instance holding the same two views and the new continuation.
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new ShowLoadingCoroutine(this.progress, this.showImg, (qxy.al_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        ViewHelper.show(this.progress);
        ViewHelper.show(this.showImg);
        return qp5.nN.u;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The scope argument is only cast; the body runs at once with the unit value as its input.
        return ((ShowLoadingCoroutine) (Object) create((app.utils.Cs) o, (qxy.al_2) o2)).invokeSuspend(qp5.nN.u);
    }
}
