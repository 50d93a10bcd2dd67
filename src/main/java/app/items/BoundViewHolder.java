/*
 * Item holder built from a ListBaseBinding; the binding's root becomes the item view, and the
 * binding is kept for access to its fields.
 */
package app.items;

import app.databinding.ListBaseBinding;

public final class BoundViewHolder extends ItemViewHolder {

    public final ListBaseBinding viewModel;

    public BoundViewHolder(ListBaseBinding viewModel) {
        super(viewModel.getRoot());
        this.viewModel = viewModel;
    }
}
