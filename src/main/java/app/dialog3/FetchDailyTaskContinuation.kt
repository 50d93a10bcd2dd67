/*
 * Fetches the user's daily task and posts the result on EventBus on the main thread. It then
 * decides whether to show and record a DailyTaskDialog. Any exception, including a network
 * failure, is only printed.
 */
package app.dialog3

import androidx.fragment.app.FragmentActivity
import app.api3.UserApi
import app.net5.GsonFactory
import eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchDailyTask(source: String, allowStatus3: Boolean, activity: FragmentActivity) {
    try {
        val api = GsonFactory.getInstance(UserApi::class.java, true, true)
        val response = api.getUserDailyTask()
        if (response.isSuccess()) {
            withContext(Dispatchers.Main) {
                EventBus.post(response.getData())
                // A pending after-live request is consumed once. When this call comes from
                // "after_live", only status 2 can go on to show a dialog.
                if (DailyTaskDialog.pendingAfterLive && "after_live" == source) {
                    DailyTaskDialog.pendingAfterLive = false
                    if (response.getData().status != 2) {
                        return@withContext
                    }
                }
                // Status 0 and canShow false never show a dialog, and status 3 shows only when
                // allowStatus3 is true. For example, status 3 with allowStatus3 false shows
                // nothing.
                if (response.getData().status != 0 && response.getData().canShow && (allowStatus3 || response.getData().status != 3)) {
                    val dialog = DailyTaskDialog(activity, response.getData(), source)
                    DailyTaskDialog.currentDialog = dialog
                    dialog.show()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
