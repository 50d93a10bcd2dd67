/*
 * Declares the abstract shape of a binding over one ImageView that keeps an ActionItem field.
 * Concrete subclasses implement setItem and setDetail. The constructor hands the root view and the
 * binding component to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.live.model2.ActionItem;
import app.live.spans.PlainItemBinder;

public abstract class AvatarImageBinding extends kg_2 {

  @NonNull
  public final ImageView imageView;
  public ActionItem item;

  public AvatarImageBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_root, 1, _bindingComponent);
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable ActionItem item);
  public abstract void setDetail(@Nullable PlainItemBinder detail);
}
