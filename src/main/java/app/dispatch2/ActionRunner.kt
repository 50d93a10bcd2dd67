/*
 * Runs one deferred task chosen by an integer code, casting the single untyped target to the type
 * that code expects, so callers must pair each code with a matching object or the cast throws
 * ClassCastException. Codes 0 to 10 cover back navigation, a screen reload, a plain lambda, click
 * binding across a view tree, a Firebase installations call, a reference-queue drain loop, list
 * visibility dispatch, a game web view rebuild, picture-in-picture entry, hiding a text view and a
 * one-time URL load. Any other code treats the target as an install referrer callback, builds a
 * ReferrerRecord and completes the owning job with it.
 */
package app.dispatch2

import android.view.View
import androidx.activity.ComponentActivity
import android.webkit.WebView
import android.widget.TextView

import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.installations.FirebaseInstallations

import app.bootstrap2.GameMode
import app.outcome.ResultValue
import app.coupon2.CouponListFragment
import app.feedback.LoggerFacade
import app.fragment.PrefsStore
import guard.ErrorGuard
import app.install.referrer.GoogleReferrerJob
import app.install.referrer.InstallReferrerCallback
import app.install.referrer.ReferrerRecord
import app.install.referrer.ReferrerStatus
import app.live.room3.GameRoomFragment
import app.live.ui5.CallConstants
import app.live.ui5.LivePipController
import app.logcalls.CharLog
import logging.LogHelper as DebugLog
import app.screen.ScreenCallback
import app.sensitive.SensitiveViewChecker
import app.strings.ReviewConfig
import app.util.log.Logs
import app.util5.FileUtils
import app.views.ActivityViews
import app.viewtracking.AppEntry
import app.viewtracking.ViewClickBinder
import app.viewtracking.ViewTreeScanner

/**
 * Runnable that performs one of several deferred actions, selected by [actionType].
 */
class ActionRunner(
    val target: Any,
    val actionType: Int,
) : Runnable {
    override fun run() {
            when (actionType) {
                0 -> {
                    val callback = target as ComponentActivity
                    // Only the two exact framework messages below are swallowed; any other
                    // IllegalStateException or NullPointerException is rethrown so unrelated
                    // failures still surface.
                    try {
                        callback.onBackPressed()
                    } catch (e: IllegalStateException) {
                        if (e.message != "Can not perform this action after onSaveInstanceState") throw e
                    } catch (e: NullPointerException) {
                        if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") throw e
                    }
                }
                1 -> {
                    val callback = target as ScreenCallback
                    callback.reload()
                }
                2 -> {
                    val callback = target as () -> Unit
                    callback()
                }
                3 -> {
                    val callback = target as AppEntry
                    // The whole scan is skipped while ErrorGuard lists AppEntry among its disabled
                    // classes.
                    if (!ErrorGuard.disabledClasses.contains(AppEntry::class.java)) {
                        val activityRef = callback.activityRef
                        try {
                            // The weak reference is read twice, and either read can be null once
                            // the activity is gone, so both results are checked together before
                            // the tree is walked.
                            val root = ActivityViews.getRootView(activityRef.get())
                            val activityForTitle = activityRef.get()
                            if (root != null && activityForTitle != null) {
                                val candidates = ViewTreeScanner.collectViews(root)
                                for (node in candidates) {
                                    if (SensitiveViewChecker.isSensitive(node)) continue
                                    val label = ViewTreeScanner.getText(node)
                                    // Views with no text or more than 300 characters get no
                                    // binder; a 301-character label is skipped, a 300-character
                                    // one is bound.
                                    if (label.isEmpty() || label.length > 300) continue
                                    ViewClickBinder.attach(node, root, activityForTitle.localClassName)
                                }
                            }
                        } catch (_: Exception) {
                        } catch (e: Throwable) {
                            // Reached only by throwables that are not Exceptions, such as Errors,
                            // because the previous catch already drops every Exception silently.
                            ErrorGuard.report(AppEntry::class.java, e)
                        }
                    }
                }
                4 -> {
                    val callback = target as FirebaseInstallations
                    FirebaseInstallations.aK(callback)
                }
                5 -> {
                    val callback = target as com.syradex.lib.gartatia.largeimagemonitor.AnimationUtils2
                    // Blocks on referenceQueue.remove() forever; the only exit is an
                    // InterruptedException, so this runnable needs a thread of its own that is
                    // interrupted to stop it.
                    while (true) {
                        try {
                            val ref = callback.referenceQueue.remove()
                            if (ref != null) {
                                // Entries are gathered first and removed after the loop, so
                                // records is not changed while its entries are being iterated.
                                val dead = mutableListOf<Map.Entry<String, Any>>()
                                for (entry in callback.records.entries) {
                                    entry.value as coroutine.SvgaRecord
                                    if (null == ref) dead += entry
                                }
                                val deadKeys = dead.map { it.key }
                                deadKeys.forEach { callback.records.remove(it) }
                                LoggerFacade.instance.debug(
                                    com.syradex.lib.gartatia.largeimagemonitor.AnimationUtils2.TAG,
                                    "remove SVGARecord ref = $ref",
                                )
                            }
                        } catch (_: InterruptedException) {
                            break
                        }
                    }
                }
                6 -> {
                    val callback = target as CouponListFragment
                    // A null scrollHelper makes this a no-op; a null binding passes a null
                    // recycler view on to dispatchVisibleItem.
                    callback.scrollHelper?.dispatchVisibleItem(callback.binding?.recyclerView)
                }
                7 -> {
                    val callback = target as GameRoomFragment
                    // The old web view is destroyed and its container emptied before the fields
                    // are nulled, so createWebView starts from an empty container and bindGameMode
                    // then works on the new view.
                    callback.webView?.destroy()
                    callback.webView?.let { webView ->
                        webView.removeAllViews()
                        callback.frameContainer.removeAllViews()
                    }
                    callback.webView = null
                    callback.gameBinding = null
                    callback.createWebView()
                    // Falls back to GameMode.NONE when there is no game info or no game type.
                    callback.bindGameMode(callback.gameInfo?.gameType ?: GameMode.NONE)
                    if (CallConstants.isPipAllowedFor(callback.activity)) callback.hideGame(false)
                    val tag = ReviewConfig.decodeString("|lw1GsqqsrKeqiJvekqirx")
                    val builder = StringBuilder().append(ReviewConfig.decodeString("vipseh {ifzmi{ A "))
                    // Logs the new web view's hash code, or 0 if createWebView left the field
                    // null.
                    DebugLog.appendAndLog(builder, callback.webView?.hashCode() ?: 0, tag)
                }
                8 -> {
                    val callback = target as LivePipController
                    callback.tryEnterPip(false)
                }
                9 -> {
                    val callback = target as TextView
                    callback.visibility = View.INVISIBLE
                }
                10 -> {
                    val callback = target as WebView
                    // The preference acts as a once-only gate: it is read first and set to true
                    // only after loadUrl, so every later run with the flag set skips the load.
                    if (!PrefsStore.getBooleanOrFalse(ReviewConfig.decodeString("mwcwls{ckeqicfpyichmeqsrhcqewo"))) {
                        callback.loadUrl(ReviewConfig.decodeString("nezewgvmtx>srWls{Kymhi,-"))
                        PrefsStore.put(true, ReviewConfig.decodeString("mwcwls{ckeqicfpyichmeqsrhcqewo"))
                    }
                }
                else -> {
                    val callback = target as InstallReferrerCallback
                    val owner = callback.job
                    // The block yields a ReferrerRecord; each return@run leaves early with a
                    // failure record carrying the retry count and the seconds elapsed since
                    // owner.startTime.
                    val result = run {
                        val referrerDetails: ReferrerDetails = try {
                            // The client is read under GoogleReferrerJob.lock, shared with the
                            // job; a null client and null referrer details both give
                            // MissingDependency.
                            val referrerClient = synchronized(GoogleReferrerJob.lock) {
                                owner.referrerClient
                            } ?: return@run ReferrerRecord.failure(owner.retryCount, FileUtils.elapsedSeconds(owner.startTime), ReferrerStatus.MissingDependency)
                            referrerClient.installReferrer
                                ?: return@run ReferrerRecord.failure(owner.retryCount, FileUtils.elapsedSeconds(owner.startTime), ReferrerStatus.MissingDependency)
                        } catch (e: Throwable) {
                            // Any throwable while fetching details is logged and turned into a
                            // NoData failure instead of escaping run().
                            GoogleReferrerJob.logger.log(String(decodeShifted("Yrefpi xs tevwi vijivviv2 ")) + Logs.describeError(e))
                            return@run ReferrerRecord.failure(owner.retryCount, FileUtils.elapsedSeconds(owner.startTime), ReferrerStatus.NoData)
                        }
                        val referrer = referrerDetails.installReferrer
                        val begin = referrerDetails.installBeginTimestampSeconds
                        val click = referrerDetails.referrerClickTimestampSeconds
                        var instantFlag: Boolean? = null
                        var serverBegin: Long? = null
                        var serverClick: Long? = null
                        // Older library versions lack these getters; any failure leaves the remaining values unset.
                        val version: String? = try {
                            // Each getMethod probe precedes its getter, so a missing method throws
                            // before that getter is called, and values read by earlier probes keep
                            // their values.
                            referrerDetails.javaClass.getMethod(ReviewConfig.decodeString("kixKsskpiTpe}MrwxerxTeveq"))
                            instantFlag = referrerDetails.googlePlayInstantParam
                            referrerDetails.javaClass.getMethod(ReviewConfig.decodeString("kixMrwxeppFikmrXmqiwxeqtWivzivWigsrhw"))
                            serverBegin = referrerDetails.installBeginTimestampServerSeconds
                            referrerDetails.javaClass.getMethod(ReviewConfig.decodeString("kixVijivvivGpmgoXmqiwxeqtWivzivWigsrhw"))
                            serverClick = referrerDetails.referrerClickTimestampServerSeconds
                            referrerDetails.javaClass.getMethod(ReviewConfig.decodeString("kixMrwxeppZivwmsr"))
                            referrerDetails.installVersion
                        } catch (_: Throwable) {
                            CharLog.log(
                                decodeShifted("Sph zivwmsr sj xli Ksskpi Mrwxepp Vijivviv pmfvev} hixigxih0 ytkvehi xs zivwmsr 625 sv ri{iv jsv jypp jyrgxmsrepmx}"),
                                GoogleReferrerJob.logger,
                            )
                            null
                        }
                        when {
                            // With no instant flag only referrer, begin and click are kept; with
                            // the flag but a missing server time or version, the flag is added
                            // too; for example, if only the version probe fails, the two server
                            // times were read but are dropped here.
                            instantFlag == null -> ReferrerRecord(System.currentTimeMillis(), owner.retryCount, FileUtils.elapsedSeconds(owner.startTime), ReferrerStatus.Ok, referrer, begin, null, click, null, null, null)
                            serverBegin == null || serverClick == null || version == null -> ReferrerRecord(System.currentTimeMillis(), owner.retryCount, FileUtils.elapsedSeconds(owner.startTime), ReferrerStatus.Ok, referrer, begin, null, click, null, instantFlag, null)
                            else -> ReferrerRecord(System.currentTimeMillis(), owner.retryCount, FileUtils.elapsedSeconds(owner.startTime), ReferrerStatus.Ok, referrer, begin, serverBegin, click, serverClick, instantFlag, version)
                        }
                    }
                    // Runs on success and on every failure record alike, so the client is released
                    // before the job is completed.
                    owner.disconnectClient()
                    owner.complete(ResultValue.of(result))
                }
            }
    }
}

/** Shifts printable ASCII characters back by four, wrapping within 33..126. */
private fun decodeShifted(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes outside 33..127, such as space, pass through unchanged; for example 'A' (65)
        // becomes 28, stays 28 after the modulo, and yields 61, '='.
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            // Kotlin's % keeps the dividend's sign, so '!' (33) gives -4, is corrected to 90 and
            // yields 123, '{', wrapping from the bottom of the range to the top.
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
