/*
 * Abstract binding that holds one TextView and passes the root, 0 and the component to kg_2;
 * subclasses must implement setItem for a GiftPanelDialog or null.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.blockdialog.GiftPanelDialog;

public abstract class ItemTextBinding extends kg_2 {
  @NonNull
  public final TextView textView;

  public ItemTextBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }

  public abstract void setItem(@Nullable GiftPanelDialog item);
}
