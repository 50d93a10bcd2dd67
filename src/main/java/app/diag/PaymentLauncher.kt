/*
 * Opens the coin payment UI in a form that suits the calling context, and lets coroutine callers
 * wait for the result. payAndAwait registers a PayResultListener holding the coroutine's
 * continuation on the event bus, then runs startPayment on the main thread. startPayment fills in
 * a cached coupon, then does one of three things: shows a dialog fragment through showPayFragment,
 * launches a check task, or opens PayRedirectActivity. Finally it restarts the coin sync.
 * payOrOpenVip and startDefaultPay are non-suspending entry points; payOrOpenVip chooses between
 * the VIP card page and the ordinary flow.
 */
package app.diag

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.widget.DB
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.activity.ActivityState
import app.activity.ActivityTracker2
import app.util.ActivityChecker
import app.ext.compiledBlock
import logging.Logger
import app.activity.ToastUtils
import app.call.controller.CallActivity
import app.call.controller.CallActivity2
import app.call.controller.CallActivity3
import app.call.model.BoolCount
import app.call.model.RewardDialogFragment
import app.welvobex.WelvoBexDialog
import app.welvobex.CoinPurchaseDialog
import app.welvobex.CoinRechargeDialog
import app.welvobex.GiftBagDialog
import app.dialog3.CouponDialogHelper
import app.experience.PayRedirectActivity
import app.fragment.DeviceUtils
import app.fragment.containsInt
import app.guide.UserInfoHandler
import app.live.room.activity.LiveRoomActivity
import app.pay3.PayActivity
import app.signup.CheckoutActivity as SignupActivity
import app.strings.ReviewConfig
import app.user.CoinRepository
import app.user.SyncCoinsAction
import app.utils.gK
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity
import com.syradex.lite.vibe.app.internal.activity.pay.HalfPaymentActivity
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.syradex.lib.cloudconfig.core.ConfigManager
import unnamed.GlideOptionsFactory
import app.di.EventReporter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine

/**
 * 支付启动协调器
 */
object PaymentLauncher {
    @JvmField
    val sending = AtomicBoolean(false)

    @JvmStatic
    suspend fun payAndAwait(
        context: Context,
        scene: EventScene,
        productKey: String?,
        payExtraInfo: PayExtraInfo
    ): Boolean = suspendCoroutine {
        // The listener holds the continuation, and the suspended caller resumes only when that
        // continuation is resumed with the payment outcome.
        val listener = PayResultListener(RewardDialogFragment.Coin).apply { continuation = it }
        EventBus.instance.registerIfAnnotated(listener)
        // For an Activity that is already finishing or gone, no payment UI is opened and the
        // listener is handed straight to postIfRegistered.
        if (context is Activity && ActivityChecker.isActivityGone(context)) {
            EventBus.instance.postIfRegistered(listener)
            return@suspendCoroutine
        }
        val startTask = Runnable {
            // Only this awaited path sets the flag; startDefaultPay and direct startPayment calls
            // leave it unset.
            payExtraInfo.needPayInterruptEvent = true
            startPayment(context, payExtraInfo, scene, productKey)
        }
        // startPayment shows fragments and starts activities. It therefore runs directly when
        // already on the main thread and is posted to the main handler otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startTask.run()
        } else {
            DeviceUtils.mainHandler?.post(startTask)
        }
    }

    @JvmStatic
    fun showPayFragment(
        fragmentActivity: FragmentActivity,
        eventScene: EventScene,
        productKey: String?,
        payExtraInfo: PayExtraInfo
    ) {
        // && binds tighter than ||, so a coupon alone is enough. Example: windowType 2 with
        // directPayAct true picks the recharge dialog, while windowType 3 with no coupon does not.
        val useRechargeDialog = payExtraInfo.windowType.containsInt(1, 2, 5) && payExtraInfo.directPayAct
                || payExtraInfo.couponInfo != null
        // The tag depends only on useRechargeDialog, so the guide dialogs chosen below also reuse
        // one of these two tags.
        val fragmentTag = if (useRechargeDialog) {
            decodeShifted("Te}TvsqsxmsrJvekqirx")
        } else {
            decodeShifted("LepjWgviirTe}HmepskJvekqirx")
        }
        val fragmentManager = fragmentActivity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // An earlier fragment with the same tag is removed in the same transaction, so two payment
        // dialogs do not stack.
        val oldInstance = fragmentManager.findFragmentByTag(fragmentTag)
        if (oldInstance != null) {
            transaction.remove(oldInstance)
        }
        // Order matters: showSevenPayGuide wins over showMonthlyPayGuide, which wins over the
        // recharge choice, and WelvoBexDialog is the fallback.
        val fragment: Fragment = if (payExtraInfo.showSevenPayGuide) {
            GiftBagDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ReviewConfig.decode("te}cwgiri"), eventScene)
                    putString(ReviewConfig.decode("te}cxevkixcymh"), productKey)
                    putParcelable(ReviewConfig.decode("te}ci|xvecmrjs"), payExtraInfo)
                }
            }
        } else if (payExtraInfo.showMonthlyPayGuide) {
            CoinPurchaseDialog().apply {
                arguments = Bundle().apply {
                    // This dialog gets source, card and ext fields instead of the scene, product
                    // key and full extra info that the other three receive.
                    DB.cN("jvsq", this, payExtraInfo.jumpFrom, "gevhcx}ti", payExtraInfo.cardType)
                    putString(ReviewConfig.decode("i|x"), payExtraInfo.ext)
                    putBoolean(ReviewConfig.decode("zmtcgevhcviglevki"), payExtraInfo.isVipCardRecharge)
                }
            }
        } else if (useRechargeDialog) {
            CoinRechargeDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ReviewConfig.decode("te}cwgiri"), eventScene)
                    putString(ReviewConfig.decode("te}cxevkixcymh"), productKey)
                    putParcelable(ReviewConfig.decode("te}ci|xvecmrjs"), payExtraInfo)
                }
            }
        } else {
            WelvoBexDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ReviewConfig.decode("te}cwgiri"), eventScene)
                    putString(ReviewConfig.decode("te}cxevkixcymh"), productKey)
                    putParcelable(ReviewConfig.decode("te}ci|xvecmrjs"), payExtraInfo)
                }
            }
        }
        transaction.add(fragment, fragmentTag)
        // The commit is allowed even after the activity has saved its state, at the cost that the
        // dialog may be lost when that state is restored.
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun startDefaultPay(context: Context, scene: EventScene, entranceInfo: String?) {
        // Starts from defaults only; startPayment then fills in the cached coupon and the window
        // type.
        val extra = PayExtraInfo()
        startPayment(context, extra, scene, entranceInfo)
    }

    @JvmStatic
    fun payOrOpenVip(context: Context, productKey: String?, eventScene: EventScene, entranceInfo: String?) {
        // The config value defaults to 0 when absent, which leads to the ordinary payment flow.
        val vipStatus = ConfigManager.getConfigEntry(ReviewConfig.decode("ettcym"), ReviewConfig.decode("nyqtcxsczmtcfy}cteki"))
            .getInt(ReviewConfig.decode("nyqtcx}ti"), 0)
        GlideOptionsFactory.appendAndLog(
            "nyqtZmtGsrjmkA",
            StringBuilder(),
            vipStatus,
            Logger,
            ReviewConfig.decode("hu1zmt")
        )
        // Since 62 never equals 50, the parenthesized part is always true, so a nonzero vipStatus
        // alone decides the VIP card path.
        if (vipStatus != 0 && (62 != intArrayOf(50)[0]
                    || !ReviewConfig.checkFeatureFlag() && !ReviewConfig.checkReviewVersion())
        ) {
            UserInfoHandler.fetchCountry()
            VipCardActivity.Starter.startWithIntent(
                context,
                productKey,
                eventScene,
                "",
                entranceInfo
            )
        } else {
            startDefaultPay(context, eventScene, entranceInfo)
        }
    }

    /**
     * 打开支付弹窗或支付页面
     */
    @JvmStatic
    fun startPayment(
        context: Context,
        payExtraInfo: PayExtraInfo,
        eventScene: EventScene,
        productKey: String?
    ) {
        // 没有优惠券信息情况下，取缓存数据
        if (payExtraInfo.couponInfo == null && eventScene != EventScene.FakeVideoCall) {
            // Picks the first cached coupon with uses left and an expiry still in the future. It
            // stays null when the cache is null or no coupon qualifies, and FakeVideoCall never
            // gets a cached coupon.
            payExtraInfo.couponInfo = CouponDialogHelper.cachedCoupons?.firstOrNull {
                it.remainingCount > 0 && it.expireTime - System.currentTimeMillis() > 0L
            }
        }
        UserInfoHandler.fetchCountry()
        // Checked before FragmentActivity, so a live room keeps payment in place (a fragment or a
        // background check) instead of opening PayRedirectActivity.
        if (context is LiveRoomActivity) {
            payExtraInfo.windowType = ActivityState.rechargeActType
            if (payExtraInfo.directPay) {
                // directPay skips the dialog and runs PayCheckTask on a new IO-dispatched scope
                // that is not tied to the activity's lifecycle.
                CoroutineScope(Dispatchers.IO).launch(block = compiledBlock(PayCheckTask(context, eventScene, productKey, payExtraInfo, null)))
            } else {
                showPayFragment(context as FragmentActivity, eventScene, productKey, payExtraInfo)
            }
        } else if (context is FragmentActivity) {
            try {
                payExtraInfo.windowType = ActivityState.rechargeActType
                // Posted before the redirect activity starts, even if startActivity then throws.
                EventBus.post(BoolCount(true, 0))
                val intent = Intent(context, PayRedirectActivity::class.java)
                val bundle = Bundle().apply {
                    putString(ReviewConfig.decode("te}cxevkixcymh"), productKey)
                    putSerializable(ReviewConfig.decode("te}cwgiri"), eventScene)
                    putParcelable(ReviewConfig.decode("te}ci|xvecmrjs"), payExtraInfo)
                }
                intent.putExtras(bundle)
                context.startActivity(intent)
            } catch (e: Exception) {
                // A failed launch is only logged, and the coin sync below still restarts.
                Logger.error("K45aM3653jn", "${decodeShifted("wxevx Te}Egxmzmx} ivvsv A")}$e")
            }
            if (eventScene == EventScene.LiveWall) {
                ToastUtils.showShortToast(context.getString(R.string.nkz))
            }
        } else {
            // A context that is neither a live room nor a FragmentActivity opens no payment UI;
            // only an analytics event records the attempt.
            val tracker = AnalyticsTracker(ReviewConfig.decode("gsrxi|xcmwcrsxcjvekqirxcegxmzmx}"))
            tracker.putParam(ReviewConfig.decode("i|x4"), ReviewConfig.decode("wxevxTe}Gsmr"))
            EventReporter.report(tracker, false, 3)
        }
        // The previous value is cancelled before the new one is stored, so only the one started
        // last by this method is kept in sharedState.
        CoinRepository.sharedState?.cancel(null)
        CoinRepository.sharedState = gK.fg(GlobalScope, null, null, SyncCoinsAction(2, null), 3)
    }

    @JvmStatic
    suspend fun payDefaultAndAwait(
        context: Context,
        scene: EventScene,
        productKey: String?
    ): Boolean = payAndAwait(context, scene, productKey, PayExtraInfo())

    /**
     * Null or any other activity type gives false.
     */
    fun isPaymentActivity(activity: Activity?): Boolean = activity is SignupActivity
            || activity is PayActivity
            || activity is CallActivity
            || activity is CallActivity3
            || activity is CallActivity2
            || activity is HalfPaymentActivity
            || activity is PayRedirectActivity
            || activity is PrivateRoomActivity

    // 对可打印 ASCII 字符逐个做循环位移还原
    private fun decodeShifted(text: String): String {
        // Maps each character with code 33 to 127 to ((code - 37) mod 94) + 33. This shifts it
        // back four places within a 94-character range and wraps at the low end; other characters
        // pass through unchanged. Example: '%' (37) becomes '!' (33), while '!' (33) gives -4,
        // which is corrected to 90 and becomes '{' (123).
        val chars = CharArray(text.length)
        for (i in text.indices) {
            var code = text[i].code
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

}
