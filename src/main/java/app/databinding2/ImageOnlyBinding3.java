/*
 * Declares an abstract binding over a single ImageView with a nullable IconInfo item that
 * subclasses set through setItem. The constructor forwards the root view and the binding component
 * to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.live.model2.IconInfo;

public abstract class ImageOnlyBinding3 extends kg_2 {

  @NonNull
  public final ImageView imageView;
  public IconInfo item;

  public ImageOnlyBinding3(Object _bindingComponent, View _root, ImageView imageView) {
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable IconInfo item);
}
