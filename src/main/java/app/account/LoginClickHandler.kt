/*
 * Switches to a saved account when invoked. It reports the attempt, reads that account's stored
 * access token on the IO dispatcher, and checks the token with the server through a wrapped
 * request flow collected in the view model's scope. A valid result saves the user, refreshes login
 * state, updates the session and stores the new token. An invalid one only toasts and reports, and
 * a 403 error offers a confirm dialog that starts the account-switch request instead. The Boolean
 * argument is unused.
 */
package app.account

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.account.view.AccountSwitchActivity
import logging.Logger
import app.activity.ToastUtils
import app.api3.AccountApi
import app.block.AppResetHelper
import app.account2.AccountEvents
import app.util.AppUtils
import app.util.AppUtils.wrapFlow
import app.ui6.dismissCallback
import app.login.LoginManager
import app.net5.GsonFactory
import app.net5.TokenInterceptor
import utils.ResUtils
import app.session.UserSession
import app.strings.StringTable
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import app.utils.DB as CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginClickHandler(
    private val host: AccountSwitchActivity,
    private val loginName: String,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        AccountSwitchActivity.reportEvent(decodeShifted("gpmgo"), loginName)
        host.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // A missing stored account gives a null token, which is still sent to the check.
            val accessToken = host.dataBaseHolder.value.getAccountByUid(loginName)?.accessToken
            val viewModel = host.viewModel
            val flow = GsonFactory.getInstance(AccountApi::class.java, true, true)
                .checkToken(accessToken, loginName)
                .wrapFlow()
            flow.dismissCallback()
            flow.collectInScope(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            flow.dataEvent.observe(null) { data ->
                if (data?.valid() != true) {
                    ToastUtils.showShort(StringTable.decode("eggsyrx mw mrzepmh"))
                    AccountSwitchActivity.reportEvent(
                        StringTable.decode("viwypx"),
                        loginName,
                        StringTable.decode("eggsyrx mw mrzepmh")
                    )
                    return@observe
                }
                // The launched job is kept on the host and replaces any earlier reference held
                // there.
                host.loadAccountJob = AppResetHelper.launchRequest(StringTable.decode("w{mxgl eggsyrx"))
                val info = data.userInfo
                info?.let { UserRepository.saveUserInfo(it) }
                LoginManager.instance.refresh()
                Logger.info(
                    StringTable.decode("EggsyrxRixMqtp"),
                    StringTable.decode("w{mxglEggsyrx 1B ") + data.userInfo?.uid
                )
                if (info != null) {
                    when {
                        // The flag is set true when gender need not be edited and left alone when
                        // base info is finished. Otherwise it is set false unless the user is an
                        // anchor, so needing gender, unfinished base info and no anchor role gives
                        // false.
                        !data.isNeedEditGender -> UserRepository.setBoolSetting(true)

                        info.isBaseInfoFinish() -> {}
                        else -> if (!UserRepository.isAnchorRole()) {
                            UserRepository.setBoolSetting(false)
                        }
                    }
                    val session = UserSession.Holder.INSTANCE
                    session.userInfo = info
                    val isNew = data.getIsNew()
                    Logger.info(StringTable.decode("EggsyrxRixMqtp"), StringTable.decode("srW{mxglEggsyrxWyg 1B "))
                    AccountEvents.broadcastLogin(5, true, isNew, session.userInfo, StringTable.decode(""))
                }
                // The token is saved even when the response has no user info, with a fixed
                // fallback when its token is null.
                TokenInterceptor.Session.saveToken(
                    StringTable.decode("w{mxglceggsyrxcxsoir"),
                    data.accessToken ?: StringTable.decode("")
                )
                AccountSwitchActivity.reportEvent(
                    StringTable.decode("viwypx"),
                    loginName,
                    StringTable.decode("gligo xsoir wyggiww")
                )
            }
            flow.errorEvent.observe(null) { failure ->
                if (failure.title == "403") {
                    val key = StringTable.decode("viwypx")
                    val message = StringTable.decode("gshi mw 847")
                    AccountSwitchActivity.reportEvent(key, loginName, message)
                    AppUtils.showConfirmDialog(
                        host,
                        prompt = ResUtils.getString(R.string.mzh),
                        confirmBtnText = ResUtils.getString(R.string.sa6),
                        onConfirmClick = SwitchAccountCallback(host),
                    )
                }
            }
        }
    }

}
