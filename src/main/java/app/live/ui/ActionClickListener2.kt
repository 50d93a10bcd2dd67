/*
 * One click listener serves three unrelated actions, chosen by the mode given at construction. The
 * payload, target and holder fields are untyped, and onClick casts them to the types that mode
 * expects. Mode 0 picks a login method and closes the sheet, mode 1 toggles a list item's
 * selection, and every other mode opens a video player.
 */
package app.live.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import AdapterBase.BaseViewHolder
import app.analytics.EventLogger
import app.chat.ChatViewHelper
import app.feed.ContentListAdapter
import app.country.LoginActivity
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

class ActionClickListener2 : View.OnClickListener {
    /**
     * If the mode does not match the stored objects' types, the mismatch only shows up as a
     * ClassCastException when the view is clicked.
     */
    private val mode: Int; private val target: Any; private val payload: Serializable; private val holder: Any

    /**
     * Fixes the mode to 2, which lands in the else branch, with the media type string as the
     * payload.
     */
    constructor(media: LocalMedia, mediaType: String, container: ViewGroup) {
        mode = 2; target = media; payload = mediaType; holder = container
    }

    constructor(payload: Serializable, target: Any, holder: Any, mode: Int) {
        this.mode = mode; this.payload = payload; this.target = target; this.holder = holder
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val label = payload as String; val activity = target as LoginActivity; val sheet = holder as AlertDialog
                EventLogger.logInput(label, ReviewConfig.decodeString("gsrjmvq"))
                // A label that matches none of the options runs no login action but still marks
                // the policy as agreed and dismisses the sheet.
                when (label) {
                    ReviewConfig.decodeString("tlsri") -> activity.goToMainPage()
                    ReviewConfig.decodeString("ksskpi") -> activity.startGoogleLogin()
                    ReviewConfig.decodeString("jegifsso") -> activity.logoutFacebook()
                    ReviewConfig.decodeString("kyiwx") -> activity.startOtherLogin()
                    ReviewConfig.decodeString("jewx") -> activity.startPhoneLogin()
                }
                activity.agreedPolicy = true; activity.refreshAgreementState(); sheet.dismiss()
            }
            1 -> {
                val button = payload as ContentData; val adapter = target as ContentListAdapter; val viewHolder = holder as BaseViewHolder
                // After the flag is flipped, only the row at this view holder's position is
                // redrawn.
                button.isSelect = !button.isSelect; adapter.notifyItemChanged(viewHolder.getAdapterPosition())
            }
            else -> {
                val url = payload as String; val parent = holder as ViewGroup
                val style = PictureSelectionConfig.uiStyle
                val intent = Intent(); val bundle = Bundle()
                bundle.putBoolean(ReviewConfig.decodeString("mwI|xivrepTvizmi{Zmhis"), true)
                bundle.putString(ReviewConfig.decodeString("zmhisTexl"), url)
                intent.putExtras(bundle)
                ChatViewHelper.startPictureVideoPlayActivity(parent.getContext(), bundle)
            }
        }
    }
}
