/*
 * Handles taps on the profile image. The current user is sent to the profile edit screen, and
 * another user with a known uid gets the feedback dialog. The dialog's flag is true when
 * followStatus is "->" or "<>".
 */
package app.home2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.account.view.ProfileEditActivity
import app.live.room.ui.LiveRoomActivity
import app.room.query.BoolFormatter
import app.ui.dialog3.FeedbackDialogs
import app.user.UserRepository

/**
 * 点击事件监听器
 * <p>
 * 根据用户身份跳转到相应页面
 * </p>
 */
class ClickListener(
  view: ImageView,
  private val fragment: LiveRoomActivity
) : View.OnClickListener {

	private val view: View = view

	/**
	 * 点击事件处理方法
	 * @param v 被点击的视图
	 */
	override fun onClick(v: View) {
		// The view is disabled before either branch, and the 600 ms re-enable task is posted on
		// every path, even when no branch runs.
		view.isClickable = false
		if (BoolFormatter.isSameUser(UserRepository, fragment.targetUid)) {
			// 当前用户本人：跳转到编辑页面
			fragment.startActivity(Intent(fragment, ProfileEditActivity::class.java))
		} else if (fragment.userInfo != null && fragment.userInfo?.uid != null) {
			// 其他用户：显示操作菜单
			FeedbackDialogs.showFeedbackDialog(
				fragment,
				DialogCallbacks(fragment),
				fragment.userInfo?.followStatus == "->" || fragment.userInfo?.followStatus == "<>"
			)
		}

		// 延时重置点击状态，防止快速点击
		view.postDelayed(ResetClickableTask(view), 600)
	}

	/**
	 * 重置点击状态的任务类
	 * <p>
	 * 用于延时重置视图的点击状态，防止用户快速连续点击
	 * </p>
	 */
	class ResetClickableTask(private val view: View) : Runnable {

		override fun run() {
			// Runs on the view's thread through postDelayed and only restores clickability.
			view.isClickable = true
		}

	}

}
