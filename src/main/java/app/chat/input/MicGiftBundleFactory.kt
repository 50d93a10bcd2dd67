/*
 * Builds the argument bundle for the mic gift screen from a VoiceCallPanel. It holds a state
 * string chosen by summon status and room scene, the summon flag, and a MicGiftUserInfo with the
 * session id, nickname and avatar.
 */
package app.chat.input

import android.os.Bundle
import app.guide.SummonManager
import mode.ChatMode as EntryScene
import app.strings.StringDecoder
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo

class MicGiftBundleFactory(
    private val owner: VoiceCallPanel,
    private val summonFlag: Boolean,
) : () -> Bundle {

    override fun invoke(): Bundle {
        val bundle = Bundle()
        // The second string is chosen only when no summon is active and the scene is SummonDialog;
        // every other case gets the first.
        val state = if (SummonManager.isSummonActive(owner.sessionId) || owner.liveRoomState != EntryScene.SummonDialog) {
            shiftDecode("mq")
        } else {
            shiftDecode("wyqqsrcfipp")
        }
        bundle.putString(StringDecoder.decode("wgiri"), state)
        bundle.putBoolean(StringDecoder.decode("stircfekcexcwxevx"), summonFlag)
        bundle.putParcelable(
            StringDecoder.decode("xevkixcywivmrjs"),
            MicGiftUserInfo().apply {
                uid = owner.sessionId
                // A null user leaves the nickname and avatar null.
                nickName = owner.userInfoProvider()?.nickName
                avatarUrl = owner.userInfoProvider()?.avatarUrl
            },
        )
        return bundle
    }
}
