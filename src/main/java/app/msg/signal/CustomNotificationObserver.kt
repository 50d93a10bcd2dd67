package app.msg.signal

import analytics.AnalyticsTracker
import logging.Logger
import app.call.message.MessageHelper
import app.call5.CallBackCmdRouter
import app.crypto.StringCodec
import app.dialog3.CouponDialogHelper
import eventbus.EventBus
import app.guide.CoinRepository
import app.notify.NotificationStore
import payment.PayRequest
import app.tracking.TrackerDispatcher
import app.user.UserRepository
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.FixedDurationCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomNotificationObserver() {
    companion object {
        /**
         * One store shared by all observers, created on first access; the default lazy mode makes
         * creation synchronized.
         */
        val notificationStore by lazy {
            NotificationStore()
        }
    }

    internal class DelayedNotificationCoroutine(private val notificationCmd: NotificationCmd) {
        internal suspend fun run() {
            // The post is held back 1.5 s, then delivered on the main thread.
            delay(1500L)
            withContext(Dispatchers.Main) {
                EventBus.post(notificationCmd)
            }
        }
    }

    internal class FixedDurationCmdHandler(private val notificationCmd: NotificationCmd) {
        internal suspend fun run() {
            delay(1000L)
            // A command of any other type throws ClassCastException here.
            notificationCmd as FixedDurationCmd
            // A non-empty agentId wins; a null or empty one falls back to the target uid.
            val account =
                if (notificationCmd.agentId?.isNotEmpty() == true) notificationCmd.agentId else notificationCmd.getTargetUid()
            withContext(Dispatchers.Main) {
                MessageHelper.queryHistoryMessages(
                    account,
                    notificationCmd.duration,
                    notificationCmd.channelId
                )
            }
        }
    }

    internal class CallBackAnchorHandler(private val notificationCmd: NotificationCmd) {
        internal suspend fun run() {
            delay(800L)
            (notificationCmd as CallBackCmd).apply {
                // Only anchors act on this command; for anyone else it is dropped after the delay.
                if (UserRepository.getUserInfo2()?.isAnchor == true) {
                    TrackerDispatcher.dispatch(
                        AnalyticsTracker(shiftDecode("geppcfegocvigimzicgqh")),
                        false,
                        3
                    )
                    // Routed in a separate coroutine, so run() returns without waiting for
                    // handling.
                    GlobalScope.launch { CallBackCmdRouter.handle(this@apply) }
                }
            }
        }
    }

    internal class PaySuccessCmdHandler(private val notificationCmd: NotificationCmd) {
        internal suspend fun run() {
            (notificationCmd as PaySuccessCmd).apply {
                if (productsChange) {
                    // Any failure is only logged, so the user info refresh and flag below still
                    // run.
                    try {
                        CoinRepository.fetchCoinProducts(shiftDecode("x}ticgsmr"), PayRequest())
                    } catch (ex: Throwable) {
                        Logger.error(
                            StringCodec.decode("GywxsqRsxmjmgexmsrSfwivziv"),
                            StringCodec.decode("qwk>") + ex.message
                        )
                    }
                }
                UserRepository.requestUserInfo()
                UserRepository.setNotificationFlag(true)
                // Only a value of exactly 1 shows the coupon dialog.
                if (useCoupon == 1) {
                    CouponDialogHelper.showAvailableCoupon(null, false)
                }
            }
        }
    }

}
