/*
 * Declares an abstract binding over an ImageView, a LinearLayout container and an included
 * BaseTitleBinding2. It holds the UserInviteInfo item and ChatUserHolder detail that
 * ItemLayoutBinding forwards to the included binding. The constructor passes the root view, 2 and
 * the binding component to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.live.binding.ChatUserHolder;
import app.live.model2.UserInviteInfo;

public abstract class ImageLayoutBinding extends kg_2 {

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final BaseTitleBinding2 includedBinding;
  @NonNull
  public final LinearLayout container;
  public UserInviteInfo item;
  public ChatUserHolder detail;

  public ImageLayoutBinding(Object _bindingComponent, View _root,
      ImageView imageView, LinearLayout container, BaseTitleBinding2 includedBinding) {
    super(_root, 2, _bindingComponent);
    this.imageView = imageView;
    this.container = container;
    this.includedBinding = includedBinding;
  }

  public abstract void setItem(@Nullable UserInviteInfo item);
  public abstract void setDetail(@Nullable ChatUserHolder detail);
}
