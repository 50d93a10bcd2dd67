/*
 * Abstract binding base that lets the subclass pick the local field count and requires a setItem
 * taking a MissedCallFragment.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.missedcall2.MissedCallFragment;

public abstract class ItemBinding extends ViewDataBinding {

  public ItemBinding(final View root, final int localFieldCount,
      final Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }

  public abstract void setItem(final MissedCallFragment item);
}
