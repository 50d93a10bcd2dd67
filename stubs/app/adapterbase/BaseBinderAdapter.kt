// Stand-in for the quick adapter of BaseRecyclerViewAdapterHelper (a RecyclerView adapter library
// that no registry serves here): one row layout, a list of items, and convert() to bind each row.
package app.adapterbase

import AdapterBase.BaseViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBinderAdapter(private val layoutResId: Int, data: MutableList<Any?>?) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /** The items shown, one row each. */
    val data: MutableList<Any?> = data ?: ArrayList()

    /** The context of the list, set when the first row is made. */
    lateinit var context: Context

    /** Binds [item] to the row [holder]. */
    abstract fun convert(holder: BaseViewHolder, item: Any?)

    /** Shows [list] in place of the current items. */
    fun setNewData(list: Collection<Any?>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        context = parent.context
        return BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = convert(holder, data[position])
}
