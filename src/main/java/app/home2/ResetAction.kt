/*
 * Click callback that ignores the view and calls LiveRoomActivity.onResetClick with the stored
 * page.
 */
package app.home2

import android.view.View
import app.live.room.ui.LiveRoomActivity

/**
 * 重置点击处理类
 * 点击后交给页面的重置处理
 */
class ResetAction(
  private val fragment: LiveRoomActivity
) : (View?) -> Unit {
  override fun invoke(p1: View?) {
    LiveRoomActivity.onResetClick(fragment)
  }
}
