/*
 * Turns the start and end of an AnimEffectView download into loading-indicator changes. Each
 * callback hands a new coroutine, holding the same progress bar and image view, to the scope
 * returned by Ax_2.aK().
 */
package app.feed;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class LoadingAnimListener implements AnimEffectView.DownloadListener {
    public final ProgressBar progress;
    public final ImageView showImg;

    public LoadingAnimListener(ProgressBar progressBar, ImageView imageView) {
        this.progress = progressBar;
        this.showImg = imageView;
    }

    @Override
    public final void onStart() {
        // A scope is fetched on every callback rather than stored, so the two callbacks share no
        // scope field.
        app.utils.Cs newScope = app.utils.Ax_2.aK();
        ImageView imageView = this.showImg;
        ProgressBar progressBar = this.progress;
        qOz.gK.fg(newScope, null, null, new ShowLoadingCoroutine(progressBar, imageView, null), 3);
    }

    @Override
    public final void onResult(boolean z) {
        app.utils.Cs newScope = app.utils.Ax_2.aK();
        ImageView imageView = this.showImg;
        ProgressBar progressBar = this.progress;
        qOz.gK.fg(newScope, null, null, new HideLoadingCoroutine(progressBar, imageView, null), 3);
    }
}
