/*
 * View holder that shows gift upgrade progress for a live room. bindView must fill the five
 * lateinit views before anything else touches them. Updates come from two places: onRoomInfo takes
 * room info directly, and observeLiveRoom takes items from a converter stream whose liveId matches
 * viewModel.getRoomTitle(). Both paths hide the layout when extraGiftSpecie is null; otherwise
 * they pass its rate, upgrade count and top-level flag to updateProgress.
 */
package app.live.ui4

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner as ue
import app.activity.AppResources
import app.fragment.formatDecimal
import app.ext.setVisible
import app.live.room.LiveRoomBase
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import converters.NodeConverters

class GiftProgressViewHolder(
    itemView: View,
    lifecycleOwner: ue
) : LiveRoomBase(itemView, lifecycleOwner) {

    lateinit var contentLayout: ConstraintLayout
    lateinit var titleText: TextView
    lateinit var percentText: TextView
    lateinit var statusText: TextView
    lateinit var hintView: TextView

    /**
     * ratio is a fraction: 0.375 is passed to formatDecimal as 37.5 before the percent sign is
     * added. At top level the title is a fixed string and the percent goes into percentText. Below
     * top level the percent moves into the formatted title, and percentText shows specieToUpgrade
     * with an icon.
     */
    fun updateProgress(ratio: Float, specieToUpgrade: Int, isTopLevel: Boolean) {
        titleText.text =
            if (isTopLevel) AppResources.getStringById(R.string.nfd)
            else AppResources.getFormattedString(R.string.s81, "${formatDecimal(ratio.toDouble() * 100)}%")

        percentText.apply {
            text = if (isTopLevel) "${formatDecimal(ratio.toDouble() * 100)}%" else specieToUpgrade.toString()
            // A resource id of 0 clears the end drawable, so the icon appears only below top
            // level.
            val icon = if (isTopLevel) 0 else R.mipmap.mj0
            setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }

        // Shifts each printable character back to recover the stored label
        statusText.text = if (isTopLevel) "Wlevi> ".map { c ->
            if (c.code in 33..127) {
                var shifted = DB.hW(c.code, 33, 4, 94)
                // A negative result is wrapped back into 0..93 before 33 is added, so the output
                // stays a printable character.
                if (shifted < 0) shifted += 94
                (shifted + 33).toChar()
            } else c
        }.joinToString("") else "Srp} ".map { c ->
            if (c.code in 33..127) {
                var shifted = DB.hW(c.code, 33, 4, 94)
                if (shifted < 0) shifted += 94
                (shifted + 33).toChar()
            } else c
        }.joinToString("")
        // The hint is visible only below top level.
        hintView.setVisible(!isTopLevel)
    }

    /**
     * Must run before any update, because every field is lateinit and reading one earlier throws.
     */
    override fun bindView(view: View) {
        contentLayout = view.findViewById(R.id.i_7)
        titleText = view.findViewById(R.id.ipe)
        percentText = view.findViewById(R.id.i1s)
        statusText = view.findViewById(R.id.iur)
        hintView = view.findViewById(R.id.iuu)
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        NodeConverters.itemConverter.observe(aNI.al_2.nu(lifecycleOwner)) { gift, _ ->
            if (gift.liveInfo?.liveId == viewModel.getRoomTitle()) {
                // Visibility is set first, so a null extraGiftSpecie hides the layout and skips
                // updateProgress.
                contentLayout.setVisible(gift.extraGiftSpecie != null)
                gift.extraGiftSpecie?.let { info ->
                    updateProgress(info.currentSpecieRate, info.specieToUpgrade.toInt(), info.isTopLevel)
                }
            }
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
        contentLayout.setVisible(info.extraGiftSpecie != null)
        // Here specieToUpgrade is passed as it is, while the observer converts it with toInt().
        info.extraGiftSpecie?.let { updateProgress(it.currentSpecieRate, it.specieToUpgrade, it.isTopLevel) }
    }
}
