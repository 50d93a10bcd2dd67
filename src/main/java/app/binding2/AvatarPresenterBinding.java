/*
 * Abstract binding that stores one ImageView and passes the root, 0 and the component to kg_2;
 * subclasses must implement setPresenter, which takes a RatingDialog or null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.dialog3.RatingDialog;

public abstract class AvatarPresenterBinding extends kg_2 {
  @NonNull
  public final ImageView imageView;

  public AvatarPresenterBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
  }

  public abstract void setPresenter(@Nullable RatingDialog presenter);
}
