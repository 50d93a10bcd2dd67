/*
 * Stand-in for adapter.SlotBinding, the shrunk name under which the app's paged lists use the
 * served Paging library's PagingDataAdapter, with plain RecyclerView view holders.
 */
package adapter

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

typealias SlotBinding<T> = PagingDataAdapter<T, RecyclerView.ViewHolder>
