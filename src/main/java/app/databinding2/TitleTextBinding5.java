/*
 * Declares an abstract binding over one TextView with a nullable TaskItem item that subclasses set
 * through setItem. The constructor forwards the root view and the binding component to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.live.model2.TaskItem;

public abstract class TitleTextBinding5 extends kg_2 {

  @NonNull
  public final TextView textView;
  public TaskItem item;

  public TitleTextBinding5(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable TaskItem item);
}
