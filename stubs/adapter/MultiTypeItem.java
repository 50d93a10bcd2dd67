// BaseRecyclerViewAdapterHelper's multi-type list entry (served: io.github.cymchad:BaseRecyclerViewAdapterHelper
// 3.0.14, MultiItemEntity), under the name that the project's list items implement: each item
// reports the view type of the row that shows it.
package adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface MultiTypeItem extends MultiItemEntity {
}
