/*
 * Shows payment methods in a RecyclerView, with either a text-only row or a row with an icon,
 * chosen by each method's type. getItemViewType returns the item's type. onCreateViewHolder makes
 * text holders for types 0 and 1 and image holders for any other type, and onBindViewHolder casts
 * the holder by the same rule, so both sets of types must stay in step. Each row's click goes to a
 * PayClickListener built from this adapter, the item and its position.
 */
package pay.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.text.inflateView
import com.base.paysdk.pay.model.PaymentMethod
import com.syradex.lite.vibe.app.R
import app.http4.CardHelper

class PayChannelAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val resources: Resources = context.resources

    /**
     * This list is public and mutable; RecyclerView shows changes to it only after a notify call.
     */
    val items = ArrayList<PaymentMethod>()
    var listener: ItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.setOnClickListener(PayClickListener(this, item, position))
        when (item.type) {
            0, 1 -> {
                (holder as TextViewHolder).title.text = item.name
            }
            else -> {
                (holder as ImageViewHolder).title.text = item.name
                val drawable = item.drawable
                holder.icon.run {
                    // A drawable on the item wins over its icon URL: the tag is cleared so a
                    // recycled view drops any earlier URL; otherwise the tag records the URL being
                    // loaded, with a fallback image.
                    if (drawable != null){
                        setTag(R.id.ici, null)
                        setImageDrawable(drawable)
                    } else {
                        setTag(R.id.ici, item.icon)
                        CardHelper.loadImage(this, item.icon, R.drawable.hds)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            0, 1 -> TextViewHolder(parent.inflateView(R.layout.pt7, parent, false))
            else-> ImageViewHolder(parent.inflateView(R.layout.pt8, parent, false))
        }

    }

    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.l00)
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.l00)
        val icon: ImageView = view.findViewById(R.id.l0t)
    }

    interface ItemClickListener
}
