/*
 * Declares an abstract binding whose recyclerView comes from an included RecyclerBinding rather
 * than a constructor argument. It keeps a GridDialogFragment item that subclasses set through
 * setItem.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog6.GridDialogFragment;

public abstract class RecyclerListBinding2 extends kg_2 {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerBinding innerBinding;
  public GridDialogFragment item;

  public RecyclerListBinding2(Object _bindingComponent, View _root,
      RecyclerBinding innerBinding) {
    super(_root, 1, _bindingComponent);
    this.innerBinding = innerBinding;
    // This must follow the assignment above, since it reads through innerBinding, which must be
    // non-null.
    this.recyclerView = this.innerBinding.recyclerView;
  }

  public abstract void setItem(@Nullable GridDialogFragment item);
}
