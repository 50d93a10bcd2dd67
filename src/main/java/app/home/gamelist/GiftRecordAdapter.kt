/*
 * Pages RedPacket records into LiveCardBaseBinding rows that show a creation time, a compact count
 * and an icon. The paging base class diffs items with the callback passed to its constructor. Each
 * bind marks odd rows as checked, formats createTime with a date pattern rebuilt by character
 * shifting, and loads the icon.
 */
package app.home.gamelist

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LiveCardBaseBinding
import app.image3.ImageLoader
import app.lazy.CommonUtils
import app.live.model2.RedPacket
import androidx.paging.PagingDataAdapter as SlotBinding
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GiftRecordAdapter : SlotBinding<RedPacket, GiftRecordAdapter.GiftRecordViewHolder>(
    object : DiffUtil.ItemCallback<RedPacket>() {
        /**
         * Identity comparison means a refreshed page with new but equal objects is treated as
         * removed and reinserted items rather than rebound ones.
         */
        override fun areItemsTheSame(oldItem: RedPacket, newItem: RedPacket): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: RedPacket, newItem: RedPacket): Boolean {
            return oldItem == newItem
        }
    }
) {

    class GiftRecordViewHolder(val binding: LiveCardBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var clickListener: ((RedPacket) -> Unit)? = null
    }

    // Even positions give 0 and odd ones give 1. onCreateViewHolder ignores viewType, so both
    // types share one layout, and the value is reused in onBindViewHolder.
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftRecordViewHolder {
        val inflater = LayoutInflaters.from(parent.context)
        val binding = LiveCardBaseBinding.inflate(inflater, parent, false)
        return GiftRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftRecordViewHolder, position: Int) {
        // getItem returns null for not-yet-loaded placeholders, and the row then keeps whatever it
        // showed before.
        val item = getItem(position) ?: return
        val isChecked = getItemViewType(position) == 1
        // This mutates the model itself, so checked follows row parity: position 3 sets true and
        // position 4 sets false.
        item.checked = isChecked

        val b = holder.binding
        b.setVariable(10, item)
        val cal = Calendar.getInstance()
        // createTime is treated as seconds and scaled to milliseconds; the 1000L factor keeps the
        // product a Long.
        cal.timeInMillis = item.createTime * 1000L
        // Shift each printable character back by 37 within the 33..126 range
        val cs = CharArray(8)
        for (i in 0 until 8) {
            var charAt = "LL>qq>ww"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var rem = charAt % 94
                if (rem < 0) {
                    rem += 94
                }
                charAt = rem + 33
            }
            cs[i] = charAt.toChar()
        }
        val pattern = String(cs)
        // A new formatter is built on every bind, using the device's default locale.
        val fmt = SimpleDateFormat(pattern, Locale.getDefault())
        val dateStr = fmt.format(cal.time)
        b.tvReserveText.text = dateStr

        b.tvTitle.text = CommonUtils.formatCompact(item.count)
        ImageLoader.loadWithTransforms(
            b.ivCover.context, b.ivCover, item.iconUrl, 4f, R.mipmap.px4
        )
    }
}
