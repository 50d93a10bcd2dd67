// BaseRecyclerViewAdapterHelper's view holder (served: io.github.cymchad:BaseRecyclerViewAdapterHelper
// 3.0.14) as the rows of a MultiTypeAdapter see it: the project's AdapterBase.BaseViewHolder.
package adapters;

import android.view.View;

public class ItemHolder extends AdapterBase.BaseViewHolder {
    public ItemHolder(View view) {
        super(view);
    }
}
