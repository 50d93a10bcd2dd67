// BaseRecyclerViewAdapterHelper's quick adapter (served: io.github.cymchad:BaseRecyclerViewAdapterHelper
// 3.0.14), under the name that the project's adapters extend: one row layout, a list of items, and
// convert() to bind each row.
package app.adapterbase

import AdapterBase.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseBinderAdapter(layoutResId: Int, data: MutableList<Any?>?) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data)
