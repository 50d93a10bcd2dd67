/*
 * Shows the crush bonus screen: a title bar with a guarded back button, a RecommendFragment fed
 * with a string taken from the launching intent, and an overlay that shows how many rebate minutes
 * remain. The rebate value arrives two ways: from fetchDetails on every resume, and from
 * CallOffRefreshCmd events delivered on the main thread. Both paths go through updateRebateText. A
 * failed fetch, a missing intent string or a rebate of zero or less closes the screen.
 */
package com.syradex.lite.vibe.app.internal.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import eventbus.Subscribable as RegisterEventBus
import extras.IntentStrings
import app.home4.RecommendFragment
import kotlinx.coroutines.launch
import navigation.addFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import remote.RemoteServiceHolder
import app.playback.Failure
import app.playback.Success
import titlebar.bindTitleBar

@RegisterEventBus
class CrushBonusImageChooseActivity : BaseActivity() {

    private val contentViews by bindTitleBar {
        findViewById<View>(R.id.title_bar)
    }
    /**
     * Both views are looked up lazily without locking, so they must first be touched on the main
     * thread after the layout is set.
     */
    private val overlayView by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.rebate_layout) }
    private val rebateText by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_rebate) }

    override fun initData() {
    }

    override fun getLayoutId() = R.layout.activity_crush_bonus_image_choose

    override fun afterInitConfig() {
        contentViews.backView?.let { backView ->
            backView.setOnClickListener {
                // Ignores further taps until the delay has passed
                backView.isClickable = false
                finish()
                // Clickability comes back 600 ms after the tap, through a runnable posted to the
                // button itself.
                backView.postDelayed({ backView.isClickable = true }, 600L)
            }
        }
        contentViews.titleView?.setText(getString(R.string.crush_bonus_title))

        // With no intent, or no string under the key, the activity finishes and returns before any
        // fragment is added.
        val intentString =
            intent?.let { IntentStrings.getIntentString(decodeChars("oi}cxek"), it) } ?: return finish()
        // The intent string is handed to RecommendFragment as an argument, and the fragment is
        // added to fragment_container under a fixed tag.
        supportFragmentManager.addFragment(
            R.id.fragment_container,
            RecommendFragment().apply {
                arguments = Bundle().apply {
                    putString(String(decodeChars("gvywlcfsrywcmqekic{eppcxek")), intentString)
                }
            },
            String(decodeChars("GvywlFsrywMqekiGlsswiJvekqirx"))
        )
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    /**
     * Zero or negative minutes hide the overlay and close the activity; positive minutes fill the
     * text and colour part of it.
     */
    fun updateRebateText(rebateMinute: Int) {
        overlayView.visibility = if (rebateMinute > 0) View.VISIBLE else View.GONE
        if (rebateMinute > 0) {
            val str = getString(R.string.crush_bonus_rebate_minutes, rebateMinute)
            val sp = SpannableStringBuilder(str)
            val colorStart = str.indexOf(rebateMinute.toString())
            // The coloured span covers the number plus the four characters after it: for 15 found
            // at index 10, colorStart is 10 and colorEnd is 16. If the number is not in the
            // formatted text, indexOf gives -1 and no span is set. A span reaching the last
            // character is also skipped, because colorEnd must stay below the length.
            val colorEnd = colorStart + rebateMinute.toString().length + 4
            if (colorStart >= 0 && colorEnd >= 0 && colorEnd < str.length) {
                val colorSpan = ForegroundColorSpan(Color.parseColor(String(decodeChars("'JJI84G"))))
                sp.setSpan(colorSpan, colorStart, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            rebateText.text = sp
        } else {
            finish()
        }
    }

    /**
     * Each CallOffRefreshCmd updates the overlay on the main thread, and it can close the screen
     * when its minutes are not positive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(cmd: CallOffRefreshCmd) {
        updateRebateText(cmd.rebateMinute)
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume in the activity's lifecycle scope, so it is cancelled if
        // the activity is destroyed first.
        lifecycleScope.launch {
            when (val result = RemoteServiceHolder.service.fetchDetails()) {
                is Failure -> {
                    overlayView.visibility = View.GONE
                    finish()
                }
                is Success -> {
                    // A missing rebateInfo counts as 0 minutes, which closes the screen through
                    // updateRebateText.
                    val rebate = result.value.rebateInfo?.rebateMinute ?: 0
                    updateRebateText(rebate)
                }
            }
        }
    }

    /** Shifts every printable ASCII character of [encoded] back by 4 within the range 33..126. */
    private fun decodeChars(encoded: String): CharArray {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes outside 33..127, such as spaces or non-ASCII characters, pass through
            // unchanged. For example, 65 becomes (65 - 37) % 94 + 33 = 61, while 33 gives -4,
            // which wraps to 90 and so becomes 123.
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }

    companion object {
        const val NO_RESULT = 0
    }

}
