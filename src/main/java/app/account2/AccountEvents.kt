package app.account2

import app.api.LoginCallback
import app.session.UserSession
import app.utils.CoroutineLauncher
import com.syradex.ext.model.ThirdInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The login manager: starts each kind of login (device fast login, guest login, Google/Facebook
 * login), holds the login listeners and tells them each outcome. The sign-in screens reach it as
 * `sociallogin.ThirdPartyLogin` and `app.facebook.LoginRepository` too.
 *
 * Login types handed to the listeners: 0 guest, 1 phone, 2 Facebook, 3 Google, 4 device fast
 * login, 5 account switch. Success goes to [LoginCallback.onUserInfo], failure to
 * [LoginCallback.onThirdInfo].
 */
class AccountEvents {

    /** The registered listeners; listeners remove themselves from this list. */
    @JvmField
    var listeners: ArrayList<LoginCallback>? = ArrayList()

    /** True once a login through this manager succeeded; a logout clears it. */
    @JvmField
    var active = false

    private var scope: CoroutineScope? = null

    fun addListener(listener: LoginCallback) {
        val list = listeners ?: ArrayList<LoginCallback>().also { listeners = it }
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    /** Creates the scope that the logins run in, once. */
    fun ensureScope(): CoroutineScope = scope ?: MainScope().also { scope = it }

    /** Device fast login for [scene] (login type 4). */
    fun requestPhoneLogin(scene: String?) {
        CoroutineLauncher.launch(ensureScope(), Dispatchers.Main, FastLoginCoroutine(scene, this, null))
    }

    /** Guest login for [scene] (login type 0). */
    fun requestOtherLogin(scene: String?) {
        CoroutineLauncher.launch(ensureScope(), Dispatchers.Main, LoginFlowAction(scene, this, null))
    }

    /** Google or Facebook login with the account that the sign-in service handed back. */
    fun requestBindLogin(info: ThirdInfo, scene: String?) {
        val platform = info.loginType ?: ""
        val handler = LoginExceptionHandler(platform, scene ?: "", this, info)
        ensureScope().launch(Dispatchers.IO + handler) {
            thirdPartyLogin(platform, scene, this@AccountEvents, info.id, info.infoJson, info)
        }
    }

    companion object {
        private const val TAG = "AccountEvents"

        /** The listeners' login type of a sign-in platform. */
        private fun typeOf(platform: String?): Int = when (platform) {
            "facebook" -> 2
            "google" -> 3
            else -> 1
        }

        private fun listeners(): List<LoginCallback> = Holder.instance.listeners?.toList() ?: emptyList()

        /** Tells every listener that a login of [type] finished with [user]. */
        @JvmStatic
        fun broadcastLogin(type: Int, success: Boolean, isNew: Boolean, user: UserInfo?, scene: String?) {
            if (success && user != null) {
                Holder.instance.active = true
            }
            for (listener in listeners()) {
                listener.onUserInfo(type, success, isNew, user, scene)
            }
        }

        /** Tells every listener that a login of [type] failed with [status] and [msg]. */
        @JvmStatic
        fun broadcastLoginResult(type: Int, success: Boolean, status: Int, msg: String?, info: ThirdInfo?, scene: String?) {
            for (listener in listeners()) {
                listener.onThirdInfo(type, success, status, msg, info, scene)
            }
        }

        /** The text a failed login reports for [e]. */
        @JvmStatic
        fun errorMessage(events: AccountEvents, e: Exception): String = e.message ?: e.javaClass.simpleName

        /** Records the user that a login of kind [source] signed in. */
        @JvmStatic
        fun reportUserInfo(events: AccountEvents, user: UserInfo, source: String) {
            events.active = true
            Logger.info(TAG, "$source: ${user.uid}")
        }

        /** A phone login succeeded: the session already holds the user. */
        @JvmStatic
        fun notifyAccountChanged(events: AccountEvents, isNew: Boolean, scene: String?) {
            broadcastLogin(1, true, isNew, UserSession.Holder.INSTANCE.userInfo, scene)
        }

        /** A phone login failed. */
        @JvmStatic
        fun reportSuccess(events: AccountEvents, status: Int, msg: String?, scene: String?) {
            broadcastLoginResult(1, false, status, msg, null, scene)
        }

        /** A phone bind failed. */
        @JvmStatic
        fun reportError(events: AccountEvents, status: Int, msg: String?) {
            broadcastLoginResult(1, false, status, msg, null, "")
        }

        /** A guest login failed. */
        @JvmStatic
        fun onLoginFailed(events: AccountEvents, status: Int, msg: String?, scene: String?) {
            broadcastLoginResult(0, false, status, msg, null, scene)
        }

        /** A Google or Facebook login failed; [info] goes back to the screen for a retry. */
        @JvmStatic
        fun notifyResult(events: AccountEvents, status: Int, msg: String?, platform: String?, info: ThirdInfo?, scene: String?) {
            broadcastLoginResult(typeOf(platform), false, status, msg, info, scene)
        }

        /** A Google or Facebook login succeeded: the session already holds the user. */
        @JvmStatic
        fun trackLoginResult(events: AccountEvents, platform: String?, isNew: Boolean, scene: String?, status: Int) {
            Logger.info(TAG, "$platform login $status")
            broadcastLogin(typeOf(platform), true, isNew, UserSession.Holder.INSTANCE.userInfo, scene)
        }
    }

    /** The one login manager of the app. */
    object Holder {
        @JvmField
        val instance = AccountEvents()
    }
}
