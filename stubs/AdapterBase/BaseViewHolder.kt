// BaseRecyclerViewAdapterHelper's view holder (served: io.github.cymchad:BaseRecyclerViewAdapterHelper
// 3.0.14), under the name that the project's adapters import.
package AdapterBase

import android.view.View

open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view)
