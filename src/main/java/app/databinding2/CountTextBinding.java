/*
 * Declares an abstract binding over one TextView with a nullable Integer count.
 * CountTextViewBinding implements setCount, setDetail and refresh for it. The constructor forwards
 * the root view and the binding component to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.live.binding.UserBinder;

public abstract class CountTextBinding extends kg_2 {

  @NonNull
  public final TextView textView;
  public Integer count;

  public CountTextBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }

  public abstract void refresh();
  public abstract void setDetail(@Nullable UserBinder detail);
  public abstract void setCount(@Nullable Integer count);
}
