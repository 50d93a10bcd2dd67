/*
 * Describes one animated card item. It creates a CardViewHolder from an inflated BaseCardBinding5
 * and gives it full-width, content-height margins. bindHolder then fills the holder from a single
 * CardData: it loads three images, sets the caption's background and the text fields, and wires
 * both the right icon and the root's touch handling to the ResumeAction it receives. onClick goes
 * only to the touch listener.
 */
package app.cards

import android.content.Context
import android.view.ViewGroup
import common.setThrottledClickListener
import app.analytics3.CommonUtils
import app.binding2.BaseCardBinding5
import app.fragment.AppUtils
import app.image3.ImageLoader
import app.items.ItemViewHolder
import app.items.ResumeAction
import app.items.TypedAnimatedViewFactory
import kotlin.time.DurationUnit as TimeScale
import app.touch.TouchListener
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R

class CardItem(
    private val topOffset: Int,
    private val card: CardViewHolder.CardData,
    private val onClick: () -> Unit
) :
    TypedAnimatedViewFactory() {

    /**
     * Built from 5 units of TimeScale.SECONDS; the unit of the resulting Long depends on
     * CommonUtils.
     */
    override val timeout: Long = CommonUtils.durationOfUnits(5, TimeScale.SECONDS)

    override fun createHolder(context: Context): ItemViewHolder {
        return CardViewHolder(BaseCardBinding5.inflate(LayoutInflaters.from(context)))
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card fills the width and sizes to
        // its content.
        val layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        // topOffset is added after the 8 dp conversion, so it is taken as raw pixels and is not
        // scaled.
        layoutParams.topMargin = AppUtils.dipToPxInt(8) + topOffset
        layoutParams.marginStart = AppUtils.dipToPxInt(12)
        layoutParams.marginEnd = AppUtils.dipToPxInt(12)
        return layoutParams
    }

    override fun bindHolder(holder: ItemViewHolder, action: ResumeAction) {
        // The cast throws ClassCastException for any holder not made by createHolder, and with a
        // null context nothing is bound.
        val binding = (holder as CardViewHolder).binding
        binding.cardRoot.context?.let { context ->
            ImageLoader.loadUrlWithDefaults(
                context,
                binding.leftIcon,
                card.avatarUrl,
                0.0f,
                0,
                56
            )
            // badgeUrl goes into iconView here, while coverUrl goes into badgeView below.
            ImageLoader.loadWithFallbackDefaults(
                context,
                binding.iconView,
                card.badgeUrl,
                null,
                null,
                null,
                null,
                120
            )
            ImageLoader.loadWithFallbackDefaults(
                context,
                binding.badgeView,
                card.coverUrl,
                null,
                null,
                null,
                null,
                120
            )

            val isMale = card.gender == "M"
            val captionView = binding.captionView
            // Only the exact string M picks hi4; a null or any other gender falls through to hi_.
            if (isMale) {
                captionView.setBackgroundResource(R.drawable.hi4)
            } else {
                captionView.setBackgroundResource(R.drawable.hi_)
            }
            captionView.text = "${card.age}"

            binding.rightIcon.setThrottledClickListener { action() }
            binding.subtitleView.text = card.name
            binding.toolbarSubtitle.text = card.location
            binding.titleView.text = card.bio

            binding.cardRoot.setOnTouchListener(
                TouchListener(
                    action,
                    onClick
                )
            )

        }
    }
}
