/*
 * Declares an abstract binding over a TextView with a UserInviteInfo item and a ChatUserHolder
 * detail. EnabledTextBinding fills both through setItem and setDetail and reads them in its fg.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.live.binding.ChatUserHolder;
import app.live.model2.UserInviteInfo;

public abstract class TextRowBinding extends kg_2 {

  @NonNull
  public final TextView textView;
  public UserInviteInfo item;
  public ChatUserHolder detail;

  public TextRowBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 1, _bindingComponent);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable UserInviteInfo item);
  public abstract void setDetail(@Nullable ChatUserHolder detail);
}
