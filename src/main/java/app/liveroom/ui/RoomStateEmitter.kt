/*
 * Applies one room setting to the setup screen: the start button label, the holder's current
 * setting, the title and cover, and the visibility of the cover hint, topic, tag views and hint.
 * For agency accounts, type 2 with status 2 gets the special start label and any other setting
 * gets the normal one; other accounts keep the button text unchanged.
 */
package app.liveroom.ui

import account.AccountInfo
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syradex.lite.vibe.app.R
import ext.ViewExt
import app.image3.ImageLoader
import kotlinx.coroutines.flow.FlowCollector
import roomsetting.RoomSetting
import utils.ResUtils
import app.ext.ViewVisibility

class RoomStateEmitter(private val fragment: LiveRoomFragment) : FlowCollector<RoomSetting> {
    override suspend fun emit(value: RoomSetting) {
        val setting = value
        val host = fragment
        val type = setting.type
        val status = setting.status

        val checkBeautyList = AccountInfo.isAgencyAccount()

        if(type == 2 && status == 2  &&  checkBeautyList){
            host.binding.startLiveButton.setText(ResUtils.getString(R.string.start_live_special))
        }else if(checkBeautyList){
            host.binding.startLiveButton.setText(ResUtils.getString(R.string.start_live))
        }

        host.viewHolder?.run {
            currentSetting = setting
            this.titleView.text = setting.title
            val covers = this.coverMap
            // A cover already picked in the holder for this type takes precedence over the
            // setting's cover.
            ImageLoader.loadRounded(context, coverView, covers[setting.type] ?: setting.cover, 8f, R.mipmap.live_cover_placeholder)
            // The cover hint is shown only for types 0 and 2.
            if (setting.type != 0 && setting.type != 2) {
                ViewVisibility.gone(this.coverHintView)
            } else {
                ViewVisibility.show(this.coverHintView)
            }

            // The topic is shown only for type 2 while the holder isn't loading, so an emission
            // during loading hides it.
            val clicked = setting.type == 2 && !this.isLoading
            this.topicView?.visibility = if(clicked) View.VISIBLE else View.GONE
            // Type 0 places the title under the tag title and shows both tag views; other types
            // hide them and zero the margins. This runs only when both tag views exist.
            val useGoneTypeLayout = setting.type == 0
            this.tagTitleView?.let { tagTitle ->
                this.tagListView?.let { tagList ->
                    this.titleView.layoutParams = (this.titleView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        hW = -1
                        kg = -1
                        i5 = -1
                        if(useGoneTypeLayout) {
                            hW = 0
                            i5 = tagTitle.id
                            topMargin = ViewExt.dp(6)
                            tagTitle.visibility = View.VISIBLE
                            tagList.visibility = View.VISIBLE
                        } else {
                            hW = 0
                            kg = 0
                            topMargin = 0
                            bottomMargin = 0
                            tagTitle.visibility = View.GONE
                            tagList.visibility = View.GONE
                        }
                    }
                    this.titleView.requestLayout()
                }
            }

            // The hint is shown only for type 0 when no type 0 cover has been picked and the
            // setting asks for it.
            this.setHintVisible(useGoneTypeLayout && covers[0] == null && setting.showHint)
        }
    }
}
