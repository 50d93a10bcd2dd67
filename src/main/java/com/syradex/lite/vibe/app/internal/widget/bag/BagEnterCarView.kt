/*
 * Shows one bag item in a frame layout. The layout is inflated once at construction. setData
 * stores the item, loads its icon with Glide, and shows the action button only when the item
 * reports isAnim. Throttled taps on that button pass the stored item to onClickPlay, so the
 * callback gets whatever setData stored last, which may be null.
 */
package com.syradex.lite.vibe.app.internal.widget.bag

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.binding2.ActionBaseBinding
import com.bumptech.glide.Glide
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import app.fragment.AppUtils
import app.activity.ClickUtils

class BagEnterCarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayoutWrapper(context, attrs, defStyleAttr) {
    var binding: ActionBaseBinding
    var bagResItem: BagResItem? = null
    var onClickPlay: ((BagResItem?) -> Unit)? = null

    init {
        binding = ActionBaseBinding.inflate(LayoutInflaters.asLayoutInflater(context), this, true)
        // Set only when the hosting context is a LifecycleOwner; any other context leaves the
        // binding without an owner.
        binding.lifecycleOwner = context as? LifecycleOwner
        ClickUtils.setThrottledClickListener(binding.actionButton) {
            onClickPlay?.invoke(bagResItem)
        }
    }

    fun setData(item: BagResItem?) {
        bagResItem = item
        // A null item is still stored, so later taps report null, but the previous icon and button
        // visibility stay on screen.
        if (item == null) return
        AppUtils.setVisible(binding.actionButton, item.isAnim())
        Glide.with(this).load(item.icon).into(binding.iconView)
    }
}
