/*
 * A call-screen fragment that changes a status banner in response to events passed to
 * shouldConsume, and sends analytics and reports when its view is created. onFinish looks up the
 * child views from rootView and stores them in nullable fields. shouldConsume then changes
 * visibility, backgrounds and text on those fields through safe calls, so events that arrive
 * before the lookup change nothing. The dismissed flag is shared between branches: once the fourth
 * identifier branch sets it, the first branch stops updating the banner.
 */
package app.call.ui

import analytics.AnalyticsTracker
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.activity.ToastUtils
import app.report2.ReportSender
import app.ringer.RingerReporter
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.launch
import params.ParamHelper
import strings.StringDecoder
import app.di.EventReporter
import java.util.concurrent.atomic.AtomicBoolean

class CallStatusFragment : CallDetailFragment() {
    var svgaView: SVGAImageView? = null
    var rootLayout: ConstraintLayout? = null
    var messageText: TextView? = null
    var iconView: ImageView? = null
    var retryView: View? = null
    var hintText: TextView? = null
    var badgeIcon:ImageView?=null
    var randomMatchBadge:ImageView?=null
    /**
     * Only shouldConsume sets this flag, and nothing shown resets it. After it is true, the first
     * identifier branch returns true without touching any view.
     */
    val dismissed = AtomicBoolean(false)

    init {
        // The decoded value is discarded.
        val cs = CharArray(34)
        for (i in 0 until 34) {
            var charAt = "ErglsvJegiHixigxmsrMGGeppGsqtsrirx"[i].code
            // Characters outside the range 33 to 127 are copied unchanged, and only those inside
            // it are remapped.
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                // A negative result is wrapped by adding 94, so adding 33 gives a code from 33 to
                // 126.
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        String(cs)
    }

    override fun getType(): Int {
        return R.layout.ofl
    }

    /**
     * Every event is logged first, even one that is then rejected. Only the types "incoming",
     * "before_connect" and "all" go on to matching. The first identifier branch that matches
     * handles the event and returns true.
     */
    override fun shouldConsume(
        type: String,
        identifier: String,
        data: Any?
    ): Boolean {
        logEvent(type, identifier, data)
        if (type != "incoming" && type != "before_connect" && type != "all") return false

        when {
            N1_2.fg(decodeChars("lerhpiJegiHixigxmsrViwypx"), identifier) -> {
                if (dismissed.get()) return true
                rootLayout?.visibility = View.VISIBLE
                // Data is treated as three states. True and false each pick a full layout, while
                // null or a non-Boolean value only makes the root visible.
                if (data == true) {
                    callButton?.visibility = View.VISIBLE
                    retryView?.visibility = View.INVISIBLE
                    // If the activity is gone, the background is set to null rather than left as
                    // it was.
                    rootLayout?.background = activity?.let {
                        ImageResources.getDrawableFromContext(
                            it,
                            R.drawable.dk2
                        )
                    }
                    svgaView?.visibility = View.GONE

                    messageText?.text = activity?.getString(R.string.nfn)
                    messageText?.setCompoundDrawablesWithIntrinsicBounds(
                        if (activity?.resources != null) ImageResources.getDrawable(R.mipmap.m_a) else null,
                        null, null, null
                    )
                } else if (data == false) {
                    callButton?.visibility = View.INVISIBLE
                    retryView?.visibility = View.VISIBLE
                    rootLayout?.background = activity?.let {
                        ImageResources.getDrawableFromContext(
                            it,
                            R.drawable.dpw
                        )
                    }
                    svgaView?.visibility = View.VISIBLE

                    messageText?.text = activity?.getString(R.string.ng3)
                    messageText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                return true
            }

            N1_2.fg(decodeChars("lmhiFijsviGsrrigx"), identifier) -> {
                loadingView?.visibility = View.GONE
                return true
            }

            // This branch and the last one compare with plain equality rather than through
            // N1_2.fg.
            identifier == StringDecoder.decode("erw{iv") -> {
                loadingView?.visibility = View.GONE
                ReportSender.sendEmptyReport(StringDecoder.decode("erw{ivcepps{"))
                return true
            }

            N1_2.fg(decodeChars("gsrrigxWyggiww"), identifier) -> {
                loadingView?.visibility = View.GONE
                // Setting this makes later events for the first branch no-ops.
                dismissed.set(true)
                return true
            }

            identifier == StringDecoder.decode("lerkyt") -> {
                ReportSender.sendEmptyReport(StringDecoder.decode("lerkcyt"))
                return true
            }
        }

        // An identifier that matches no branch is reported as not consumed, even when its type was
        // accepted.
        return false
    }

    override fun onCreateView() {
        super.onCreateView()
        RingerReporter.reportRingerSound(callRecord?.phoneNumber,AVChatSoundPlayer.RingerTypeEnum.RING)
        val tracker = AnalyticsTracker(StringDecoder.decode("fijsvicgsrrigxcgeppcgsqtsrirx"))
        // A null record or missing extra info passes null values into the tracker.
        tracker.putParam(StringDecoder.decode("glexcmh"),callRecord?.phoneNumber)
        tracker.putParam(StringDecoder.decode("geppcxekcmh"),callRecord?.extraInfo?.callTagId)
        // The key for this value is whatever ParamHelper.putParam returns after it is handed the
        // tracker itself.
        tracker.putParam(
            ParamHelper.putParam("xvyi", tracker, StringDecoder.decode("mwcmrgsqmrk"), "mwcerglsv"),
            StringDecoder.decode("xvyi")
        )
        EventReporter.report(tracker, false, 3)
        activity?.lifecycleScope?.launch {
        }
        ReportSender.sendEmptyReport(StringDecoder.decode("wls{"))
        // The badge shows only when randomMatch is exactly true. A null record or null extra info
        // hides it.
        randomMatchBadge?.visibility=if (callRecord?.extraInfo?.randomMatch==true) View.VISIBLE else View.GONE

    }

    override fun onBackPressed() {
        super.onBackPressed()
        notifyEvent(StringDecoder.decode("zmhis"),StringDecoder.decode("w{mxglZmhisTvizmi{Zmi{"),true)
    }


    override fun onFinish() {
        super.onFinish()
        // apply returns its receiver, so retryView is assigned even when the lookup returns null.
        // The click listener is attached only when the view is found.
        retryView = rootView?.findViewById<View?>(R.id.ffp).apply {
            if (this != null) {
                val clickedView: View = this
                setOnClickListener(object : View.OnClickListener {
                    inner class ReenableClickRunnable(private val clickedView: View) : Runnable {
                        override fun run() {
                            clickedView.isClickable = true
                        }
                    }

                    override fun onClick(view: View) {
                        // Clicks are disabled until the posted runnable turns them back on 600 ms
                        // later, which swallows rapid repeat taps. The toast falls back to an
                        // empty string if the activity is gone.
                        clickedView.isClickable = false
                        ToastUtils.showShortToast(activity?.getString(R.string.ng7) ?: "")
                        ReportSender.sendEmptyReport(String(decodeChars("erw{ivcyrepps{efpi")))
                        clickedView.postDelayed(ReenableClickRunnable(clickedView), 600)
                    }
                })
            }

        }
        // These lookups must run before shouldConsume can show any change, because the update code
        // reads these fields.
        messageText = rootView?.findViewById(R.id.ffn)
        iconView = rootView?.findViewById(R.id.ffo)
        hintText = rootView?.findViewById(R.id.ffx)
        badgeIcon=rootView?.findViewById(R.id.ffr)
        svgaView = rootView?.findViewById(R.id.ffs)
        rootLayout = rootView?.findViewById(R.id.ffq)
        randomMatchBadge=rootView?.findViewById(R.id.ffy)
    }

    // Reverses the character rotation applied to the encoded string literals.
    private fun decodeChars(encoded: String): CharArray {
        // Each code from 33 to 127 is shifted down by 37 and wrapped modulo 94 into the range 33
        // to 126. For example, 34 becomes -3, which wraps to 91 and is output as 124. The value
        // 100 becomes 63 and is output as 96.
        val cs = CharArray(encoded.length)
        for (i in encoded.indices) {
            var charAt = encoded[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var shifted = charAt % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder needs this
                // correction.
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        return cs
    }
}
