// Stand-in for the BaseViewHolder of BaseRecyclerViewAdapterHelper (a RecyclerView adapter
// library that no registry serves here): a view holder that finds the row's views by id.
package AdapterBase

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The row's view with [id]; throws when the row has none. */
    fun <T : View> getView(id: Int): T =
        itemView.findViewById(id) ?: throw IllegalStateException("No view found with id $id")

    /** Shows [text] in the row's text view with [id]. */
    fun setText(id: Int, text: CharSequence?): BaseViewHolder {
        getView<TextView>(id).text = text
        return this
    }
}
