package app.home

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.anim.MainTabsController
import app.bridge5.IntentHandler
import app.bridge5.KeyFlag
import app.dialog3.checkVipCard
import app.dispatch2.RunnableTask
import app.experience.SplashActivity
import app.fragment.PrefsStore
import app.gamelaunch.AnchorRecommendIntentHandler
import app.gamelaunch.ChatListHandler
import app.gamelaunch.CheckInIntentHandler
import app.gamelaunch.CommonPushHandler
import app.gamelaunch.HomePageIntentHandler
import app.gamelaunch.LiveAnchorHandler
import app.gamelaunch.LiveRoomHandler
import app.gamelaunch.MomentNoticeIntentHandler2
import app.gamelaunch.MonthlyCardHandler
import app.gamelaunch.SceneSummonHandler
import app.gamelaunch.ShareRoomsIntentHandler
import app.gamelaunch.SuperWinHandler
import app.gamelaunch.UserInfoIntentHandler
import app.prompts.RunDelegateCoroutine
import app.prompts.StartupCoroutine
import app.strings.ReviewConfig
import app.ui5.BaseActivity
import app.utils.CoroutineLauncher
import com.google.android.material.tabs.TabLayout
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.launch

/**
 * The home screen: the tabs (MainTabsController) and the startup work (StartupCoroutine: the
 * membership check, coins, gifts, dialogs); each intent it gets (a notification's action) goes to
 * the intent handlers in turn until one takes it.
 */
class HomeActivity : BaseActivity() {

    /** Whether the config shows the new tab frame; cleared once its recharge guide has run. */
    @JvmField
    var hasNewTabFrame = false

    /** Set by a check-in intent (FlagSetter). */
    var isAnchor = false

    var appBarController: MainTabsController? = null

    /** Set once the reward dialogs have been checked (RewardCheckRunner). */
    var defaultTab = false

    /** Events kept for the reward check, by key. */
    val pendingEvents = LinkedHashMap<String, Any>()

    private val intentHandlers: List<IntentHandler> by lazy {
        listOf(
            ChatListHandler(ContextGetter(this)),
            CheckInIntentHandler(FlagSetter(this)),
            HomePageIntentHandler(),
            MonthlyCardHandler(),
            CommonPushHandler(),
            LiveRoomHandler(),
            LiveAnchorHandler(),
            AnchorRecommendIntentHandler(),
            SuperWinHandler(),
            SceneSummonHandler(),
            UserInfoIntentHandler(),
            ShareRoomsIntentHandler(),
            MomentNoticeIntentHandler2(),
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun initData() {
        hasNewTabFrame = PrefsStore.getBooleanOrFalse(ReviewConfig.decodeString("wls{cri{cjveqi"))
        val controller = MainTabsController(
            this,
            rootView.findViewById<ViewPager2>(R.id.home_pager)!!,
            rootView.findViewById<TabLayout>(R.id.home_tabs)!!,
        )
        appBarController = controller
        controller.attach(intent.getIntExtra(SplashActivity.EXTRA_TAB, -1))
        CoroutineLauncher.launch(lifecycleScope, StartupCoroutine(this, null))
        if (hasNewTabFrame) {
            mainHandler.post(RunnableTask(this, 5))
        }
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        lifecycleScope.launch {
            for (handler in intentHandlers) {
                if ((handler.handle(this@HomeActivity, intent, false) as? KeyFlag)?.enabled == true) break
            }
        }
    }

    companion object {
        /** The first startup step: the monthly card check runs beside the rest of the startup. */
        @JvmStatic
        suspend fun prepareMembershipFlow(host: HomeActivity) {
            CoroutineLauncher.launch(host.lifecycleScope, RunDelegateCoroutine(host, null))
        }

        /** Shows the monthly card's daily award when one is due. */
        @JvmStatic
        suspend fun checkMonthlyCardStatus(host: HomeActivity) {
            checkVipCard(host, "")
        }
    }
}
