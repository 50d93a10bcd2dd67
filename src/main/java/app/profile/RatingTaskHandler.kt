/*
 * Handles a user task list by finding the first pending rating task and deciding whether to show
 * SignInDialog for it. The dialog appears at most once per day: the time of each showing is stored
 * in PrefsStore and compared with the current day before the next one, and a stored flag can
 * suppress it entirely.
 */
package app.profile

import androidx.fragment.app.FragmentActivity
import logging.Logger
import app.dialog3.SignInDialog
import app.fragment.DeviceUtils
import app.fragment.PrefsStore
import app.game.isSameDay
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.task.DailyTask
import com.syradex.lite.vibe.app.lib_commons.model.task.UserTaskData

class RatingTaskHandler(
    private val fragment: MeFragment,
    private val activity: FragmentActivity
) : (UserTaskData?) -> Unit {
    override fun invoke(taskList: UserTaskData?) {
        var ratingTask: DailyTask? = null
        // Takes the first rating task whose status is 0; a null list or no match ends the call
        // without logging.
        taskList?.basicTaskList?.let {
            for (task in it) {
                if (task.isRatingTask && task.status == 0) {
                    ratingTask = task
                    break
                }
            }
        }

        ratingTask?.let {
            // All three must hold: the activity still alive, no showing recorded for today, and
            // the fragment visible; failing any one only logs an error.
            if (!DeviceUtils.isActivityDestroyed(activity) &&
                !isSameDay(System.currentTimeMillis(),
                    PrefsStore.getLong(ReviewConfig.decode("oi}cvexmrkcktche}"))
                ) && fragment.userVisible
            ) {
                if (PrefsStore.getBooleanOrDefault(
                        ReviewConfig.decode("oi}cvexmrkcktclmhi"),
                        false
                    )
                ) {
                    Logger.error("pw", ReviewConfig.decode("vexmrk xewo wlsyph lmhi"))
                } else {
                    val fragmentManager = fragment.requireActivity().supportFragmentManager
                    SignInDialog.show(fragmentManager, it.taskId)
                    // Storing the time after showing is what blocks a second dialog until the next
                    // day.
                    PrefsStore.put(
                        System.currentTimeMillis(),
                        ReviewConfig.decode("oi}cvexmrkcktche}")
                    )
                }
            } else {
                Logger.error("pw", decodeShifted("vexmrk xewo weqi he}"))
            }
        }
    }
}

// Reverses a rotation of the printable ASCII characters of the text.
private fun decodeShifted(text: String): String {
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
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
