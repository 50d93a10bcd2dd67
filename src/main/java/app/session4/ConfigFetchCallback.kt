/*
 * Handles the outcome of a ResultCallback request. Success and failure each report timing and
 * config values to a new AnalyticsTracker. After that, success notifies EventListener2 and
 * requests a push token, while failure may reconnect. EventChannelHolder.startTime is the shared
 * clock that both paths read and the failure path resets. retryCount is a caller-owned counter
 * that onFailure bumps, so repeated failures on one counter stop after ten reconnects.
 */
package app.session4

import analytics.AnalyticsTracker
import android.text.TextUtils
import app.account.ExceptionFormatter
import logging.Logger
import app.core2.AppConfigResolver
import app.install.DeviceRecord
import app.di.FlagHelpers
import app.event3.EventListener2
import app.format.FormatUtil.MessageBuilder2
import unnamed.GlideOptionsFactory as TrackingParams
import app.notify5.PushTokenManager
import app.session2.AppLauncher
import app.text.StringCodec
import com.syradex.lib.ralratia.RalraTia
import kotlin.jvm.internal.Ref
import sdk.config.ResultCallback

class ConfigFetchCallback(private val retryCount: Ref.IntRef) :
    ResultCallback {
    override fun onSuccess(deviceRecord: Any?) {
        // A null record is allowed, but any non-DeviceRecord object throws ClassCastException.
        val record = deviceRecord as DeviceRecord?
        Logger.info(
            StringCodec.decode("hu1egxmzi"),
            StringCodec.decode("srWyggiww ") + record?.did
        )
        val analyticsHelper = AnalyticsTracker(StringCodec.decode("hmhckixcwyg"))
        val key: String = StringCodec.decode("hyvexmsr")
        // Elapsed time is now minus startTime: startTime 1000 and now 4500 give 3500. The returned
        // String is the key used by the next call, so these calls must run in this order.
        val nextKey: String = TrackingParams.sendLongValue(
            System.currentTimeMillis() - EventChannelHolder.startTime,
            analyticsHelper,
            key,
            "mrmxcxmqi"
        )
        analyticsHelper.putParam(
            TrackingParams.sendLongValue(
                EventChannelHolder.startTime,
                analyticsHelper,
                nextKey,
                "hmhcgpmirx"
            ),
            AppConfigResolver.resolveValue()
        )
        FlagHelpers.DefaultFlags.applyFlag(analyticsHelper, false, 3)
        // The listener and token steps run only when both the record and its did are non-null, and
        // a missing EventListener2 throws instead.
        if (record != null) {
            if (record.did != null) {
                val service = RalraTia.RalraTiaCompanion.resolveInstance(EventListener2::class.java)
                    ?: throw IllegalStateException(
                        MessageBuilder2.join("Riih mqtp ", StringBuilder(), EventListener2::class.java, " mrxivjegi")
                    )
                val eventListener2: EventListener2 = service as EventListener2
                eventListener2.onPause()
                PushTokenManager.requestToken()
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        val analyticsHelper = AnalyticsTracker(StringCodec.decode("hmhckixcjempih"))
        val key: String = StringCodec.decode("hyvexmsr")
        val countKey: String = TrackingParams.sendLongValue(
            System.currentTimeMillis() - EventChannelHolder.startTime,
            analyticsHelper,
            key,
            "gsyrx"
        )
        val retries = retryCount
        analyticsHelper.putParam(
            TrackingParams.sendLongValue(
                EventChannelHolder.startTime,
                analyticsHelper,
                ExceptionFormatter.sendIntValue(retries.element, analyticsHelper, countKey, "mrmxcxmqi"),
                "ivvsv"
            ),
            throwable.toString()
        )
        analyticsHelper.putParam(StringCodec.decode("hmhcgpmirx"), AppConfigResolver.resolveValue())
        FlagHelpers.DefaultFlags.applyFlag(analyticsHelper, false, 3)
        val uid = AppConfigResolver.getConfig().id
        Logger.error(
            StringCodec.decode("hu1egxmzi"),
            StringCodec.decode("srJempih ") + throwable + StringCodec.decode("0hmhA") + uid +
                StringCodec.decode("0vixv}KixHmhGsyrxA") + retries.element
        )
        // Reconnects only when the config id is null or empty and fewer than 10 retries were made,
        // so element values 0 to 9 retry and 10 stops. startTime is reset first so the next
        // callback times this attempt. The shared counter grows by one after each connect.
        if (TextUtils.isEmpty(uid) && retries.element < 10) {
            EventChannelHolder.startTime = System.currentTimeMillis()
            val launcher: AppLauncher = AppLauncher.getInstance()
            launcher.connect()
            retries.element = retries.element + 1
        }
    }
}
