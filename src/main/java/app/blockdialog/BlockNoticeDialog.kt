/*
 * Shows a dialog with an account message when an account-detail request reports a status of
 * "block", and tears it down with a request sent through AppResetHelper.
 * BlockChecker.startBlockCheck runs the request on Dispatchers.Default, switches to Main, and
 * shows the dialog on ActivityTracker2.currentActivity. When no activity is current, it keeps the
 * stored id and sets notified, so the next call reuses that id. show starts a 5-second timer and
 * the confirm button gives a quicker exit; both end in dismissAndCancel. On a FragmentActivity
 * host, init also dismisses the dialog when the activity is destroyed.
 */
package app.blockdialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.activity.ActivityTracker2
import app.activity.DensityUtils
import logging.Logger
import app.api3.LoginAccountApi
import app.block.AppResetHelper
import app.guide.ChatTextStyler
import app.net5.GsonFactory
import app.screen.ScreenMetrics
import app.strings.StringDecoder
import app.ui5.LifecycleCallbacks
import app.camera.layout.CameraHelper
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockNoticeDialog(private val activity: Activity, private val message: String) : Dialog(activity) {
    /**
     * Timer job from show; it stays null until show runs and is cancelled in dismissAndCancel.
     */
    private var job: Job? = null

    companion object {
        /**
         * Shared by all checks and shown as the dialog's message; it is overwritten only while
         * notified is false.
         */
        private var accountId: String = ""
        /**
         * While true, startBlockCheck ignores its new id and keeps the stored accountId.
         */
        private var notified: Boolean = false
        /**
         * Cancelling the job first stops the timer from dismissing again after a click. The reset
         * request is sent on every call, once per teardown.
         */
        fun dismissAndCancel(dialog: BlockNoticeDialog) {
            dialog.job?.cancel()
            dialog.dismiss()
            AppResetHelper.launchRequest(decodeShifted("fpsgo"))
        }
    }



    object BlockChecker {
    fun startBlockCheck(id: String) {
        if (!notified) accountId = id
        // When no activity is current but a visible one exists, no request is sent on this call;
        // the id is frozen for the next call.
        if (ActivityTracker2.currentActivity == null && ActivityTracker2.findTopVisibleActivity(false) != null) {
            notified = true
            return
        }
        notified = false
        // This scope is not tied to any lifecycle; only the UI step moves to Main.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val api = GsonFactory.getInstance(LoginAccountApi::class.java, true, true)
                val resp = api.getAccountDetail(decodeShifted("fpsgocgligo"))
                withContext(Dispatchers.Main) {
                    // A failed response, a null userInfo or any status other than "block" leaves
                    // the dialog unshown.
                    if (resp.isSuccess) {
                        val info = resp.data.userInfo
                        if (info?.status == "block") {
                            // When no activity is current at response time, notified is set so the
                            // next check keeps this id, and a debug line is logged.
                            ActivityTracker2.currentActivity?.let {
                                BlockNoticeDialog(it, accountId).show()
                            } ?: run { notified = true; Logger.debug(StringDecoder.decodeString("FpsgoHmepsk"), StringDecoder.decodeString("rs zmwmfpi egxmzmx}2")) }
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception is only printed, and notified keeps its value.
                e.printStackTrace()
            }
        }
    }
}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutResID = R.layout.olx
        setContentView(layoutResID)
        val flag = false
        // A touch outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(flag)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // If any of these views is missing, onCreate returns early with no width, text or click
        // handler set.
        val dialogContainer = findViewById<ConstraintLayout>(R.id.fr9) ?: return
        val tvContent = findViewById<TextView>(R.id.ijy) ?: return
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm) ?: return

        val layoutParams = dialogContainer.layoutParams
        // If dipToPx returns 180 for 60dp, a 1080px-wide screen gives a 900px container.
        layoutParams.width = ScreenMetrics.screenWidth - DensityUtils.dipToPx(activity, 60.0f).toInt()
        dialogContainer.layoutParams = layoutParams

        tvContent.text = ChatTextStyler.formatStringById(R.string.s3d, message)

        val listener = DismissClickListener(tvConfirm, this)
        tvConfirm.setOnClickListener(listener)
    }

    override fun show() {
        super.show()
        // After 5000 ms on Default, it dismisses on Main only if the dialog is still showing, so a
        // dialog already closed by click or destroy is left alone.
        job = CoroutineScope(Dispatchers.Default).launch {
            delay(5000L)
            if (isShowing) {
                withContext(Dispatchers.Main) { dismissAndCancel(this@BlockNoticeDialog) }
            }
        }
    }

    class DismissClickListener(private val button: View, private val dialog: BlockNoticeDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            val view = button
            val flag = false
            // Disabling the button at once stops repeat taps from sending a second reset request;
            // postDelayed turns it back on after 600 ms.
            view.isClickable = flag
            dismissAndCancel(dialog)
            view.postDelayed({ view.isClickable = true }, 600L)
        }
    }

    init {
        if (activity is FragmentActivity) {
            // Only FragmentActivity hosts get this hook, and only onDestroy acts. It calls plain
            // dismiss, so no reset request is sent and the timer later finds isShowing false.
            val lifecycle = (activity as FragmentActivity).lifecycle
            val callback = object : LifecycleCallbacks {
                override fun onCreate() {
                }
                override fun onDestroy(owner: LifecycleOwner) {
                    if (isShowing) {
                        Logger.debug(StringDecoder.decodeString("FpsgoHmepsk"), StringDecoder.decodeString("egxmzmx} hiwxvs} hmwqmww fpsgo hmepsk"))
                        dismiss()
                    }
                }
                override fun onPause() {
                }
                override fun onResume() {
                }
                override fun onStart() {
                }
                override fun onStop() {
                }
            }
            CameraHelper.attachLifecycleForwarder(lifecycle, callback)
        }
    }
}

// Rotates printable ASCII characters back by four places.
private fun decodeShifted(encoded: String): String {
    // For example, '%' (37) becomes (0 % 94) + 33 = 33 '!', and '!' (33) becomes -4 + 94 + 33 =
    // 123 '{'. Characters outside 33 to 127 are copied unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            // Kotlin's % keeps the dividend's sign, so codes 33 to 36 give -4 to -1 and need 94
            // added to wrap around.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
