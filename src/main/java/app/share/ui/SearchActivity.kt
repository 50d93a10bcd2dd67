/*
 * Screen where the user types a search. initConfig binds the input layout, and initData observes
 * the view model's query text so that each change sends one analytics event. afterInitConfig opens
 * the soft keyboard shortly after setup, and a finger lifted outside the focused view closes it.
 * binding must be set by initConfig before any listener that touches it runs.
 */
package app.share.ui

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.binding2.InputBinding
import app.newuser.NewUserItem
import app.search.SearchViewModel
import app.strings.ReviewConfig
import app.ui2.ChatUiUtils
import app.ui5.BaseActivity
import app.ui6.ViewUtils
import com.syradex.lite.vibe.app.R
import analytics.AnalyticsTracker as TrackEvent
import kotlinx.coroutines.launch
import eventparams.TrackerParams as EventParams
import app.room.util.AppUtils

class SearchActivity : BaseActivity() {

    /**
     * Set in initConfig; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: InputBinding

    val viewModel by lazy {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }

    val historyState by lazy {
        NewUserItem(null)
    }

    override fun initData() {
        // Each emitted query becomes one tracked event that carries the query and the selected
        // variant name.
        viewModel.queryText.observe(this) { query ->
            lifecycleScope.launch {
            }
            val firstParam = ReviewConfig.decodeString("wievgl")
            val secondParam = ReviewConfig.decodeString("jemp")
            val variantName = AppUtils.selectVariantName()
            val event = TrackEvent(ReviewConfig.decodeString("wievgl"))
            EventParams.putPair("izirxcegxmsr", event, firstParam, "viwypx", secondParam)
            EventParams.putPair("wievglcryqfiv", event, query, "vspi", variantName)
            AnalyticsTracker.track(event, false, 3)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.oig
    }

    override fun afterInitConfig() {
        // Deferred 100 ms on the main handler, so the keyboard request runs after this setup call
        // has returned.
        mainHandler.postDelayed({
            ChatUiUtils.showKeyboard(this, binding.input)
        }, 100)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the finger-up action is checked, and the event is still passed on to the base
        // dispatch, so touches keep reaching views.
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            currentFocus?.apply {
                if (ViewUtils.isTouchOutside(ev, this)) {
                    ChatUiUtils.hideKeyboard(this@SearchActivity)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initConfig(view: View?) {
        super.initConfig(view)
        binding = InputBinding.bind(view)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
