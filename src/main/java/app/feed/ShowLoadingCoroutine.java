/*
 * Makes a progress bar and an image view visible as a single coroutine step. This is the
 * counterpart of HideLoadingCoroutine and is started by LoadingAnimListener.onStart.
 */
package app.feed;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ui6.ViewUtils;

public final class ShowLoadingCoroutine extends quN.g2 implements qFu.pw_2 {
    public final ProgressBar progress;
    public final ImageView showImg;

    public ShowLoadingCoroutine(ProgressBar progressBar, ImageView imageView, kotlin.coroutines.Continuation<? super ShowLoadingCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.progress = progressBar;
        this.showImg = imageView;
    }

    /**
     * Returns a new instance holding the same two views and the given continuation. The first
     * argument is not used.
     */
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShowLoadingCoroutine(this.progress, this.showImg, (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * There is no suspension point, so one call shows both views and returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        ViewUtils.show(this.progress);
        ViewUtils.show(this.showImg);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Every call makes a fresh instance through create and runs it at once with Unit as its input,
     * leaving the receiver's continuation unused.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ShowLoadingCoroutine) (Object) create((app.utils.Cs) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
