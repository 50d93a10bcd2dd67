/*
 * Shows the avatars of up to three top-ranked users. setData takes the first three ranks and loads
 * each avatar, with R.mipmap.px5, into the image slot at the same position.
 */
package com.syradex.lite.vibe.app.internal.widget

import android.content.Context
import android.util.AttributeSet
import databinding.PunBinding
import app.image3.ImageLoader
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import com.syradex.lite.vibe.app.R
import game.proto.UserRank

class GameRankEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayoutWrapper(context, attrs) {
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        PunBinding.inflate(LayoutInflaters.from(context), this, true)
    }

    /**
     * Reading mBinding here triggers the lazy inflation while the view is being constructed.
     */
    private val rankIcons = listOf(
        mBinding.firstImage,
        mBinding.secondImage,
        mBinding.thirdImage,
    )

    fun setData(ranks: List<UserRank>?) {
        // A null list changes nothing. A shorter list leaves the unused slots as they were.
        if (ranks == null) return
        // take(3) keeps every index within the three slots of rankIcons.
        ranks.take(3)
            .mapIndexed { index, rank -> index to rank }
            .filter { it.second != null }
            .forEach { (index, rank) ->
                ImageLoader.load(
                    context,
                    rankIcons[index],
                    rank.avatarUrl,
                    R.mipmap.px5,
                )
            }
    }
}
