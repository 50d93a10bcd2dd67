package callbacks

import android.app.Activity

/** Told of an activity (app.utils.CommonUtils implements it). */
interface ActivityCallback {
    fun onActivity(activity: Activity)
}
