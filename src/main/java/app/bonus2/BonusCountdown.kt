/*
 * Runs a once-per-second countdown that writes hours, minutes and seconds into three labels of a
 * list view found in the root view. startCountdown launches a coroutine in the lifecycle scope
 * from ShareUtils, then cancels any earlier job and keeps the new one, so a later call replaces
 * the running countdown. When time runs out the view is hidden and, for a positive duration, a
 * TextResource event is posted.
 */
package app.bonus2

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity as mi
import app.model6.TextResource
import app.share.util2.ShareUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.imagewall.CrushBonusListView
import eventbus.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.time.Duration.Companion.seconds

class BonusCountdown(private val rootView: View, private val lifecycleOwner: mi) {
    /**
     * Looked up on first access; a missing view gives null, so every use goes through ?. and the
     * countdown still runs without drawing.
     */
    private val listViewLazy: Lazy<CrushBonusListView?> =
        lazy(LazyThreadSafetyMode.NONE) { rootView.findViewById(R.id.o5a) }
    private val listView by listViewLazy
    private var job: Job? = null
    fun startCountdown(duration: Int) {
        val newJob = ShareUtils.getLifecycleScope(lifecycleOwner).launch {
            var remainingTime = duration
            listView?.isVisible = remainingTime > 0
            while (isActive && remainingTime > 0) {
                // For 3725 seconds: 3725/3600 = 1 hour, 125/60 = 2 minutes, 3725%60 = 5 seconds,
                // shown as 01, 02, 05.
                val hours = remainingTime / 3600
                val minutes = (remainingTime % 3600) / 60
                val sec = remainingTime % 60
                val hStr = formatTime(hours)
                val mStr = formatTime(minutes)
                val sStr = formatTime(sec)
                listView?.apply {
                    firstLabel.text = hStr;
                    secondLabel.text = mStr;
                    thirdLabel.text = sStr
                }
                delay(1.seconds)
                // Decrementing after the delay means the last value shown is 00:00:01, and the
                // loop ends at zero without drawing 00:00:00.
                remainingTime--
            }
            listView?.isVisible = false
            // A zero or negative duration only hides the view, and a cancelled countdown posts
            // nothing because cancellation throws out of delay.
            if (duration > 0) EventBus.post(TextResource())
        }
        // Only one countdown runs at a time: stop the previous one
        job?.cancel()
        job = newJob
    }

    /**
     * Pads to at least two digits, so 100 or more hours still print in full, and a formatting
     * failure shows 00.
     */
    private fun formatTime(time: Int) = runCatching {
        String.format(Locale.US, "%02d", time)
    }.getOrDefault("00")
}
