package extensions

import android.app.Activity

/** True when this activity is finishing or destroyed. */
fun Activity.isActivityDestroyed(): Boolean = isFinishing || isDestroyed
