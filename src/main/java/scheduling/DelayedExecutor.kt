package scheduling

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/** Runs actions on the main thread after a delay. */
object DelayedExecutor {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun schedule(delay: Long, unit: TimeUnit, action: Runnable) {
        handler.postDelayed(action, unit.toMillis(delay))
    }
}
