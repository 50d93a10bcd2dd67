/*
 * Abstract binding base that keeps the avatar ImageView a subclass hands in, passing 0 as the
 * superclass's second argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class AvatarBinding3 extends kg_2 {

  public final ImageView avatarView;

  public AvatarBinding3(Object bindingComponent, View root, ImageView avatarView) {
    super(root, 0, bindingComponent);
    this.avatarView = avatarView;
  }
}
