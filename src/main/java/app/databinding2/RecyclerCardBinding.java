/*
 * Declares an abstract binding over a RecyclerView, a root View and an included CardViewBinding,
 * with a CmsBannerDialogFragment item field and an abstract setDetail. The constructor copies the
 * included binding's cardView into card, so innerBinding must be non-null and already hold its
 * cardView when this runs.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import app.live.ui3.CmsBannerDialogFragment;

public abstract class RecyclerCardBinding extends kg_2 {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final CardView card;
  @NonNull
  public final View root;
  @NonNull
  public final CardViewBinding innerBinding;
  public CmsBannerDialogFragment item;

  public RecyclerCardBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, View root, CardViewBinding innerBinding) {
    super(_root, 1, _bindingComponent);
    this.recyclerView = recyclerView;
    this.root = root;
    this.innerBinding = innerBinding;
    // card is taken from innerBinding rather than passed in, so both fields point at the same
    // CardView.
    this.card = this.innerBinding.cardView;
  }

  public abstract void setDetail(@Nullable CmsBannerDialogFragment detail);
}
