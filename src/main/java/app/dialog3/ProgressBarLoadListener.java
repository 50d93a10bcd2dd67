/*
 * Image load callback that hides the progress bar when the resource is ready. A load error leaves
 * the bar unchanged, so it remains visible.
 */
package app.dialog3;

import android.widget.ProgressBar;

import com.bumptech.glide.load.engine.GlideException;

import app.fragment.AppUtils;
import app.image3.ImageLoader;
import com.bumptech.glide.load.DataSource;

public final class ProgressBarLoadListener implements ImageLoader.LoadCallback {
  public final ProgressBar progressBar;

  public ProgressBarLoadListener(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  public final void onLoadError(GlideException e) {
  }

  @Override
  public final void onResourceReady2(DataSource resource) {
    AppUtils.setVisible(this.progressBar, false);
  }
}
