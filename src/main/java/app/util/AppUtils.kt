/*
 * Gathers stateless helpers: overlay-permission checks, typeface resolution, hashing, unit
 * conversion, application-context lookup, span checks, URL mapping, flow wrapping, fragment
 * removal and two centred dialogs. isOverlayRestricted combines a VIP check, a timestamp saved in
 * preferences and getOverlayPermissionState, which queries AppOpsManager by reflection. Typeface
 * requests go through createTypeface; fg first tries a weight-suffixed name and falls back to the
 * plain one when that resolves to a default typeface. Most string constants pass through
 * decodeShifted or ReviewConfig.decodeString before use. The object holds no fields, so its
 * methods can be called in any order.
 */
package app.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import logging.Logger as AppLogger
import app.activity.AppResources
import app.activity.ClickUtils
import app.activity.DateUtil
import common.DialogFactory
import app.activity.PermissionStatus as IncludedLayoutBinding
import app.activity.OverlayPermission
import app.config3.AppProvider
import app.core3.AppApplication
import app.device3.RomDetector
import app.dialog3.PermissionDialogs as AccessRule
import app.dialog3.InvokeAndDismissOnClick as LiveRoomLoader
import app.event2.FlowResourceModel
import app.format.MessageBuilder
import app.fragment.DeviceUtils
import app.prefs.PrefsAccess
import app.result.LiveValue
import app.session2.AppLauncher
import app.state.GlobalHolder
import app.strings.ReviewConfig
import app.text.StringUtils
import app.ui.dialog3.DismissOnConfirm
import app.ui.dialog3.DismissOnResult
import app.ui.dialog3.DrawableToggle
import app.ui5.FullBleedDialog
import app.ui6.ViewUtils
import aQo.Bh
import aQo.C0_2
import aQo.HI
import aQo.eI
import aQo.uw
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.raynet.okhttp.backupdomain.mapUrl
import com.syradex.lite.vibe.app.R
import com.netease.nim.uikit.business.session.viewholder.IMsgViewHolderFactory
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import unnamed.StringHelper
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The overrides u and fg serve HI, and getViewHolderClass serves IMsgViewHolderFactory; every
 * other member is a standalone helper.
 */
@Suppress("KotlinConstantConditions")
object AppUtils : HI, IMsgViewHolderFactory {

    /**
     * Shifts printable ASCII characters back by a fixed offset, wrapping within the printable range.
     */
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Only codes 33 to 127 change; others, such as a space, pass through unchanged.
                // Example: code 50 becomes 13, stays 13 after the modulo, and ends as 46.
                code -= 37
                var wrapped = code % 94
                // Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
                // remainder that is lifted into 0..93: code 35 gives -2, then 92, then 125.
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    /**
     * Reads the app-op state through AppOpsManager via reflection; UnKnown when the ROM check fails or the lookup throws.
     */
    fun getOverlayPermissionState(): IncludedLayoutBinding {
        val context = AppApplication.instance

        // Stays UnKnown whenever RomDetector.matchesManufacturer() is false, since no lookup is
        // made.
        var result = IncludedLayoutBinding.UnKnown

        if (RomDetector.matchesManufacturer()) {
            try {
                val appOpsManager = AppApplication.instance!!.getSystemService(ReviewConfig.decodeString("ettstw")) as? AppOpsManager
                val method = appOpsManager?.let {
                    it.javaClass.getMethod(ReviewConfig.decodeString("gligoStRsXlvs{"), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
                }
                // A null manager, a missing method or a null return makes the Int cast on the next
                // line throw, and the catch turns that into UnKnown; the !! on the application
                // instance and context fail the same way.
                val invoke = method?.invoke(appOpsManager, 10020, android.os.Process.myUid(), context!!.packageName)
                // Only MODE_ALLOWED maps to Allowed; any other mode the call returns is reported
                // as Ignored.
                result = if (invoke as Int == AppOpsManager.MODE_ALLOWED) IncludedLayoutBinding.Allowed else IncludedLayoutBinding.Ignored
            } catch (e: Exception) {
                e.printStackTrace()
                result = IncludedLayoutBinding.UnKnown
            }
        }
        // Logged on every call, including when the result is UnKnown.
        AppLogger.info(ReviewConfig.decodeString("Wls{PsgoTiv"), ReviewConfig.decodeString("gerWls{PsgoZmi{ >") + result)
        return result
    }

    fun isOverlayRestricted(): Boolean {
        val isVip = AccessRule.hasVipAccess()
        val holderIgnored: Boolean
        val stateIgnored: Boolean
        val timeGateOpen: Boolean
        if (isVip) {
            // VIP users skip the time gate but are restricted when GlobalHolder's state or a fresh
            // reflective lookup reports Ignored; && keeps getOverlayPermissionState from running
            // when the manufacturer check fails.
            holderIgnored = RomDetector.matchesManufacturer() && GlobalHolder.currentState() == IncludedLayoutBinding.Ignored
            stateIgnored = RomDetector.matchesManufacturer() && getOverlayPermissionState() == IncludedLayoutBinding.Ignored
            timeGateOpen = true
        } else {
            // For other users the inputs are this saved timestamp, 0 when unset, and
            // needsOverlayPermission.
            val savedTime = PrefsAccess.prefs.getLong(decodeShifted("szivpe}cxmqi"), 0L)
            val savedTimeActive = if (savedTime > 0L) {
                val now = System.currentTimeMillis()
                // A timestamp from today or in the future closes the gate; one saved yesterday
                // leaves it open, so the result is just needsOverlayPermission().
                DateUtil.isSameDay(now, savedTime) || now <= savedTime
            } else {
                false
            }
            timeGateOpen = !savedTimeActive
            holderIgnored = false
            stateIgnored = false
        }
        return (OverlayPermission.needsOverlayPermission() && timeGateOpen) || holderIgnored || stateIgnored
    }

    fun createTypeface(
        fontName: String?,
        fontWeight: C0_2,
        fontStyle: Int
    ): Typeface {
        // When uw.u(fontStyle, 0) holds, fontWeight is C0_2.nu and no name is given, the shared
        // Typeface.DEFAULT is returned without computing a style.
        if (uw.u(fontStyle, 0) && fontWeight == C0_2.nu && fontName.isNullOrEmpty()) {
            return Typeface.DEFAULT
        }
        // Otherwise eI.al merges weight and style into one style value, applied to the default
        // family when the name is null or empty, else to the named family.
        val targetStyle = eI.al(fontWeight, fontStyle)
        return if (fontName.isNullOrEmpty()) {
            Typeface.defaultFromStyle(targetStyle)
        } else {
            Typeface.create(fontName, targetStyle)
        }
    }

    fun hashBytes(data: ByteArray): ByteArray {
        // On NoSuchAlgorithmException an empty array is returned instead of throwing, so callers
        // must cope with zero length.
        return try {
            val algorithm = decodeShifted("QH9")
            val md = MessageDigest.getInstance(algorithm)
            md.digest(data)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ByteArray(0)
        }
    }

    fun dpToPx(dp: Float): Float {
        // Uses the system display metrics rather than an activity's; at density 2.0, 10dp gives
        // 20f.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }

    /**
     * Uses the launcher's configured context, otherwise the AppProvider service registered with RalraTia.
     */
    fun getAppContext(): Context {
        val context = AppLauncher.instance.config?.context
        if (context != null) {
            return context
        }

        val serviceName = decodeShifted("ccettcnsmrxchijeypx")
        var provider: AppProvider? = null
        try {
            val ralraTia = RalraTia.getInstance()
            // The instance map is keyed by interface and service name; on a miss the class is
            // looked up in routersMap, built with its no-arg constructor and cached, so later
            // calls reuse that one instance.
            val cached = ralraTia.softRouterInstanceMap?.get(AppProvider::class.java, serviceName)
            var found = cached as? AppProvider
            if (found == null) {
                val implClass = ralraTia.routersMap.get(AppProvider::class.java, serviceName) as Class<*>?
                found = implClass?.newInstance() as? AppProvider
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(AppProvider::class.java, serviceName, found)
                }
            }
            provider = found
        } catch (e: Throwable) {
            // Any lookup or construction error is printed and swallowed, leaving provider null.
            e.printStackTrace()
        }
        if (provider == null) {
            // Throws rather than returning a null context when neither the launcher config nor the
            // router yields a provider.
            val message = MessageBuilder.build("Riih mqtp ", StringBuilder(), AppProvider::class.java, " mrxivjegi")
            throw IllegalStateException(message.toString())
        }
        return provider.getApplication()
    }

    fun hasSpan(spanned: Spanned, spanClass: Class<*>): Boolean {
        // nextSpanTransition returns the limit when no span of spanClass starts or ends after
        // start, so any other value proves one exists; start -1 also counts a span at offset 0.
        // Empty text gives 0 == 0, so false.
        return spanned.nextSpanTransition(-1, spanned.length, spanClass) != spanned.length
    }

    fun mapDomainUrl(url: String): String {
        // The result of mapUrl is returned unchanged.
        val mapped = mapUrl(url)
        String(CharArray(0))
        return mapped
    }

    @JvmStatic
    fun <T> (Flow<T>).wrapFlow(): FlowResourceModel<T> {
        // The holder starts as null and is cast to LiveValue<T>, so FlowResourceModel receives a
        // null initial value even when T is non-null.
        val flow2 = LiveValue<T?>(null)
        @Suppress("UNCHECKED_CAST")
        return FlowResourceModel<T>(this, flow2 as LiveValue<T>)
    }

    /** The call form of [wrapFlow] that Kotlin callers use (`AppUtils.wrapFlow(flow)`). */
    @JvmName("wrapFlowOf")
    fun <T> wrapFlow(flow: Flow<T>): FlowResourceModel<T> = flow.wrapFlow()

    @Suppress("SpellCheckingInspection")
    fun removeFragmentByTag(activity: Activity, logger: overlay.Logger) {
        // Every Throwable is swallowed, so a failure leaves the fragment in place and the caller
        // is not told.
        try {
            val fragmentTag = ReviewConfig.decodeString("J|TivqmwwmsrJvekqirx")
            // FragmentActivity fragments live in the support manager and other activities use the
            // platform manager, so the tag is searched only in the matching one.
            if (activity is FragmentActivity) {
                val fragment = activity.supportFragmentManager.findFragmentByTag(fragmentTag)
                // commitAllowingStateLoss lets the removal proceed even after the activity has
                // saved its state, where commit would throw.
                fragment?.let { f ->
                    activity.supportFragmentManager
                        .beginTransaction()
                        .remove(f)
                        .commitAllowingStateLoss()
                    // Logged only when a fragment with the tag was found and removed.
                    logger.debug(ReviewConfig.decodeString("j|W}wxiq1B tivqmwwmsr0 viqszi J|TivqmwwmsrJvekqirx wyggiww"))
                }
            } else {
                val fragment = activity.fragmentManager.findFragmentByTag(fragmentTag)
                fragment?.let { f ->
                    activity.fragmentManager.beginTransaction().remove(f).commitAllowingStateLoss()
                    logger.debug(ReviewConfig.decodeString("j|W}wxiq1B tivqmwwmsr0 viqszi J|TivqmwwmsrJvekqirx wyggiww"))
                }
            }
        } catch (e: Throwable) { }
    }

    fun showConfirmDialog(
        context: Context,
        prompt: String? = null,
        updateBtnText: String = "",
        confirmBtnText: String = "",
        title: String? = null,
        onUpdateClick: ((Boolean) -> Unit)? = null,
        onConfirmClick: ((Boolean) -> Unit)? = null,
    ): FullBleedDialog {
        val view: View = LayoutInflaters.from(context).inflate(R.layout.og5, null)
        val dialog = DialogFactory.showCenterDialog(context, view)
        // An outside touch dismisses the dialog without invoking either button callback.
        dialog.setCanceledOnTouchOutside(true)

        val tvPrompt = view.findViewById<TextView>(R.id.ijy)
        val tvUpgrade = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        val tvTitle = view.findViewById<TextView>(R.id.fux)

        // One mutable flag is shared by the title toggle and both button listeners, so whatever
        // the toggle records is what the button listeners see.
        val menuWrapper = Ref.BooleanRef()
        // The title is set up only when non-null and non-blank; otherwise the view keeps its
        // layout visibility and no toggle is attached.
        if (title != null && !StringUtils.isBlank(title)) {
            val drawable0 = AppResources.getDrawableById(R.mipmap.m25)
            val drawable1 = AppResources.getDrawableById(R.mipmap.m2a)
            if (drawable0 != null) {
                // Both drawables get bounds at their intrinsic size before being handed to the
                // toggle; a missing drawable is passed as null.
                drawable0.setBounds(0, 0, drawable0.getIntrinsicWidth(), drawable0.getIntrinsicHeight())
            }
            if (drawable1 != null) {
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight())
            }

            tvTitle.text = title
            ViewUtils.setVisible(tvTitle)
            ClickUtils.setThrottledClickListener(
                tvTitle,
                DrawableToggle(
                    menuWrapper,
                    tvTitle,
                    drawable0,
                    drawable1
                )
            )
        }

        tvPrompt.text = prompt
        // Empty button texts fall back to string resources; a null prompt leaves the prompt view
        // empty.
        tvUpgrade.text = updateBtnText.ifEmpty { AppResources.getStringById(R.string.s_u) }
        tvConfirm.text = confirmBtnText.ifEmpty { AppResources.getStringById(R.string.s8d) }

        ClickUtils.setThrottledClickListener(
            tvUpgrade,
            DismissOnResult(onUpdateClick, menuWrapper, dialog)
        )
        ClickUtils.setThrottledClickListener(
            tvConfirm,
            DismissOnConfirm(onConfirmClick, menuWrapper, dialog)
        )

        // The dialog is shown only when DeviceUtils.isInvalid(context) is false, yet it is
        // returned in both cases.
        if (!DeviceUtils.isInvalid(context)) {
            dialog.show()
        }
        return dialog
    }

    fun showCountdownDialog(context: Context, promoShortDays: Boolean, timeSeconds: Int, onFinished: () -> Unit) {
        val view: View = LayoutInflaters.from(context).inflate(R.layout.ogg, null)
        val dialog = DialogFactory.showCenterDialog(context, view)
        // Neither an outside touch nor back closes it, so the button listener built from the
        // dialog and onFinished is the only way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val title = view.findViewById<TextView>(R.id.i1k)
        val positiveBtn = view.findViewById<TextView>(R.id.inf)

        val agreement = AppResources.getStringById(if (promoShortDays) R.string.nf3 else R.string.nf2)
        val tempStr: String? = AppResources.getStringById(R.string.nfe)
        // tempStr!! throws if the resource lookup gives null; the format receives timeSeconds
        // followed by the same agreement text twice.
        val content = String.format(tempStr!!, timeSeconds, agreement, agreement)
        title.text = content

        ClickUtils.setThrottledClickListener(
            positiveBtn,
            LiveRoomLoader(
                dialog,
                onFinished
            )
        )
        // Unlike showConfirmDialog, this dialog is shown without checking the context.
        dialog.show()
    }

    override fun u(fontWeight: C0_2, fontStyle: Int): Typeface {
        // A null name applies the weight and style to the default family.
        return createTypeface(null, fontWeight, fontStyle)
    }

    override fun fg(
        font: Bh,
        fontWeight: C0_2,
        fontStyle: Int
    ): Typeface {
        // The suffix is picked from fontWeight.u / 100 by integer division: 550 gives 5 and
        // "-medium", 350 gives 3 and "-light", while 4, 6, 7 and values outside 0..10 keep font.i5
        // unsuffixed.
        val newWeight = when (fontWeight.u / 100) {
            in 0..1 -> StringHelper.concat(font.i5, "-thin")

            in 2..3 -> StringHelper.concat(font.i5, "-light")

            4 -> font.i5

            5 -> StringHelper.concat(font.i5, "-medium")

            in 6..7 -> font.i5

            in 8..10 -> StringHelper.concat(font.i5, "-black")

            else -> font.i5
        }

        // An empty name goes straight to createTypeface with font.i5.
        return if (newWeight.isEmpty()) {
            // 自定义字体为空的话 使用 Style 默认字体
            createTypeface(font.i5, fontWeight, fontStyle)
        } else {
            val t = createTypeface(newWeight, fontWeight, fontStyle)

            // Both default typefaces are built for comparison; if the suffixed name resolved to
            // either, it is treated as unavailable and font.i5 is used without a suffix.
            val defaultTypeface = Typeface.create(
                Typeface.DEFAULT,
                eI.al(fontWeight, fontStyle)
            )

            // 返回默认字体的话 使用 Style 默认字体
            if (t == defaultTypeface || t == createTypeface(null, fontWeight, fontStyle)) {
                createTypeface(font.i5, fontWeight, fontStyle)
            } else {
                t
            }
        }
    }

    override fun getViewHolderClass(message: IMMessage?): Class<*> {
        // MsgViewHolderFactory picks the class from the message's type; a null message is passed
        // through as it is.
        return MsgViewHolderFactory.getViewHolderByType(message);
    }
}
