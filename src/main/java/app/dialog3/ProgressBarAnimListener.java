/*
 * Animation listener that hides the progress bar once the effect view reports ready. Loading,
 * error and reset leave the bar unchanged, so it stays visible after an error.
 */
package app.dialog3;

import android.widget.ProgressBar;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import app.fragment.AppUtils;

public final class ProgressBarAnimListener implements AnimEffectView.AnimListener {
  public final ProgressBar progressBar;

  public ProgressBarAnimListener(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  public final void onLoading() {
  }

  @Override
  public final void onReady() {
    AppUtils.setVisible(this.progressBar, false);
  }

  @Override
  public final void onError() {
  }

  @Override
  public final void onReset() {
  }
}
