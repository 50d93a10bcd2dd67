/*
 * Drives the outgoing-call screen: it inflates its layout into the host container, binds its
 * views, starts the call from the attached record and reacts to call-progress events until the
 * call connects. onInit attaches the layout. onCreateView gets the activity's CallViewModel, shows
 * the peer's name and address and plays a ring animation with an avatar drawn into it. onFinish
 * looks up the views and launches startCall. shouldConsume takes scoped events and hides the
 * action area on connect success, and reports go out when the view is created and again on
 * destroy.
 */
package app.call.ui

import app.user.UserRepository
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.call7.CallViewModel
import app.callstate.CallRecord
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import logging.Logger
import common.ResourceUtils
import app.ui5.LifecycleForwarder2
import density.DensityUtils
import dispatch.ReportDispatcher
import eventbus.EventBus
import imagecrop.CircleTransformation
import imageload.ImageLoadListener
import imageload.ImageOptions
import imagesource.DataOrigin
import imagetarget.ImageTarget2
import kotlinx.coroutines.launch
import reportkeys.ReportKeys
import reportpairs.ReportPairs
import app.screen.ScreenMetrics
import app.report2.ReportSender
import svga.DynamicImages
import app.download7.SvgaDrawable
import text.StringCodec
import analytics.AnalyticsTracker as ReportTool
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation as BorderTransformation
import app.block.UserInfoRepository
import app.ui6.ViewUtils

class CallFragment : LifecycleForwarder2<CallRecord>() {

    /**
     * Built on first access from the current activity and reused by every animation parse in
     * onCreateView.
     */
    val lazyParser by lazy { com.opensource.svgaplayer.cD(activity) }

    /**
     * Tag for every Logger call in this class, produced once by decodeShifted.
     */
    val logTag = decodeShifted("YwivWqevxQexglGsqtsrirx")

    /**
     * These view fields start null and are filled from rootView lookups, mostly in onFinish; every
     * use goes through a safe call, so a view that was not found just skips that step.
     */
    var actionLayout: ConstraintLayout? = null
    var avatarButton: ImageView? = null
    var handRingAnim: SVGAImageView? = null
    var ringAnim: SVGAImageView? = null
    var avatarImage: ImageView? = null
    var contentLayout: ConstraintLayout? = null
    var nickNameText: TextView? = null
    var addressText: TextView? = null
    /**
     * Assigned in onCreateView; onDestroy reads signalStrength and connectStatus from it, and gets
     * the text "null" if it was never set.
     */
    var viewModel: CallViewModel? = null
    override fun getType(): Int {
        throw NullPointerException()
    }

    override fun onInit() {
        super.onInit()
        // Registered here and matched by postIfRegistered in onDestroy.
        EventBus.instance.registerIfAnnotated(this)
        Logger.LoggerInstance.d(logTag, decodeShifted("YwivWqevxQexglGsqtsrirx srGviexi"))
        val layoutInflater = LayoutInflaters.from(activity)
        // Inflated without a parent; if rootView or the lrj container is missing, the view is
        // created but never attached.
        val view: View = layoutInflater.inflate(R.layout.pph, null)
        val baseContainer = rootView?.findViewById<ViewGroup>(R.id.lrj)
        baseContainer?.addView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

    }

    /**
     * Handles only the outgoing, before_connect and all scopes and returns true only for a key it
     * acted on; for example scope all with connectSuccess returns true, while scope all with an
     * unknown key, or any key in another scope, returns false.
     */
    override fun shouldConsume(scope: String, key: String, data: Any?): Boolean {
        // Logged before filtering, so ignored events are recorded too.
        logEvent(scope, key, data)
        if (scope == "outgoing" || scope == "before_connect" || scope == "all") {
            when (key) {
                "connectSuccess" -> {
                    // Both ring animation views get the same call, and the action area is hidden
                    // once the call connects.
                    handRingAnim?.eI()
                    ringAnim?.eI()
                    actionLayout?.visibility = View.GONE
                }


                "beforeConnectSwitchVideoPreviewView" -> {
                    // Passes the video-preview switch on as a further event carrying true.
                    notifyEvent(
                        StringCodec.decode("zmhis"),
                        StringCodec.decode("w{mxglZmhisTvizmi{Zmi{"),
                        true
                    )
                }

                else -> {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun onFinish() {
        super.onFinish()
        val button = rootView?.findViewById<ConstraintLayout>(R.id.ftp)
        actionLayout = button

        actionLayout?.let { button ->
            // Debounce repeated taps on the action area.
            button.setOnClickListener {
                // The view stops taking clicks at once and is re-enabled 600 ms later by a posted
                // task, so a second tap inside that window does nothing.
                button.isClickable = false
                button.postDelayed({ button.isClickable = true }, 600L)
            }
        }
        nickNameText = rootView?.findViewById<TextView>(R.id.o6q)
        addressText = rootView?.findViewById<TextView>(R.id.o2m)
        contentLayout = rootView?.findViewById<ConstraintLayout>(R.id.l7s)

        // ihh and lju are hidden and log is shown; lju is fetched again below as avatarButton and
        // hidden a second time.
        rootView?.findViewById<View>(R.id.ihh)?.visibility = View.GONE
        rootView?.findViewById<View>(R.id.lju)?.visibility = View.GONE
        rootView?.findViewById<View>(R.id.log)?.visibility = View.VISIBLE

        handRingAnim = rootView?.findViewById<SVGAImageView>(R.id.ih_)
        ringAnim = rootView?.findViewById<SVGAImageView>(R.id.ihd)
        handRingAnim?.visibility = View.VISIBLE
        avatarImage = rootView?.findViewById<ImageView>(R.id.le2)

        avatarButton = rootView?.findViewById<ImageView>(R.id.lju)
        avatarButton?.visibility = View.GONE
        Logger.LoggerInstance.d(logTag, decodeShifted("hu1qexgl0mzGpswi ksri"))
        // The click handler gets both the button and this fragment.
        avatarButton?.let { button ->
            button.setOnClickListener(CallButtonClickListener(button, this@CallFragment))
        }
        // startCall runs only when a record is attached; with null data no call is started.
        activity?.lifecycle?.coroutineScope?.launch {
            data?.let { record -> startCall(record) }
        }
        // Bottom margin is set to the navigation bar height so the content stays above it; the
        // other sides are zero.
        contentLayout?.let {
            ViewUtils.applyMargins(it, 0, 0, 0, ScreenMetrics.navBarHeight)
        }

    }

    override fun onDestroy() {
        // Pairs with the registration in onInit and runs before super.onDestroy.
        EventBus.instance.postIfRegistered(this)
        super.onDestroy()
        val contactName = data?.contactName ?: ""
        val kgsExt = data?.extraInfo?.meetMatchTag ?: ""
        // Always empty.
        val exploreConfigVersion = ""
        // A null view model gives the text "null" here, not an empty string.
        val result = viewModel?.signalStrength.toString()
        val callTagId = data?.extraInfo?.callTagId ?: ""
        val phoneNumber = data?.phoneNumber ?: ""

        // First of two destroy reports; null record fields are sent as empty strings.
        ReportSender.sendCountReport(
            result,
            kgsExt,
            exploreConfigVersion,
            contactName,
            callTagId,
            phoneNumber
        )
        // The second report reads the same record fields again but carries connectStatus instead
        // of signalStrength.
        val tempContactName = data?.contactName ?: ""
        val tempKgsExt = data?.extraInfo?.meetMatchTag ?: ""
        val tempResult = viewModel?.connectStatus.toString()
        val tempCallTagId = data?.extraInfo?.callTagId ?: ""
        val tempPhoneNumber = data?.phoneNumber ?: ""

        val reportTool = ReportTool(StringCodec.decode("qexglcgeppcirh"))
        ReportPairs.put("xevkixcymh", reportTool, tempContactName, "geppcxmqi", tempResult)
        ReportPairs.put("xek", reportTool, tempKgsExt, "geppcxekcmh", tempCallTagId)
        reportTool.put(StringCodec.decode("glexcmh"), tempPhoneNumber)
        // Sent with the same arguments as the report in onCreateView.
        ReportDispatcher.Uploader.send(reportTool, false, 3)
    }

    override fun onCreateView() {
        super.onCreateView()
        // Sent as soon as the view is created; the phone number and call tag go in as they are,
        // and may be null.
        val reportTool = ReportTool(StringCodec.decode("fijsvicgsrrigxcgeppcgsqtsrirx"))
        reportTool.put(StringCodec.decode("glexcmh"), data?.phoneNumber)
        reportTool.put(StringCodec.decode("geppcxekcmh"), data?.extraInfo?.callTagId)
        reportTool.put(
            ReportKeys.putFirst("jepwi", reportTool, StringCodec.decode("mwcmrgsqmrk"), "mwcerglsv"),
            StringCodec.decode("jepwi")
        )
        ReportDispatcher.Uploader.send(reportTool, false, 3)

        // Scoped to the activity, so every caller using the same activity gets this same
        // CallViewModel instance.
        val model = ViewModelProvider(activity)[CallViewModel::class.java]
        viewModel = model
        // The view fields used here are assigned in onFinish; if this block runs before they are
        // set, the safe calls skip the text and animation updates.
        activity?.lifecycle?.coroutineScope?.launch {
            val properties = UserInfoRepository.getUserInfo(model.peerUid)
            // Missing user info leaves the nickname empty, while the address may be set to null.
            nickNameText?.text = properties?.nickName ?: ""
            addressText?.text = properties?.addressNew
            ringAnim?.let { anim ->
                com.opensource.svgaplayer.cD.u(
                    lazyParser,
                    decodeShifted("ermq3ermqcwqevxcqexglcwyggiww2wzke"),
                    object : com.opensource.svgaplayer.g(anim) {
                        // A parse failure is only logged, and the ring view gets no drawable from
                        // this path.
                        override fun onError() {
                            Logger.LoggerInstance.d(logTag, decodeShifted("ivv"))
                        }

                        override fun u(videoItem: SVGAVideoEntity) {
                            // Image map for the animation; the image listener below adds the
                            // loaded bitmap to it.
                            val drawable = DynamicImages()
                            try {
                                // Adds a 1 dp border in the gku colour, then crops to a circle.
                                val RequestOptions =
                                    ImageOptions().transform(
                                        BorderTransformation(
                                            DensityUtils.dpToPx(1.0f).toInt(),
                                            ResourceUtils.getColor(R.color.gku)
                                        ),
                                        CircleTransformation()
                                    )
                                val properties = UserRepository.getUserInfo2()
                                // Falls back to an empty URL when no user info is available.
                                val avatarUrl = properties?.avatarUrl ?: ""
                                var requestBuilder = Glide.with(activity)
                                    .aK()
                                    .J3(avatarUrl)
                                    .u(RequestOptions)
                                // onResourceReady stores the bitmap under its key and returns
                                // true; onLoadFailed returns false and leaves the map without that
                                // entry.
                                requestBuilder.C0(object : ImageLoadListener<Bitmap> {
                                    override fun onResourceReady(
                                        it: Bitmap,
                                        p1: Any?,
                                        p2: DataOrigin?,
                                        p3: Boolean
                                    ): Boolean {
                                        val bitmap = it
                                        val key = decodeShifted("mqk5")
                                        drawable.images.put(key, bitmap)
                                        return true
                                    }

                                    override fun onLoadFailed(
                                        p0: GlideException?,
                                        p1: Any?,
                                        p2: ImageTarget2<Bitmap>?,
                                        p3: Boolean
                                    ): Boolean {
                                        return false
                                    }
                                }).Oa(
                                    Int.MIN_VALUE,
                                    Int.MIN_VALUE
                                )
                                // Attached right after the request is issued, and shares the image
                                // map that the listener writes into.
                                anim?.setImageDrawable(SvgaDrawable(videoItem, drawable))
                                anim?.cN()
                            } catch (e: Exception) {
                                Logger.LoggerInstance.d(logTag, e.message)
                            }
                        }
                    }
                )

            }

        }

        // Reports the outgoing status in its own coroutine, apart from the user-info load.
        activity?.lifecycle?.coroutineScope?.launch { reportStatus(StatusEvent.OUTGOING) }
    }

}

// Undoes the character rotation applied to the embedded literals.
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 change; others, such as a space (32), are copied as they are. For
        // code 40: 40 - 37 = 3, 3 % 94 = 3, 3 + 33 = 36.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend: for code 33, 33 - 37 = -4 stays -4,
            // becomes 90 after adding 94, and ends as 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
