/*
 * Keeps the root view of one list item, which AnimatedViewFactory implementations create and then
 * bind.
 */
package app.items;

import android.view.View;

public class ItemViewHolder {
    public final View itemView;

    public ItemViewHolder(View view) {
        this.itemView = view;
    }
}
