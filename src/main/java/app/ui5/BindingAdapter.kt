/*
 * A base RecyclerView adapter that inflates a data-binding layout for each view type and hands
 * each item to a subclass through bindItem. submitList keeps a copy of the list and chooses
 * between a full refresh, a range removal, or a DiffUtil pass; the diff is reported through
 * AdapterListUpdate. onCreateViewHolder picks a lifecycle owner and tags the root view with it.
 * onBindViewHolder reads the shared items list, calls bindItem, aligns the binding's lifecycle
 * owner with the adapter's, and then calls dx on the binding.
 */
package app.ui5

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.live.spans.PrivateRoomAdapter
import app.ui.bottomlist.BottomListViewHolder
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R

abstract class BindingAdapter<T>(
    @JvmField
    val lifecycleOwner: LifecycleOwner?
) : RecyclerView.Adapter<BottomListViewHolder?>() {
    /**
     * Written by submitList. While it is null, getItemCount reports 0 and onBindViewHolder binds
     * nothing.
     */
    @JvmField
    var items: List<T>? =null

    /**
     * The list_item position of the currently bound ViewHolder.
     *
     * Set when the adapter is binding the layout of the ViewHolder.
     */
    @JvmField
    var position:Int= 0

    /**
     * The new list's elements are copied into a fresh list, so later changes to the caller's list
     * do not reach the adapter until submitList is called again.
     */
    fun submitList(newItems: List<T>? ) {
        val old: List<T>? = this.items
        this.items = if (newItems != null) mutableListOf<T>().also { it.addAll(newItems) } else newItems
        // If both lists are null there is nothing to report, so no notification is sent.
        if (old == null && newItems == null) {
            return
        }

        // Without diffing, clearing a non-empty list is reported as a range removal; for example,
        // old size 5 and new null gives notifyItemRangeRemoved(0, 5). Every other case, such as
        // null to a list or one list to another, triggers a full refresh.
        if (!this.useDiffUtil()) {
            if (old != null && old.isNotEmpty() && newItems == null) {
                this.notifyItemRangeRemoved(0, old.size)
            } else {
                this.notifyDataSetChanged()
            }
            return
        }
        // A diff needs two lists to compare, so a null on either side falls back to the same two
        // notifications as the non-diff path.
        if (old == null || newItems == null) {
            if (old != null && old.isNotEmpty() && newItems == null) {
                this.notifyItemRangeRemoved(0, old.size)
            } else {
                this.notifyDataSetChanged()
            }
            return
        }

        // calculateDiff runs on the calling thread. Each comparison goes through the adapter's
        // overridable hooks, so a subclass defines what counts as the same item.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return old.size
            }

            override fun getNewListSize(): Int {
                return newItems.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val old = old[oldItemPosition]
                val new = newItems.get(newItemPosition)
                return this@BindingAdapter.areItemsTheSame(old, new)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val old = old.get(oldItemPosition)
                val new = newItems.get(newItemPosition)
                return this@BindingAdapter.areContentsTheSame(old, oldItemPosition, newItemPosition, new)
            }

            // Inside this object, areContentsTheSame refers to the callback's own override, which
            // delegates to the adapter hook. The new item becomes the payload when its contents
            // differ; otherwise the payload is null.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val newItem = newItems.get(newItemPosition)
                return if (this.areContentsTheSame(oldItemPosition, newItemPosition))
                    null
                else
                    newItem
            }
        })
        // Each insert, remove, move and change that DiffUtil finds becomes a range notification on
        // this adapter.
        diffResult.dispatchUpdatesTo(AdapterListUpdate(this))


    }

    /**
     * Subclasses can override this to turn diffing on or off for their own lists.
     */
    open fun useDiffUtil(): Boolean {
        //只针对私房功能的列表 做 差分
        return this is PrivateRoomAdapter
    }

    /**
     * With this default, DiffUtil never matches two items. Old [A, B] and new [A, B] are therefore
     * reported as two removals and two insertions rather than as unchanged rows.
     */
    open fun areItemsTheSame(
        oldItem: Any?,
        newItem: Any?
    ): Boolean {
        return false
    }

    /**
     * By default the content check reuses the identity check, so a subclass that only overrides
     * areItemsTheSame also gets matching items treated as unchanged.
     */
    open fun areContentsTheSame(
        oldItem: Any?,
        oldItemPosition: Int,
        newItemPosition: Int,
        newItem: Any?
    ): Boolean {
        return this.areItemsTheSame(oldItem, newItem)
    }

    abstract fun bindItem(
        viewType: Int,
        item: T,
        binding: ViewDataBinding
    )

    @LayoutRes
    abstract fun getItemLayout(
        viewType: Int
    ): Int

    final override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * With stable ids the id is the position itself, so an item's id changes whenever it moves.
     */
    final override fun getItemId(position: Int): Long {
        return if (this.hasStableIds()) position.toLong() else super.getItemId(position)
    }

    final override fun onBindViewHolder(
        holder: BottomListViewHolder,
       relatePosition: Int
    ) {
        // The position field is set before the early returns, so it changes even when nothing is
        // bound. bindItem can read it as the index of the item being bound.
        this.position = relatePosition
        val binding = holder.binding
        if (binding == null) {
            return
        }
        // The local viewType holds the item list, not a view type. A null list, or a null or
        // out-of-range element, leaves the holder unbound.
        val viewType = items?:return
       val item = viewType.getOrNull(relatePosition)
        if (item == null) {
            return
        }
        this.bindItem(getItemViewType(relatePosition),item, binding)
        // Both branches leave the binding's owner equal to the adapter's lifecycleOwner, which may
        // be null. The setter is skipped only when the owner already matches.
        if(binding.lifecycleOwner==null){
            binding.setLifecycleOwner(lifecycleOwner)
        }else{
            if (binding.lifecycleOwner != lifecycleOwner){
                binding.setLifecycleOwner(lifecycleOwner)
            }
        }
        binding.dx()
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BottomListViewHolder {
        // The view is inflated with attachToParent false because RecyclerView adds item views
        // itself.
        val inflater = LayoutInflaters.from(parent.context)
        val viewDataBinding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                this.getItemLayout(viewType),
                parent as ViewGroup?,
                false,
                null
            )
        // An owner passed to the constructor takes precedence over one found on the parent's view
        // tree. Only the tag below uses this result; the binding's own owner is set later in
        // onBindViewHolder.
        var targetOwner: LifecycleOwner? = lifecycleOwner
        // 2. 尝试通过 parent 动态查找父容器的生命周期
        if (targetOwner == null ) {
            targetOwner = parent.findViewTreeLifecycleOwner()
        }
        val rootView = viewDataBinding.root

        // 3. 只要找到了有效的 owner 就进行绑定
        if (targetOwner != null) {
            val currentTag = rootView.getTag(R.id.o8e)
            // 更新逻辑：如果标签不存在，或者标签里的 owner 跟我们找到的不一样，就重新打补丁
            if (currentTag !is LifecycleOwner || currentTag != targetOwner) {
                rootView.setTag(R.id.o8e, targetOwner)
            }
        }

        // The holder carries the binding so that onBindViewHolder can reach it; a holder without a
        // binding is skipped there.
        val viewHolder = BottomListViewHolder(rootView)
        viewHolder.binding = viewDataBinding
        return viewHolder
    }

    /**
     * A [ListUpdateCallback] that dispatches update callbacks to a [BindingAdapter].
     */
    class AdapterListUpdate(adapter: BindingAdapter<*>) : ListUpdateCallback {
        @JvmField
        val adapter: BindingAdapter<*> = adapter

        override fun onInserted(position: Int, count: Int) {
            this.adapter.notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            this.adapter.notifyItemRangeRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            this.adapter.notifyItemMoved(fromPosition, toPosition)
        }

        /**
         * The payload is the new item from getChangePayload. This adapter overrides only the
         * two-argument onBindViewHolder, so RecyclerView's default payload variant ends in a full
         * rebind.
         */
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            this.adapter.notifyItemRangeChanged(position, count, payload)
        }
    }
}
