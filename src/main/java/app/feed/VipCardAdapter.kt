/*
 * Lists VIP card items from the mutable items list in rows of layout pgh. Each bind sets a
 * background by cardType, an icon, a type-dependent amount label and dimming for invalid items. It
 * also stores the row position as a tag on rootLayout. setupBinding attaches a throttled
 * DecorationClickHandler that reads that tag back to find the item to preview.
 */
package app.feed

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.activity.ClickUtils
import app.binding2.ItemBaseBinding2
import app.fragment.AppUtils
import app.image3.ImageLoader
import app.ui5.BaseRecyclerAdapter
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity
import com.syradex.lite.vibe.app.lib_commons.model.TotalGet

/**
 *VIP卡片物品列表适配器
 *
 */
class VipCardAdapter(activity: VipCardActivity) :
    BaseRecyclerAdapter<ViewDataBinding>(activity) {

    val context: Context = activity

    /**
     * Filled by callers. DecorationClickHandler reads it by index, and getItemCount reports its
     * size.
     */
    val items = arrayListOf<TotalGet>()

    //卡片类型，初始值按字符偏移解码得到
    var cardType = run {
        // Decodes with a shift: each character code from 33 to 127 has 37 taken off, then wraps
        // modulo 94 back into 33 to 126. Other codes pass through unchanged. For example, 40
        // becomes 3, which gives 36.
        val chars = CharArray(18)
        for (i in 0 until 18) {
            var charCode = "wytivcqsrxlp}cgevh"[i].code
            if (charCode <= 127 && charCode >= 33) {
                charCode -= 37
                var shifted = charCode % 94
                // Kotlin's % keeps the sign, so for example 34 gives -3, which is moved to 91 here
                // and ends as 124.
                if (shifted < 0) {
                    shifted += 94
                }
                charCode = shifted + 33
            }
            chars[i] = charCode.toChar()
        }
        String(chars)
    }

    override fun getLayoutId(): Int {
        return R.layout.pgh
    }

    override fun onBindItem(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding as ItemBaseBinding2? ?: return

        //适配背景
        val cardBgRes = when (cardType) {
            "super_monthly_card" -> R.mipmap.pw5
            "luxury_monthly_card" -> R.mipmap.pwa
            else -> R.mipmap.pw8
        }
        // The background is set before the bounds check, so even a row past the end of items gets
        // a card background.
        binding.rootLayout.setBackgroundResource(cardBgRes)

        if (items.size > position) {
            // Holds the position as of this bind, and DecorationClickHandler relies on it. Only
            // in-range rows get the tag.
            binding.rootLayout.tag = position
            val item = items[position]
            val isFree = item.itemType == "free_card"
            val imageView = binding.iconView
            if (isFree) {
                imageView.setImageResource(R.mipmap.mmk)
            } else {
                ImageLoader.loadWithFallbackDefaults(
                    context, imageView, item.itemDisplayURL
                )
            }

            // The title view is hidden when the amount is 0, but its text is still assigned below.
            val showTit = item.itemAmount != 0
            val titleView = binding.titleView
            AppUtils.setVisible(titleView, showTit)
            titleView.text = when {
                item.itemType == "decoration" -> {
                    // The decoration suffix is decoded with the same shift as cardType. For
                    // example, an amount of 2 shows as "2" followed by that suffix.
                    val suffix = CharArray(3)
                    for (i in 0 until 3) {
                        var charCode = "he}"[i].code
                        if (charCode <= 127 && charCode >= 33) {
                            charCode -= 37
                            var shifted = charCode % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            charCode = shifted + 33
                        }
                        suffix[i] = charCode.toChar()
                    }
                    "${item.itemAmount}${String(suffix)}"
                }
                // For example, a free card with amount 5 shows "x5".
                item.itemType == "free_card" -> "x${item.itemAmount}"
                else -> ""
            }

            // Items that are not valid are drawn at 30% opacity.
            binding.rootLayout.alpha = if (!item.itemValid) {
                0.3f
            } else {
                1f
            }
        }
    }

    override fun setupBinding(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as ItemBaseBinding2? ?: return
        // Each handler holds its own binding, so it serves whatever position that row is bound to
        // later, found through the tag.
        ClickUtils.setThrottledClickListener(binding.rootLayout, DecorationClickHandler(binding, this))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
