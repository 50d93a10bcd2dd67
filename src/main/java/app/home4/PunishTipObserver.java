/*
 * Observes a list of AnchorPunishTip items and rebuilds the PhotoWallFragment's ViewFlipper from
 * them. Each tip gets its own inflated page showing its avatar and message, and the flipper then
 * starts cycling. After a non-null list, a PhotoWallFragment.DelayedReloader holding the same list
 * is passed to qOz.gK.fg with the fragment's lifecycle scope. A null list changes nothing.
 */
package app.home4;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.Observer;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.AnchorPunishTip;

import app.binding2.RandomMatchBaseBinding;
import app.image3.ImageLoader;

import java.util.ArrayList;

public final class PunishTipObserver implements Observer {
  public final PhotoWallFragment fragment;

  public PunishTipObserver(final PhotoWallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(final Object o) {
    final ArrayList list = (ArrayList)o;
    if (list != null) {
      final PhotoWallFragment fragment = this.fragment;
      final RandomMatchBaseBinding binding = fragment.binding;
      if (binding != null) {
        final ViewFlipper flipper = binding.flipper;
        // Clearing first keeps repeated updates from stacking pages; an empty list leaves the
        // flipper with no children before startFlipping is called.
        flipper.removeAllViews();
        for (AnchorPunishTip tip : (ArrayList<AnchorPunishTip>) list) {

          final View inflate = fragment.getLayoutInflater().inflate(R.layout.phf, null);
          flipper.addView(inflate);
          flipper.setAutoStart(true);
          final ImageView imageView = (ImageView)inflate.findViewById(R.id.ivAvatar);
          final TextView textView = (TextView)inflate.findViewById(R.id.i1j);
          // Either view may be absent from the inflated layout, and the avatar is also skipped
          // when the fragment has no Context.
          if (imageView != null) {
            final Context context = fragment.getContext();
            if (context != null) {
              final kotlin.Lazy serviceLazy = ImageLoader.serviceLazy;
              ImageLoader.loadUrlWithDefaults(context, imageView, tip.getAvatar(), 0.0F, 0, 56);
            }
          }
          if (textView != null) {
            textView.setText(tip.getMsg());
          }
        }
        flipper.startFlipping();
      }
      // This runs even when the binding is null, so the reloader is handed off whether or not the
      // flipper was updated.
      qOz.gK.fg(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), null, null, new PhotoWallFragment.DelayedReloader(list, fragment, null), 3);
    } else {
      final int defaultIndex = PhotoWallFragment.DEFAULT_INDEX;
    }
  }
}
