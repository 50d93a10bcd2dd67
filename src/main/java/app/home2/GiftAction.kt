/*
 * Opens the gift panel for the page's current user, passing uid, nickname, crush gift and a
 * decoded source tag.
 */
package app.home2

import android.view.View
import app.blockdialog.GiftPanelDialog
import app.live.room.ui.LiveRoomActivity

/**
 * 点击处理类
 * 点击后用页面当前的用户信息打开礼物面板
 */
class GiftAction(
  private val fragment: LiveRoomActivity
) : (View?) -> Unit {
  override fun invoke(p1: View?) {
    // Without userInfo the uid and nickname become empty strings and the gift stays null, but the
    // dialog still opens.
    val uid = fragment.userInfo?.uid ?: ""
    val nickName = fragment.userInfo?.nickName ?: ""
    val gift = fragment.userInfo?.intimacySpace?.crushGift
    GiftPanelDialog.Launcher.show(
      fragment,
      uid,
      nickName,
      gift,
      decodeLiteral("jvsqcywivcgevh"),
    )
  }

  // 还原混淆的字面量：可打印字符按 94 循环位移
  private fun decodeLiteral(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
      var code = encoded[i].code
      // Same rotation as the other decoders: only codes 33 to 127 change, and a negative remainder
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
