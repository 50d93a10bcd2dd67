/*
 * Shows a game recommendation page: a title, a close button and a game wall fragment in a
 * container, and it logs an analytics event on every resume. The base class gets the layout from
 * getLayoutId and then calls afterInitConfig, which fills the two lateinit view fields, sets the
 * title, adds the fragment and wires the close button. onResume builds the event from a shifted
 * key and the page title, then sends it through EventSender.
 */
package com.syradex.lite.vibe.app.internal.activity

import analytics.AnalyticsTracker
import android.widget.ImageView
import android.widget.TextView
import app.activity.AppResources
import app.activity.ClickUtils
import app.di.FlagHelpers
import app.fragment.FragmentHelper
import app.strings.StringDecoder
import app.text.EventSender
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.fragment.game.GameWallFragment

/**
 * 游戏推荐墙面
 */
class GameWallActivity : BaseActivity() {
    /**
     * Lateinit: reading this before afterInitConfig runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
    lateinit var closeButton: ImageView

    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.ocv

    override fun afterInitConfig() {
        titleView = findViewById(R.id.ijo)
        closeButton = findViewById(R.id.lex)
        titleView.text = AppResources.getStringById(R.string.si5)
        FragmentHelper.addFragment(supportFragmentManager, R.id.l7n, GameWallFragment.newInstance(GameWallFragment.From.NewPage))
        ClickUtils.setThrottledClickListener(closeButton) { finish() }
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Shifts each printable ASCII character back by four positions, wrapping within the printable range
        val chars = CharArray(4)
        for (i in 0 until 4) {
            var code = "wls{"[i].code
            // Codes outside 33..127, such as a space, are copied unchanged; for example 35 gives
            // -2, then 92 after the correction, then 125, so low codes wrap to the top.
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                // Kotlin's % keeps the dividend's sign, so codes below 37 need this step.
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        val decodedValue = String(chars)
        val titleText = AppResources.getStringById(R.string.si5)
        val tracker = AnalyticsTracker(StringDecoder.decodeString("keqicpsff}czmi{cepp"))
        EventSender.putTwoMappings("izirxcegxmsr", tracker, decodedValue, "kvsytcreqi", titleText)
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
    }
}
