/*
 * Declares an abstract binding over one ImageView. It keeps a UserInviteInfo item field, while the
 * ChatUserHolder detail exists only as an abstract setter. The constructor passes the root view, 1
 * and the binding component to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.live.binding.ChatUserHolder;
import app.live.model2.UserInviteInfo;

public abstract class ImageRowBinding extends kg_2 {

  public UserInviteInfo item;
  @NonNull
  public final ImageView imageView;

  public ImageRowBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_root, 1, _bindingComponent);
    this.imageView = imageView;
  }

  public abstract void setDetail(@Nullable ChatUserHolder detail);

  public abstract void setItem(@Nullable UserInviteInfo item);
}
