/*
 * Abstract binding base with one RoundImageView field and zero local fields. Subclasses must
 * implement setMedia, which takes an AvatarDialogFragment.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.design.component.image.RoundImageView;

import app.missedcall2.AvatarDialogFragment;

public abstract class RoundImageBinding extends ViewDataBinding {

  public final RoundImageView avatarView;

  public RoundImageBinding(final Object bindingComponent, final View root,
      final RoundImageView avatarView) {
    super(root, 0, bindingComponent);
    this.avatarView = avatarView;
  }

  public abstract void setMedia(final AvatarDialogFragment media);
}
