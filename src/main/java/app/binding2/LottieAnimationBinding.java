/*
 * Binding over a LottieAnimationView supplied by the caller and passed to the superclass. It
 * accepts variable id 4 as an AvatarDialogFragment, and its flags follow the set-then-clear cycle
 * of invalidateAll and executeBindings.
 */
package app.binding2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.missedcall2.AvatarDialogFragment;

public final class LottieAnimationBinding extends BindingBase {

  /**
   * Stays 0 after construction because the constructor never calls invalidateAll; invalidateAll
   * later sets 2.
   */
  public long dirtyFlags;

  public LottieAnimationBinding(final Object bindingComponent, final View root,
      final LottieAnimationView avatarView) {
    super(bindingComponent, root, avatarView);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // A non-null value of another type throws ClassCastException at the cast; every other id
    // returns false.
    if (4 == variableId) {
      setMedia((AvatarDialogFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setMedia(final AvatarDialogFragment media) {
  }
}
