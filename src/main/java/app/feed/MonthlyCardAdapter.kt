/*
 * Shows today's rewards from one MonthlyCardList as rows of layout pgi. Each row's title and icon
 * depend on the item type, which is compared with decoded type names. The first two known types
 * use bundled mipmaps, while the third and any unknown type load itemDisplayURL. Every bound row
 * also gets a background chosen by the card type.
 */
package app.feed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.binding2.CardBaseBinding
import app.image3.ImageLoader
import app.strings.ReviewConfig
import app.ui5.BaseRecyclerAdapter
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.MonthlyCardList

/**
 *月卡奖励
 *
 */
class MonthlyCardAdapter(activity: AppCompatActivity, val monthlyCards: MonthlyCardList) :
    BaseRecyclerAdapter<ViewDataBinding>(activity) {

    val context: Context = activity

    override fun getLayoutId(): Int {
        return R.layout.pgi
    }

    override fun setupBinding(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as CardBaseBinding?
    }

    override fun onBindItem(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // Rows whose binding is not a CardBaseBinding are left untouched.
        val binding = holder.binding as CardBaseBinding? ?: return

        // getItemCount returns the same list size, so this guard only matters if the list changes
        // between counting and binding.
        if (monthlyCards.todayAwardList.size > position) {
            val item = monthlyCards.todayAwardList[position]
            when (item.itemType) {
                ReviewConfig.decode("jviicgevh") -> {
                    // The title is a decoded label, a line break and the amount. For example, an
                    // amount of 3 ends the text with "3".
                    binding.titleView.text = ReviewConfig.decode("Jvii gevh\n |") + item.itemAmount
                    binding.imageView.setImageResource(R.mipmap.mmk)
                }

                ReviewConfig.decode("gsmr") -> {
                    binding.titleView.text = ReviewConfig.decode("Kiqw\n |") + item.itemAmount
                    binding.imageView.setImageResource(R.mipmap.mmz)
                }

                ReviewConfig.decode("higsvexmsr") -> {
                    binding.titleView.text =
                        ReviewConfig.decode("ZMT syxjmx\n |") + item.itemAmount + ReviewConfig.decode("he}")
                    ImageLoader.loadWithFallbackDefaults(
                        context,binding.imageView, item.itemDisplayURL
                    )
                }

                else -> {
                    // Unknown types get an empty title but still show their display image.
                    binding.titleView.text = ""
                    ImageLoader.loadWithFallbackDefaults(
                        context,binding.imageView, item.itemDisplayURL
                    )
                }
            }

            // Any card type other than the two named ones falls back to the default background
            // pwe.
            val cardBg = when (monthlyCards.cardType) {
                "super_monthly_card" -> R.mipmap.pwh
                "luxury_monthly_card" -> R.mipmap.pwb
                else -> R.mipmap.pwe
            }
            binding.contentRoot.setBackgroundResource(cardBg)
        }
    }

    override fun getItemCount(): Int {
        return monthlyCards.todayAwardList.size
    }
}
