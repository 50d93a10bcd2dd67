/*
 * A RecyclerView holder for a bottom-list row; binding starts null and is assigned from outside.
 */
package app.ui.bottomlist;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BottomListViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public BottomListViewHolder(View view) {
        super(view);
    }
}
