/*
 * Waits for the config source's locale to become non-empty, checking once per second. If it gives
 * up, it shows a toast unless in debug mode and logs a failure event. In every case it then
 * switches to the main thread and runs DismissDialogCoroutine with the same shared attempt
 * counter.
 */
package app.live.ui

import analytics.AnalyticsTracker
import android.text.TextUtils
import android.view.View
import app.activity.AppResources
import app.activity.ToastUtils
import app.core2.AppConfigResolver
import app.country.LoginActivity
import app.session2.AppLauncher
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import analytics.AnalyticsTracker as TrackEvent

class TokenPollCoroutine(private val fragment: LoginActivity, private val attempts: Ref.IntRef, private val view: View) {
    suspend fun run() {
        if (!pollToken()) {
            if (!(AppConfigResolver.debugFlag.value as Boolean)) {
                // The toast is skipped in debug mode, but the failure event below is logged either
                // way.
                ToastUtils.showShortToast(AppResources.getStringById(R.string.nqp))
            }
            val event = TrackEvent(ReviewConfig.decodeString("pskmrcrschmh"))
            event.put(ReviewConfig.decodeString("zmi{cmh"), view.id.toString())
            event.put(ReviewConfig.decodeString("mwcjewxcpskmr"), view.id == R.id.iq2)
            event.put(ReviewConfig.decodeString("x}ti"), ReviewConfig.decodeString("pskmrcqe|"))
            event.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue())
            AnalyticsTracker.instance.track(event, false, 3)
        }
        // Dismissing the dialog and touching views must happen on the Android main thread,
        // whatever dispatcher this coroutine started on.
        withContext(Dispatchers.Main) { dismissDialog() }
    }

    private suspend fun dismissDialog() {
        DismissDialogCoroutine(fragment, attempts, view).run()
    }

    /**
     * Starting from 0, each failed check waits 1000 ms and increments the shared counter. When the
     * counter equals exactly 5, AppLauncher is asked to connect. At 10 the method returns false,
     * about ten seconds after it began.
     */
    private suspend fun pollToken(): Boolean {
        while (true) {
            if (!TextUtils.isEmpty(LoginActivity.getConfigSource().locale)) {
                return true
            } else {
                if (!TextUtils.isEmpty(LoginActivity.getConfigSource().locale)) {
                    attempts.element = 0
                    return true
                }
                delay(1000L)
                attempts.element++
                if (attempts.element == 5) {
                    AppLauncher.getInstance().connect()
                }
                if (attempts.element < 10)
                    continue
                return false
            }
        }
    }
}
