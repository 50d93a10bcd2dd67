/*
 * Inflates a fresh data binding for the pie layout on each call, using the activity as the context
 * and the header view as the layout parent.
 */
package app.live.overlay

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding2.LiveGiftBaseBinding
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.view.HourRankHeaderView

class HeaderBindingFactory(
    activity: FragmentActivity,
    val headerView: HourRankHeaderView
) : () -> LiveGiftBaseBinding {
    val context: Context = activity

    override fun invoke(): LiveGiftBaseBinding {
        val inflater = LayoutInflaters.from(context)
        // attachToRoot is false, so the header view only supplies layout params, and the caller
        // must add the returned root to a parent itself.
        return DataBindingUtil.inflate<LiveGiftBaseBinding>(inflater, R.layout.pie, headerView, false, null)
    }
}
