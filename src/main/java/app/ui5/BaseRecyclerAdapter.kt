/*
 * Adapter for a single data-binding item layout. Every holder is inflated from getLayoutId and
 * wrapped in BindingViewHolder. setupBinding runs once per holder at creation and onBindItem on
 * every bind; viewType is ignored.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syradex.lib.images.LayoutInflaters

abstract class BaseRecyclerAdapter<T : ViewDataBinding>(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built on first holder creation from the constructor's context.
     */
    private val inflaterLazy: Lazy<LayoutInflater> = lazy { LayoutInflaters.from(context) }

    abstract fun getLayoutId(): Int

    // 子类可实现：初始化 Binding 回调
    abstract fun setupBinding(binding: T)

    // 子类可实现：绑定数据到 ViewHolder
    abstract fun onBindItem(holder: BindingViewHolder<T>, position: Int)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = getLayoutId()
        // The parent is used only for layout params; RecyclerView attaches the view itself.
        val holder = BindingViewHolder<T>(inflaterLazy.value.inflate(layoutId, parent, false))
        setupBinding(holder.binding) // 让子类初始化
        holder.binding
        return holder
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only BindingViewHolder instances.
        onBindItem(holder as BindingViewHolder<T>, position)
    }

    // 通用ViewHolder，持有Binding
    class BindingViewHolder<T : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Bound on first access; the item layout must be a data-binding layout, or bind returns
         * null and the cast throws.
         */
        private val bindingLazy: Lazy<T> = lazy {
            DataBindingUtil.bind<T>(itemView) as T
        }
        val binding: T get() = bindingLazy.value
    }
}
