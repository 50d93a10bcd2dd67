// BaseRecyclerViewAdapterHelper's view holder (served: io.github.cymchad:BaseRecyclerViewAdapterHelper
// 3.0.14), under the name that the project's adapters import, with the 2.x line's addOnClickListener:
// clicks on those child views go to the adapter's child-click listener.
package AdapterBase

import android.view.View
import app.adapterbase.BaseBinderAdapter

open class BaseViewHolder(view: View) : com.chad.library.adapter.base.viewholder.BaseViewHolder(view) {
    /** The adapter that created this holder, when it is a [BaseBinderAdapter]. */
    @JvmField
    var adapter: BaseBinderAdapter? = null

    fun addOnClickListener(vararg viewIds: Int): BaseViewHolder {
        for (id in viewIds) {
            getView<View>(id).setOnClickListener { adapter?.dispatchChildClick(this, it) }
        }
        return this
    }
}
