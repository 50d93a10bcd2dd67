/*
 * On click, shows a centered dialog with the fragment's headerName, headerLink and marqueeText,
 * but only when both headerName and headerLink are non-empty; otherwise the click does nothing.
 * The content layout is inflated with a null parent, handed to showCenterDialog, filled with the
 * three texts, and only then shown. Its close icon dismisses it through DismissDialogAction, with
 * the debounced listener blocking repeated taps.
 */
package app.live.room3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import common.setDebouncedClickListener
import common.DialogFactory.showCenterDialog
import app.live.ui3.DismissDialogAction
import app.ui5.FullBleedDialog
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R

class InfoDialogAction(private val fragment: HourRankFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val owner = fragment
        if (owner.headerLink.isNotEmpty() && owner.headerName.isNotEmpty()){
            val activity = owner.requireActivity()
            val name = owner.headerName
            val link = owner.headerLink
            val marquee = owner.marqueeText
            val contentView = LayoutInflaters.from(activity).inflate(R.layout.omh, null)
            val dialog: FullBleedDialog = showCenterDialog(activity, contentView)
            // Outside touches are ignored, so closing is left to the close icon's listener.
            dialog.setCanceledOnTouchOutside(false)
            val nameView = contentView.findViewById<TextView>(R.id.imh)
            val linkView = contentView.findViewById<TextView>(R.id.iyf)
            val marqueeView = contentView.findViewById<TextView>(R.id.iy9)
            val closeView = contentView.findViewById<ImageView>(R.id.leq)
            nameView.text = name
            linkView.text = link
            marqueeView.text = marquee
            closeView.setDebouncedClickListener(DismissDialogAction(dialog))
            dialog.show()
        }
    }

}
