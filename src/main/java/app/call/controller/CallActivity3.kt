/*
 * Runs the call screen on top of BaseCallActivity and keeps a CallRoomViewModel as the state it
 * shares with its presenter. initData creates the model, copies the room id, peer account, flags
 * and extra info into it, and makes its closeCallback finish the activity. afterInitConfig builds
 * a CallScreenView on the call layout with the model as its handler, posts the model's
 * taskRunnable, then shows the peer account or dismisses the view. Status LiveData changes,
 * activity results and destruction are passed on to the base class, the presenter and the model.
 */
package app.call.controller

import android.content.Intent
import android.view.View
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import logging.Logger
import app.call5.BaseCallActivity
import app.call7.CallRoomViewModel
import app.guide.SystemCallHandler
import app.bootstrap2.CallEndReason
import app.strings.TextDecoder
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.thirdlib.agora_ui.ui.CallScreenView

/**
 * 通话页面Activity
 */
class CallActivity3 : BaseCallActivity() {

    companion object

    /**
     * Set in initData and read by onLogout, the presenter and onDestroy; every use goes through a
     * safe call, so any of these before initData does nothing.
     */
    @JvmField
    var viewModel: CallRoomViewModel? = null;


    override fun getScreenId(): Int {
        return 8
    }

    override fun onLogout() {
        // The call is ended with the AccountLogout reason and a null second argument; if the model
        // does not exist yet, logout has no effect here.
        viewModel?.endCall(
            CallEndReason.AccountLogout,
            null
        )
    }

    override fun isDrawerPage(): Boolean {
        return true;
    }

    override fun initData() {
        super.initData()
        SystemCallHandler.lastPromptTime = System.currentTimeMillis()
        // ViewModelProvider(this) scopes the model to this activity, so every get on the same
        // activity returns the same instance, including across configuration changes.
        viewModel =
            ViewModelProvider(this).get(CallRoomViewModel::class.java)
        // Lets the view model close the screen itself; the callback only logs and calls finish.
        viewModel?.closeCallback = {
            Logger.info(
                TextDecoder.decode("GeppWivzivEgxmzmx}"),
                TextDecoder.decode("jmrmwl teki fgw qship")
            )
            finish()
        }
        // A null roomId or peerAccount becomes an empty string, and calleeId is set to empty on
        // every init.
        viewModel?.apply {
            sessionId = roomId.orEmpty();
            callerId = peerAccount.orEmpty()
            isIncoming = valid
            processed = cameraEnabled
            this.callExtraInfo = this@CallActivity3.callExtraInfo
            calleeId = "";
        }
        // The event is sent only when roomId is non-null, and it carries the room id as its one
        // parameter.
        roomId?.let {
            val ouId = AnalyticsTracker(TextDecoder.decode("wivzivcgeppcwls{"))
            ouId.putParam(TextDecoder.decode("xevkixcymh"), it)
            AnalyticsTracker.report(ouId, false, 3)
        }
    }

    override fun afterInitConfig() {
        super.afterInitConfig()
        val layout_call = findViewById<View>(R.id.l30);
        // Without this layout the method returns early: no presenter is created and taskRunnable
        // is not posted.
        if (layout_call == null)
            return;
        roomId?.let { roomId ->
            Logger.info(
                TextDecoder.decode("GeppWivzivEgxmzmx}"),
                TextDecoder.decode("zmhis ym mrmx"),
            )
            // timeoutSeconds is passed as callType, roomId as userId, and a null peer account
            // becomes an empty callId.
            presenter = CallScreenView(
                activity = this,
                rootView = layout_call,
                callType = timeoutSeconds,
                userId = roomId,
                callId = peerAccount ?: "",
                callHandler = viewModel,
                mediaController = callStrategy
            )
            Logger.info(
                TextDecoder.decode("GeppWivzivEgxmzmx}"),
                TextDecoder.decode("gepp ym wls{"),
            )
            // The presenter is created first, then taskRunnable is posted on the model's
            // handler.
            viewModel?.let { model -> model.mainHandler.post(model.taskRunnable) };

            // valid is also copied to isIncoming. It decides whether the peer account is shown
            // or the view is dismissed.
            if (valid) {
                presenter?.showMessage(peerAccount)
            } else {
                presenter?.dismiss()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // 通话状态变化时回调
        viewModel?.statusLiveData?.observe(this) {
            onCallStatusChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes reach the presenter; the returned Intent is not passed
        // on.
        presenter?.onCardMoved(requestCode, resultCode)
    }

    override fun onDestroy() {
        // The timeout is reset before the base teardown; the presenter is destroyed last, after
        // super.onDestroy and the log.
        viewModel?.resetTimeout()
        super.onDestroy()
        Logger.info(
            TextDecoder.decode("GeppWivzivEgxmzmx}"),
            TextDecoder.decode("egxmzmx} hiwxvs}")
        )
        presenter?.onDestroy()
    }

}
