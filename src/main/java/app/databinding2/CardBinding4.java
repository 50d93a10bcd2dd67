/*
 * Binds an avatar card layout that has no variables or observed fields. It only resolves views
 * into its base class and keeps a dirty flag. m3 claims every variable, hv ignores every change,
 * and fg just clears the flag without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public final class CardBinding4 extends AvatarEffectBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; the constructor's jY call narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps four view ids to slots 9 to 12 of the 13-slot array that the public constructor
    // requests.
    sViewsWithIds.put(R.id.l73, 9);
    sViewsWithIds.put(R.id.o5k, 10);
    sViewsWithIds.put(R.id.llf, 11);
    sViewsWithIds.put(R.id.lll, 12);
  }

  public CardBinding4(androidx.databinding.eI bindingComponent, View[] roots) {
    // Resolves the views from roots into a 13-entry array and passes it on. roots must hold at
    // least one view, since roots[0] becomes the root.
    this(bindingComponent, roots, androidx.databinding.kg_2.nc(bindingComponent, roots, 13, sViewsWithIds));
  }

  private CardBinding4(androidx.databinding.eI bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], (FrameLayout) bindings[4], (FrameLayout) bindings[9],
        (FrameLayout) bindings[0], (AvatarImageView) bindings[3], (ImageView) bindings[7],
        (ImageView) bindings[2], (ImageView) bindings[11], (DtTextView) bindings[12],
        (LottieAnimationView) bindings[1], (AnimEffectView) bindings[8], (DtTextView) bindings[5],
        (DtTextView) bindings[6], (View) bindings[10]);
    // Tags on the nine bound views are cleared before sK and jY run.
    containerLayout.setTag(null);
    topLayout.setTag(null);
    avatarView.setTag(null);
    badgeView.setTag(null);
    crownView.setTag(null);
    effectView.setTag(null);
    animView.setTag(null);
    subtitleText.setTag(null);
    timeText.setTag(null);
    sK(roots);
    jY();
  }

  /**
   * Returns true for any id without storing the value.
   */
  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  /**
   * Reports pending work exactly while any dirty bit is set.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    pw();
  }
}
