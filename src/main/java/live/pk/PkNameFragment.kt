/*
 * Plays a name-introduction animation for the two PK anchors. It draws once when the view is
 * bound, again on each 8205 event, and again when room info for a PK live in another room arrives.
 * In that last case the peer's nickname and avatar are first copied into the shared
 * AnchorInfoViewModel.
 */
package live.pk

import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.live.room.LiveRoomBase
import app.bag3.AnchorInfoViewModel
import app.livedata2.LiveGiftNotification
import strings.StringTable
import logging.Logger
import app.activity.DensityUtils
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class PkNameFragment(host: View, ue: LifecycleOwner) : LiveRoomBase(host, ue) {
    lateinit var roomViewModel : AnchorInfoViewModel
    lateinit var effectView : AnimEffectView
    override fun bindView(view: View) {
        // Host-scoped, so other fragments on the same owner share this instance and its nickname
        // and avatar values.
        roomViewModel=ViewModelProvider(host!!).get(AnchorInfoViewModel::class.java)
        effectView=view.findViewById(R.id.i66)
        effectView.scaleType = ImageView.ScaleType.CENTER_CROP
        showAnchorNames(roomViewModel.nickname, roomViewModel.avatarUrl)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(d: LiveGiftNotification){
        when(d.type){
            8205->{
                Logger.info(StringTable.decode("VssqTOWxevxGsrxvsppiv"), StringTable.decode("IZIRXcTOcQEXGLcWYGGIWWcEKEMR"))
                showAnchorNames(roomViewModel.nickname, roomViewModel.avatarUrl)
            }
        }
    }
    override fun onRoomInfo(info: LiveRoomInfo) {
        if(!isSameRoom()){
            if (info.isPkLive()) {
                // Only non-null values go into the live data. The draw call below gets the raw
                // values and returns early when the nickname is null or blank.
                info.pkAnchorNickname()?.let {  roomViewModel.nicknameLive.value=it  }
                info.pkAnchorAvatarUrl()?.let {  roomViewModel.avatarLive.value=it  }
                showAnchorNames(info.pkAnchorNickname(), info.pkAnchorAvatarUrl())
            }
        }
    }

    override fun onRelease() {
    }

    /**
     * Despite the names, the second argument is the image source of the second image slot, and
     * callers pass an avatar URL. The first argument is the text of the second text slot. The
     * first slot's image and text come from the anchorInfo of roomParams, with the decoded
     * fallback when that is absent.
     */
    fun showAnchorNames(selfName: String?, peerName: String?) {
        Logger.debug(StringTable.decode("VssqTOWxevxGsrxvsppiv"), "${StringTable.decode("tpe}WxevxErmq xevkixErglsvReqiA")}${selfName}")
        selfName?:return
        if(selfName.isBlank())
            return
        // One white, anti-aliased paint at 11sp, converted through DensityUtils, is shared by both
        // centered text slots.
        val p = TextPaint(Paint.ANTI_ALIAS_FLAG)
        p.color = Color.WHITE
        p.textSize = DensityUtils.sp(context, 11f)
        // Uses the same key scheme as the match effect: the hashCode string of the decoded
        // resource name. Both image sources pass skipCache = true.
        effectView.play(1, StringTable.decode("wzke3ermqctocvssqcwxevx2wzke").hashCode().toString(),
            AnimEffectView.TextCodec.transform(StringTable.decode("wzke3ermqctocvssqcwxevx2wzke")),
            true,
            AnimEffectView.AnimSource.create2(StringTable.decode("xsy|merk5"),
                roomParams?.anchorInfo?.avatarUrl ?: StringTable.decode(""), skipCache = true),
            AnimEffectView.TextSource(StringTable.decode("xi|x5"),
                roomParams?.anchorInfo?.nickname ?: StringTable.decode(""), p, Layout.Alignment.ALIGN_CENTER),
            AnimEffectView.AnimSource.create2(StringTable.decode("xsy|merk6"),
                peerName ?: StringTable.decode(""), skipCache = true),
            AnimEffectView.TextSource(StringTable.decode("xi|x6"), selfName,p,Layout.Alignment.ALIGN_CENTER)
        )
    }
}
