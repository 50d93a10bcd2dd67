/*
 * Shows the locally saved accounts in a list and signs in as a chosen one. initData reads the
 * stored accounts on the IO dispatcher, joins their uids and access tokens into two matching
 * strings, requests account details, and hands the returned list to the adapter on the main
 * thread. initViews resolves a GameCenterService through RalraTia, registers a LoginCallback on
 * it, and makes every item click open LoginActivity. switchAccount may start an AppJointManager,
 * starts the EventListener2 instance, waits for any pending loadAccountJob, then logs in and
 * reports the result to analytics; onDestroy drops the listener and job and destroys the service.
 */
package app.account.view

import app.country.LoginActivity
import analytics.AnalyticsTracker
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.LoginCallback
import logging.Logger
import app.api.GameCenterService
import app.api3.UserApi
import app.di.applyFlag
import app.avatar2.AvatarPlaceholder
import app.call8.InputFragment as LoginManager
import app.common.AppJointManager
import app.event3.EventListener2
import app.feed.UserAccountAdapter
import app.net5.GsonFactory
import app.ui6.DialogHelper
import app.strings.StringDecoder
import app.guide.ChatTextStyler
import app.ui5.BaseActivity
import app.util.AppUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.syradex.lite.vibe.app.lib_commons.model.SwitchAccountInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import app.utils.DB as CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AccountSwitchActivity : BaseActivity() {

    private var accountList: RecyclerView? = null
    private val adapter by lazy {
        UserAccountAdapter()
    }
    private var switchService: LoginManager? = null
    /**
     * The DAO is looked up on the first .value access, which happens inside initData's IO
     * coroutine.
     */
    val dataBaseHolder = lazy { DatingDataBase.getInstance().configDao() }

    val viewModel: AvatarPlaceholder by viewModels()

    /**
     * switchAccount waits on this if it is still running and then clears it; onDestroy clears it
     * too.
     */
    var loadAccountJob: Deferred<Result<Unit>>? = null

    private var titleTv: TextView? = null
    private var backIv: ImageView? = null

    private var eventBus: GameCenterService? = null
    private var accountListener: LoginCallback? = null

    private suspend fun switchAccount(userInfo: UserInfo) {
        val mid = userInfo.mid
        val uid = userInfo.uid

        Logger.info(TAG, StringDecoder.decode("W{mxgl eggsyrx wyggiww0 hs te} vitsvx wxevx"))
        // Starts AppJointManager only when mid is non-null and non-empty and uid is non-empty;
        // otherwise this step is skipped and the switch goes on.
        if (!mid.isNullOrEmpty() && uid.isNotEmpty()) {
            // 先初始化 ralraTia
            Logger.debug(TAG, StringDecoder.decode("W{mxgl eggsyrx0 hs te} vitsvx wyg"))
            AppJointManager().apply {
                isDebug = false
            }.let { manager -> manager.initialize().start(mid, uid, isReLogin = true) }
        }

        // resolveInstance gives null when nothing is registered; the throw then ends the switch
        // before any login attempt.
        val adsKeepAlive = (RalraTia.RalraTiaCompanion.resolveInstance(EventListener2::class.java)
            ?: throw IllegalStateException(
                StringDecoder.decode("Riih mqtp ") + EventListener2::class.java + StringDecoder.decode(" mrxivjegi")
            )).apply {
            userInfo.uid
        }
        adsKeepAlive.onStart()
        // One LoginManager is created on first use and reused for later switches.
        if (switchService == null) {
            switchService = LoginManager()
        }

        // 切换账号之前，先等待未完成的账号加载任务
        if (loadAccountJob?.isCompleted == false) {
            Logger.debug(TAG, StringDecoder.decode("xv} e{emx gyvvirx psksyx hijivvih"))
            // Failures of the pending job are swallowed so they cannot stop the switch.
            try {
                loadAccountJob?.await()
            } catch (e: Throwable) {
            }
        }
        // Cleared so a later switch does not wait on the same job again.
        loadAccountJob = null

        // The code is compared as a Short against 200; any other value, null included, takes the
        // error branch below.
        val res = switchService?.performLogin(userInfo, true)?.toShort()
        if (res == 200.toShort()) {
            Logger.info(TAG, StringDecoder.decode("W{mxgl eggsyrx0 rmq pskmr wyg"))
            reportEvent(StringDecoder.decode("viwypx"), s2 = StringDecoder.decode("rmq pskmr wyggiww"))
        } else {
            Logger.error(TAG, StringDecoder.decode("rmq pskmr ivvsv gshiA") + res)

            // Sends a separate event carrying the failing code before the shared reportEvent call.
            AnalyticsTracker(StringDecoder.decode("egxmsrcrmqcpskmr")).apply {
                putParam(StringDecoder.decode("wyfcegxmsr"), StringDecoder.decode("w{mxgl"))
                apply {
                    putParam(StringDecoder.decode("gshi"), res.toString())
                }
                applyFlag(false)
            }
            reportEvent(StringDecoder.decode("viwypx"), s2 = StringDecoder.decode("rmq pskmr ivvsv"))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.oik
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val localUserList = dataBaseHolder.value.getAllAccounts()

            val uidLists = StringBuilder()
            val tokenLists = StringBuilder()
            // Only entries with both a uid and a token are appended, and both builders get a
            // separator in the same places, so the nth uid lines up with the nth token.
            localUserList.forEachIndexed { index, item ->
                if (item.uid.isNotEmpty() && item.accessToken.isNotEmpty()) {
                    uidLists.append(item.uid)
                    tokenLists.append(item.accessToken)

                    if (index != (localUserList.size - 1)) {
                        uidLists.append(StringDecoder.decode("0"))
                        tokenLists.append(StringDecoder.decode("0"))
                    }
                }
            }
            val targetUid = uidLists.toString()
            val targetAccessToken = tokenLists.toString()
            val listsPair = Pair(targetUid, targetAccessToken)

            // The request is collected in viewModelScope, so it runs until the ViewModel is
            // cleared rather than until this IO coroutine ends.
            val accountInfoRequest = AppUtils.wrapFlow(
                GsonFactory.getInstance(UserApi::class.java, true, true)
                    .getAccountInfoList(listsPair.first, listsPair.second)
            )
            DialogHelper.dismissCallback(accountInfoRequest)
            accountInfoRequest.collectInScope(viewModel.viewModelScope, CoroutineStart.DEFAULT)

            // Results are sent to MainScope because the adapter must be updated on the main
            // thread; a null accountInfo passes a null list.
            accountInfoRequest.dataEvent.observe(null) { accountInfo: SwitchAccountInfo ->
                MainScope().launch {
                    adapter.setNewData(accountInfo?.list)
                }
            }
        }
    }

    override fun afterInitConfig() {
        // titleTv is set only in initConfig; if that has not run yet, the safe call leaves the
        // title unchanged.
        titleTv?.text = ChatTextStyler.getStringById(R.string.n4i)
        accountList = findViewById(R.id.i5r)
        accountList!!.layoutManager = LinearLayoutManager(this)
        accountList!!.adapter = adapter
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    override fun initViews() {
        eventBus = RalraTia.RalraTiaCompanion.resolveInstance(GameCenterService::class.java)
            ?: throw IllegalStateException(
                StringDecoder.decode("Riih mqtp ") + GameCenterService::class.java + StringDecoder.decode(" mrxivjegi")
            )
        if (accountListener == null) {
            accountListener = LoginCallback(this)
        }
        // The listener stays registered until onDestroy destroys eventBus.
        eventBus?.addCallback(accountListener!!)

        backIv?.setOnClickListener { finish() }
        // Every item click opens the same login screen, tagged with the ACCOUNT_SWITCH ordinal,
        // whichever row was tapped.
        adapter.itemChildClickEvent = {
            startActivity(
                Intent(this, LoginActivity::class.java)
                    .putExtra(Constants.BUNDLE_KEY_TYPE, LoginSource.ACCOUNT_SWITCH.ordinal)
            )
        }
    }

    override fun initConfig(view: View?) {
        super.initConfig(view)
        // Throws if the base class passes a null view.
        titleTv = view!!.findViewById<TextView>(R.id.ijo)
        backIv = view.findViewById<ImageView>(R.id.lex)
    }

    override fun onDestroy() {
        super.onDestroy()

        accountListener = null
        loadAccountJob = null
        // The explicit check and the safe call both skip destroy when the service was never
        // resolved.
        if (null != eventBus) {
            eventBus?.destroy()
        }
    }

    companion object {
        const val START_INDEX = 0
        private const val TAG = "P5R0Mbo4Ohlgi8Zg54R07"

        /**
         * Builds one tracker with three parameters; k1 and s2 default to empty strings when
         * omitted.
         */
        fun reportEvent(k: String, k1: String = "", s2: String = "") {
            AnalyticsTracker(StringDecoder.decode("w{mxglceggsyrx")).apply {
                putParam(StringDecoder.decode("wyfcegxmsr"), k)
                putParam(StringDecoder.decode("w{mxglcymh"), k1)
                putParam(StringDecoder.decode("w{mxglcviwypx"), s2)
            }.applyFlag(false)
        }
    }
}
