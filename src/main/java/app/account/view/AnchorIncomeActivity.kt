/*
 * Shows an earnings breakdown screen. initData binds the layout's views, attaches a horizontal
 * date-tab list backed by DateTabAdapter, and observes the activity-scoped
 * AnchorDailyIncomeHolder's liveData, writing each field of every emitted record into its text
 * view. It calls adapter.setDateRange last. afterInitConfig builds the title from a string
 * resource plus a decoded suffix. initViews wires click listeners onto the views that initData
 * found, so they attach only if initData has already assigned them. View references are nullable
 * fields shared between these methods and read through safe calls.
 */
package app.account.view

import app.ui5.BaseActivity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.DB
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.account.CallRole
import app.account.ImageClickDebounceA
import app.account.ImageClickDebounceB
import app.account.ImageClickDebounceC
import app.account.ImageClickDebounceD
import app.account.ImageClickDebounceE
import app.account.TextClickDebounceA
import app.account.TextClickDebounceB
import app.account.TextClickDebounceC
import app.account.TextClickDebounceD
import app.account.ViewClickListener

import com.syradex.lite.vibe.app.R
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager

import app.avatar2.AnchorDailyIncomeHolder
import app.callbacks4.InputFragment
import app.extras.IntentExtras
import app.feed.DateTabAdapter
import app.strings.StringTable
import logging.Logger
import app.ext.setVisible

class AnchorIncomeActivity : BaseActivity() {
    private var rootView2: View? = null


    /**
     * ViewModelProvider(this) scopes the holder to this activity, so the same instance survives
     * configuration changes. Lazy defers the lookup until initData first reads value, when the
     * activity already exists.
     */
    val viewModelHolder = lazy { ViewModelProvider(this).get(AnchorDailyIncomeHolder::class.java) }

    /**
     * One DateTabAdapter is created on first access and returned by adapter on every later read,
     * so the list set up in initData and the listener set in initViews work on the same instance.
     */
    private val adapterHolder = lazy { DateTabAdapter() }
    val adapter: DateTabAdapter
        get() = adapterHolder.value

    /**
     * This runs only on the first read of value. The decoded ten-character key is passed with the
     * activity's intent to IntentExtras.readExtra, and its result becomes the value.
     */
    val intentExtra = lazy {
        val activityIntent = intent
        // Rotates printable ASCII characters of the key back by 4 places
        val chars = CharArray(10)
        for (i in 0 until 10) {
            var code = "erglsvcymh"[i].code
            // Only codes 33 to 127 are rotated, and anything else is copied unchanged. Example:
            // code 33 gives 33 - 37 = -4, -4 % 94 stays -4 in Kotlin, adding 94 gives 90, and
            // adding 33 gives 123.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so this correction is what wraps
                // values that fall below the range back to its top.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        IntentExtras.readExtra(chars, activityIntent)
    }

    private val pickerTypes = lazy { arrayListOf(0, 1, 2) }

    @JvmField
    var incomeList: RecyclerView? = null
    private var coinsText: TextView? = null
    private var extraTaskBonusText: TextView? = null
    private var callTimeText: TextView? = null
    private var videoCallCoinsText: TextView? = null
    private var audioCallCoinsText: TextView? = null
    private var chatCoinsText: TextView? = null
    private var bonusCoinsText: TextView? = null
    private var taskBonusText: TextView? = null
    private var activityBonusText: TextView? = null
    private var missedCallTimesText: TextView? = null
    private var rejectedCallTimesText: TextView? = null
    private var hungUpTimesText: TextView? = null
    private var badAttitudeText: TextView? = null
    private var hideFaceText: TextView? = null
    private var noVoiceText: TextView? = null
    private var noFocusText: TextView? = null
    private var alertLayout: RelativeLayout? = null
    private var statusLayout: LinearLayout? = null
    private var changeHostText: TextView? = null
    private var shareNumberText: TextView? = null
    private var detailsText: TextView? = null
    private var rankText: TextView? = null
    private var tipText: TextView? = null

    private var titleText: TextView? = null


    companion object {


        private const val DEFAULT_INDEX = 0

    }

    /**
     * Looks up views by id in the layout from getLayoutId. Any field left null because its id is
     * missing is skipped by the safe calls that follow.
     */
    override fun initData() {

        rootView2 = findViewById(R.id.o9u)
        findViewById<ConstraintLayout>(R.id.i_j)
        rulesText = findViewById(R.id.ipc)
        incomeList = findViewById(R.id.lnm)
        findViewById<TextView>(R.id.o6_)
        findViewById<TextView>(R.id.o2x)
        findViewById<TextView>(R.id.o2t)
        findViewById<TextView>(R.id.o23)
        findViewById<TextView>(R.id.o73)
        findViewById<TextView>(R.id.iwk)
        findViewById<TextView>(R.id.o29)
        findViewById<TextView>(R.id.o2w)
        coinsText = findViewById(R.id.iq7)
        extraTaskBonusText = findViewById(R.id.ikv)
        callTimeText = findViewById(R.id.imp)
        videoCallCoinsText = findViewById(R.id.i0d)
        audioCallCoinsText = findViewById(R.id.igd)
        chatCoinsText = findViewById(R.id.imz)
        giftText = findViewById(R.id.iqw)
        findViewById<TextView>(R.id.iwx)
        findViewById<TextView>(R.id.iwi)
        findViewById<TextView>(R.id.iwy)
        findViewById<TextView>(R.id.iws)

        bonusCoinsText = findViewById(R.id.ilp)
        taskBonusText = findViewById(R.id.im7)
        activityBonusText = findViewById(R.id.imn)
        findViewById<TextView>(R.id.iww)
        findViewById<TextView>(R.id.o6g)

        backButton = findViewById<ImageView>(R.id.lp0)

        findViewById<TextView>(R.id.o38)

        helpButton = findViewById<ImageView>(R.id.lkb)

        findViewById<TextView>(R.id.o67)

        settingsButton = findViewById<ImageView>(R.id.lp8)

        missedCallTimesText = findViewById(R.id.iu3)
        rejectedCallTimesText = findViewById(R.id.isl)
        hungUpTimesText = findViewById(R.id.ino)
        findViewById<TextView>(R.id.o2j)
        findViewById<TextView>(R.id.o2d)

        ruleButton = findViewById<ImageView>(R.id.ljn)

        findViewById<TextView>(R.id.o3m)

        withdrawButton = findViewById<ImageView>(R.id.lkg)

        changeHostText = findViewById(R.id.imy)
        shareNumberText = findViewById(R.id.iv6)

        titleText = findViewById(R.id.ijo)

        profileView = findViewById(R.id.lex)
        alertLayout = findViewById(R.id.o91)
        findViewById<TextView>(R.id.iwo)
        badAttitudeText = findViewById(R.id.igg)
        statusLayout = findViewById(R.id.o9v)
        detailsText = findViewById(R.id.inp)

        hideFaceText = findViewById(R.id.ink)

        rankText = findViewById(R.id.iuw)

        noVoiceText = findViewById(R.id.ir2)

        tipText = findViewById(R.id.ir4)

        noFocusText = findViewById(R.id.ir_)

        // Horizontal orientation lays the date tabs out in one scrolling row. The layout manager
        // is set before the adapter is attached.
        incomeList?.layoutManager = WrapContentLinearLayoutManager(
            this@AnchorIncomeActivity,
            RecyclerView.HORIZONTAL,
            false
        )
        incomeList?.adapter = adapter

        // The observer is tied to this activity's lifecycle. LiveData delivers values only while
        // the activity is at least started, replays the latest value when it becomes active, and
        // removes the observer on destroy.
        viewModelHolder.value.liveData.observe(this) { it ->
            coinsText?.text = it.coins.toString()
            extraTaskBonusText?.text = it.extraTaskBonus.toString()
            // The count is converted to a String before being passed as the format argument of
            // R.string.m0j. The three bonus lines below do the same with R.string.m0g.
            callTimeText?.text = getString(R.string.m0j, it.callTime.toString())
            videoCallCoinsText?.text = it.videoCallCoins.toString()
            audioCallCoinsText?.text = it.audioCallCoins.toString()
            chatCoinsText?.text = it.chatCoins.toString()
            bonusCoinsText?.text = getString(R.string.m0g, it.bonusCoins.toString())
            taskBonusText?.text = getString(R.string.m0g, it.taskBonus.toString())
            activityBonusText?.text = getString(R.string.m0g, it.activityBonus.toString())
            missedCallTimesText?.text = it.missedCallTimes.toString()
            rejectedCallTimesText?.text = it.rejectedCallTimes.toString()
            hungUpTimesText?.text = it.hungUpTimes.toString()
            // Example: badAttitude 2, with noFocus, noVoice and hideFace all 0, gives true, so
            // only badAttitudeText is written, alertLayout shows and statusLayout hides. If
            // hideFace is 1, the result is false and the three status counts are written instead.
            // Texts a branch does not write keep their previous value.
            val alerted =
                (it.badAttitude > 0 && it.noFocus == 0 && it.noVoice == 0 && it.hideFace == 0)
            if (alerted) {
                badAttitudeText?.text = it.badAttitude.toString()
            } else {
                hideFaceText?.text = it.hideFace.toString()
                noVoiceText?.text = it.noVoice.toString()
                noFocusText?.text = it.noFocus.toString()
            }
            alertLayout?.setVisible(alerted)
            statusLayout?.setVisible(!alerted)
            // Logs the computed flag and the hideFace count. The tag and message fragments come
            // from StringTable.ReviewConfig.decodeString.
            Logger.info(
                StringTable.ReviewConfig.decodeString("hu1exxmxyhi"),
                StringTable.ReviewConfig.decodeString("mwWls{FehExxmxyhiA") + alerted + StringTable.ReviewConfig.decodeString(
                    "0mx2lmhiJegiA"
                ) + it.hideFace
            )
            changeHostText?.text = it.changeHost.toString()
            shareNumberText?.text = it.shareNumber.toString()
            giftText?.text = it.gift.toString()
        }
        // This runs after the observer is registered and seeds the date tabs from the current time
        // in milliseconds.
        adapter.setDateRange(this, System.currentTimeMillis())
    }

    override fun getLayoutId(): Int {
        return R.layout.occ
    }

    /**
     * Reads titleText, which initData assigns; if it is still null, no title is set.
     */
    override fun afterInitConfig() {
        titleText?.text = this@AnchorIncomeActivity.getString(R.string.slr) + run {
            // Decodes the title suffix character by character
            val chars = CharArray(8)
            for (i in 0 until 8) {
                var code = " YXG/929"[i].code
                if (code <= 127 && code >= 33) {
                    // DB.hW receives the code together with 33, 4 and 94. A negative result gets
                    // 94 added before 33 is added back, and codes outside 33..127 skip this step
                    // and are copied as they are.
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            String(chars)
        }
    }



    /**
     * adapter.listener receives an InputFragment built with this activity and 2. Each clickable
     * view gets its own listener, constructed with that view and this activity, and the let blocks
     * skip any view that initData did not find.
     */
    override fun initViews() {
        adapter.listener = InputFragment(this, 2)
        profileView?.let { it.setOnClickListener(ViewClickListener(it, this)) }
        backButton?.let { it.setOnClickListener(ImageClickDebounceB(it, this, this)) }
        helpButton?.let { it.setOnClickListener(ImageClickDebounceC(it, this, this)) }
        settingsButton?.let { it.setOnClickListener(ImageClickDebounceA(it, this, this)) }
        badAttitudeText?.let { it.setOnClickListener(TextClickDebounceA(it, this, this)) }
        ruleButton?.let { it.setOnClickListener(ImageClickDebounceD(it, this, this)) }
        withdrawButton?.let { it.setOnClickListener(ImageClickDebounceE(it, this, this)) }
        detailsText?.let { it.setOnClickListener(TextClickDebounceC(it, this, this)) }
        rankText?.let { it.setOnClickListener(TextClickDebounceD(it, this, this)) }
        tipText?.let { it.setOnClickListener(TextClickDebounceB(it, this, this)) }
        rulesText?.let { it.setOnClickListener(CallRole(it, this, this)) }
    }


    /**
     * These fields are assigned in initData and read by the observer and initViews. Declaring them
     * after the methods changes nothing, because Kotlin member access does not depend on
     * declaration order, and each starts as null.
     */
    private var profileView: View? = null
    private var rulesText: TextView? = null
    private var backButton: ImageView? = null
    private var helpButton: ImageView? = null
    private var ruleButton: ImageView? = null
    private var settingsButton: ImageView? = null
    private var withdrawButton: ImageView? = null
    private var giftText: TextView? = null

    /**
     * Always answers true to BaseActivity's edge-to-edge hook.
     */
    override fun isEdgeToEdge(): Boolean {
        return true
    }
}
