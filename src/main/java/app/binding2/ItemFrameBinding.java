/*
 * Abstract binding that holds a non-null FrameLayout and passes the root, 0 and the component to
 * kg_2; subclasses must implement setItem, which takes a GiftPanelDialog or null.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.blockdialog.GiftPanelDialog;

public abstract class ItemFrameBinding extends kg_2 {
  @NonNull
  public final FrameLayout frameLayout;

  public ItemFrameBinding(Object _bindingComponent, View _root, FrameLayout frameLayout) {
    super(_root, 0, _bindingComponent);
    this.frameLayout = frameLayout;
  }

  public abstract void setItem(@Nullable GiftPanelDialog item);
}
