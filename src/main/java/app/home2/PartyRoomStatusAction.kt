/*
 * Responds to party room status: a null status, or one that arrives while TrackingState is active,
 * is ignored. Otherwise a LiveRoomController is resolved through RalraTia. When the anchor is the
 * current user, that controller starts a live stream; for any other anchor, it opens that anchor's
 * room.
 */
package app.home2

import app.audit.LiveRoomController
import app.core2.TrackingState
import app.live.room.ui.LiveRoomActivity
import app.room.query.BoolFormatter
import app.user.UserRepository
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.user.PartyRoomStatusInfo

/**
 * 直播间状态处理类
 * 根据房主和当前用户是否为同一人来决定开播还是打开直播间
 */
class PartyRoomStatusAction(
	private val fragment: LiveRoomActivity
) : (PartyRoomStatusInfo?) -> Unit {

	/**
	 * 处理直播间状态变化
	 * @param onFragmentResult 直播间状态信息，可能为null
	 */
	override fun invoke(onFragmentResult: PartyRoomStatusInfo?) {
		if (onFragmentResult != null) {
			// The empty branch leaves the status unhandled while tracking is active, so nothing is
			// started or opened.
			if (TrackingState.instance.isActive) {
				// 处于活动状态时不处理
			} else {
				if (BoolFormatter.isSameUser(UserRepository, onFragmentResult.anchorUid)) {
					// checkNotNull throws IllegalStateException with the built message if no
					// controller instance is resolved.
					val controller = checkNotNull(RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)) {
						"Riih mqtp " + LiveRoomController::class.java + " mrxivjegi"
					}
					// The last argument is true only when the shared state's value exists and its
					// isUser is true; a null value gives false.
					controller.startLiveWithDefaults(
						fragment,
						decodeLiteral("jvsqcywivcmrjs"),
						fragment.sharedStateLazy.value?.isUser == true
					)
				} else {
					val controller = checkNotNull(RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)) {
						"Riih mqtp " + LiveRoomController::class.java + " mrxivjegi"
					}
					// Builds a minimal UserInfo holding only uid and liveId, where a missing value
					// becomes an empty string.
					val userInfo = UserInfo()
					userInfo.uid = onFragmentResult.anchorUid ?: ""
					userInfo.liveId = onFragmentResult.liveId ?: ""
					controller.openRoomWithDefaults(
						fragment,
						userInfo,
						decodeLiteral("jvsqcywivcmrjs"),
						onFragmentResult.roomType
					)
				}
			}
		}
	}

	// 还原混淆的字面量：可打印字符按 94 循环位移
	private fun decodeLiteral(encoded: String): String {
		val chars = CharArray(encoded.length)
		for (i in encoded.indices) {
			var code = encoded[i].code
			// Characters outside 33 to 127 pass unchanged; inside that range, a negative remainder
			// is wrapped by adding 94.
			if (code <= 127 && code >= 33) {
				code -= 37
				var shifted = code % 94
				if (shifted < 0) {
					shifted += 94
				}
				code = shifted + 33
			}
			chars[i] = code.toChar()
		}
		return String(chars)
	}

}
