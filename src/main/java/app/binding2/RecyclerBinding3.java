/*
 * Abstract binding base holding a single RecyclerView from the subclass, with no observed local
 * fields declared upward.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerBinding3(final Object bindingComponent, final View root,
      final RecyclerView recyclerView) {
    super(root, 0, bindingComponent);
    this.recyclerView = recyclerView;
  }
}
