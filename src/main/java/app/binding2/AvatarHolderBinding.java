/*
 * Abstract base for a binding that holds one avatar ImageView and a NewUserInfo variable.
 * Subclasses implement setUserInfo and setStatus, and UserAvatarBinding2 loads the avatar from
 * that variable.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.search.NewUserInfo;

import app.newuser.NewUserItem;

public abstract class AvatarHolderBinding extends androidx.databinding.kg_2 {
  // views
  public final ImageView avatarView;
  // variables
  public NewUserInfo userInfo;

  public AvatarHolderBinding(Object component, View root, ImageView avatarView) {
    super((View) root, (int) 0, (Object) component);
    this.avatarView = avatarView;
  }
  public abstract void setUserInfo(NewUserInfo userInfo);

  public abstract void setStatus(NewUserItem status);
}
