/*
 * Concrete binding over LottieBindingBase whose only state is dirtyFlags, read and written under
 * this object's lock.
 */
package app.binding2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieOnlyBinding extends LottieBindingBase {
  /**
   * Java default 0, so fR is false at construction as far as this class goes.
   */
  public long dirtyFlags;

  public LottieOnlyBinding(Object obj, View view, LottieAnimationView lottieAnimationView) {
    super(obj, view, lottieAnimationView);
  }

  @Override
  public final void fg() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void jY() {
    synchronized (this) {
      // Setting 1 before pw() keeps fR true until fg runs.
      this.dirtyFlags = 1;
    }
    pw();
  }

  @Override
  public final boolean m3(int index, Object obj) {
    return true;
  }

  @Override
  public final boolean hv(int index, int subIndex, Object obj) {
    return false;
  }
}
