/*
 * Binds one row per schedule entry. Each row gets a square icon sized from the screen width, alpha
 * levels and a badge chosen by the entry's status, and coin and free-card counts taken from its
 * item list. It also gets a 1-based number with a suffix. The owner fills scheduleList, and
 * getItemCount follows its size.
 */
package app.feed

import android.annotation.SuppressLint
import androidx.appcompat.widget.DB
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding2.HeaderBaseBinding
import app.dimen.toPx
import app.screen.ScreenMetrics
import app.ui5.BaseRecyclerAdapter
import app.ui5.BaseRecyclerAdapter.BindingViewHolder
import app.ext.setVisible
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity
import com.syradex.lite.vibe.app.lib_commons.model.ScheduleGetList

class VipScheduleAdapter(
    vipCardActivity: VipCardActivity
) : BaseRecyclerAdapter<ViewDataBinding>(vipCardActivity) {
    override fun getItemCount(): Int = scheduleList.size

    override fun getLayoutId(): Int = R.layout.pgb

    /**
     * 0.18888889 of the screen width, about 204 on a 1080-wide screen; the value goes through toPx
     * for both the width and the height.
     */
    val itemSize = ScreenMetrics.screenWidth * 0.18888889f

    val scheduleList = arrayListOf<ScheduleGetList>()

    @SuppressLint("SetTextI18n")
    override fun onBindItem(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        (holder.binding as HeaderBaseBinding?)?.run {
            // Guards positions past the list; the number label below is still set for such a
            // position.
            if (scheduleList.size > position) {
                val scheduleGetList = scheduleList[position]
                dividerView.layoutParams = (dividerView.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        width = itemSize.toPx()
                        height = itemSize.toPx()
                    }
                // Statuses 0 and 1 keep full opacity, while 2 and 3 dim the labels to 0.3, and 3
                // also dims the icon to 0.5. Only 1 and 2 show the badge, each with its own
                // background. Any other value leaves the recycled row's alpha and badge as they
                // were.
                when (scheduleGetList.status) {
                    0 -> {
                        labelView.alpha = 1f
                        titleView.alpha = 1f
                        dividerView.alpha = 1f
                        subtitleView.setVisible(false)
                    }

                    1 -> {
                        labelView.alpha = 1f
                        titleView.alpha = 1f
                        dividerView.alpha = 1f
                        subtitleView.setText("")
                        subtitleView.setVisible(true)
                        subtitleView.setBackgroundResource(R.mipmap.mmr)
                    }

                    2 -> {
                        labelView.alpha = 0.3f
                        titleView.alpha = 0.3f
                        dividerView.alpha = 1f
                        subtitleView.setText(decode("Qmww"))
                        subtitleView.setVisible(true)
                        subtitleView.setBackgroundResource(R.drawable.dvz)
                    }

                    3 -> {
                        labelView.alpha = 0.3f
                        titleView.alpha = 0.3f
                        dividerView.alpha = 0.5f
                        subtitleView.setVisible(false)
                    }
                }
                var cardCount = 0
                var coinCount = 0
                var showCard = false
                // When several items share a type, the last one's amount wins; without a free
                // card, titleView is hidden and its count stays 0.
                scheduleGetList.itemList.forEach {
                    if (it.itemType == "free_card") {
                        cardCount = it.itemAmount
                        showCard = true
                    } else if (it.itemType == "coin") {
                        coinCount = it.itemAmount
                    }
                }
                titleView.setVisible(showCard)
                labelView.text = "x$coinCount"
                titleView.text = "x$cardCount"
            }
            // The suffix depends on position: 0, 20 and 30 share one, 1 and 21 another, 2 and 22 a
            // third, and all others a fourth. For example, position 21 shows "22" with the second
            // suffix.
            valueView.text = (position + 1).toString() + when (position) {
                0, 20, 30 -> decode("wx")
                1, 21 -> decode("rh")
                2, 22 -> decode("vh")
                else -> decode("xl")
            }
        }
    }

    override fun setupBinding(binding: ViewDataBinding) {
        (binding as HeaderBaseBinding?)?.run {
        }
    }

    // Restores text kept in shifted form; characters outside 33..127 stay as they are
    private fun decode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            // Only codes 33..127 are changed; the DB.hW result is raised by 94 when negative, then
            // offset by 33.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }
}
