/*
 * Click callback that ignores the clicked view and calls LiveRoomActivity.onCloseClick with the
 * stored page.
 */
package app.home2

import android.view.View
import app.live.room.ui.LiveRoomActivity

/**
 * 点击处理类
 * 点击后交给页面的关闭处理
 */
class CloseAction(
  private val fragment: LiveRoomActivity
) : (View?) -> Unit {
  override fun invoke(p1: View?) {
    LiveRoomActivity.onCloseClick(fragment)
  }
}
