/*
 * On start, the fragment's container is shown. On a result, the container is hidden, and the
 * fragment is dismissed if the result is false.
 */
package app.selrilio;

import logging.Logger;
import app.offline.GarveFenHelper;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

/**
 * Hands AnimEffectView download callbacks to the fragment. Each callback logs the calling thread's
 * name, then launches a coroutine through GarveFenHelper.launchOnMain to change the view.
 */
public final class AnimEffectListener implements AnimEffectView.DownloadListener {
    public final SelriLioFragment fragment;

    public AnimEffectListener(SelriLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        Logger.INSTANCE.d(ReviewConfig.decodeString("IrxivGevTvizmi{Hmepsk"),
                ReviewConfig.decodeString("ErmqIjjigxZmi{ srWxevx Xlvieh reqiA") + Thread.currentThread().getName());

        final SelriLioFragment fragment = this.fragment;
        // Only the fragment is passed. OnStartCoroutine makes the container visible and logs the
        // name of the thread it runs on.
        GarveFenHelper.launchOnMain(new OnStartCoroutine(fragment, null));
    }

    @Override
    public final void onResult(boolean success) {
        Logger.INSTANCE.d(ReviewConfig.decodeString("IrxivGevTvizmi{Hmepsk"),
                ReviewConfig.decodeString("ErmqIjjigxZmi{ srGsqtpixi Xlvieh reqiA") + Thread.currentThread().getName()
                        + ReviewConfig.decodeString(" mwWyggiwwA") + success);

        final SelriLioFragment fragment = this.fragment;
        // The flag is copied into the coroutine, which hides the container and dismisses the
        // fragment when the flag is false.
        GarveFenHelper.launchOnMain(new OnDismissCoroutine(fragment, success, null));
    }
}
