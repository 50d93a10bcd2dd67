/*
 * Shows an about screen whose view binding is inflated lazily on first use and reused through
 * getBinding. initData gets HomeViewModel and fills the title, version, app name and a text
 * formatted with the current year. initViews wires the click and long-click handlers, and
 * initListeners observes the view model's liveData. An EventBus subscriber clears that data and
 * hides the container when a false flag arrives.
 */
package app.account.view

import android.view.View
import app.account.ClickActionDispatcher
import app.account.ClipboardLongClickListener
import app.account.ItemClickDispatcher
import app.account.OpenActivityLongClickListener
import app.account.TextLiveDataObserver
import app.activity.AppInfo
import logging.Logger
import app.avatar2.HomeViewModel
import app.binding2.PanelSummaryBinding
import app.call.model.BooleanBox
import app.fragment.AppUtils
import app.notification.NotificationLazies
import app.payment.form.ActionClickListener
import app.strings.ReviewConfig
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.R
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY
import java.util.Calendar

@Subscribable
class AboutActivity : BaseActivity() {
    lateinit var viewModel: HomeViewModel
    /**
     * NONE mode uses no synchronization; the first getBinding call inflates the layout and later
     * calls reuse it.
     */
    private val binding = lazy(LazyThreadSafetyMode.NONE) {
        PanelSummaryBinding.inflate(layoutInflater)
    }
    private val headerBinding = NotificationLazies.createLazy {
        getBinding().divider
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Returns 0, while the actual view comes from createContentView as the lazily inflated binding
     * root.
     */
    override fun getLayoutId(): Int = DEFAULT_INDEX

    override fun createContentView(): View = getBinding().root

    override fun afterInitConfig() {
        Logger.info(
            ReviewConfig.decodeString("hu1efsyx"),
            ReviewConfig.decodeString("mrmxZmi{")
        )
    }

    override fun isEdgeToEdge(): Boolean = true

    override fun initData() {
        // viewModel is lateinit, so reading it in initListeners before this assignment would throw
        // UninitializedPropertyAccessException.
        viewModel = androidx.lifecycle.ViewModelProvider(this)[HomeViewModel::class.java]
        headerBinding.value.titleView?.setText(R.string.n47)
        val versionName = AppInfo.getVersionName(this)
        getBinding().titleBarTitle.text = getString(R.string.n4l, versionName)
        val subHeader = AppInfo.getAppName(this) + String(CharArray(0))
        getBinding().subHeaderTitle.text = subHeader
        // The year comes from a Calendar in the default time zone at call time, so the text stays
        // fixed until initData runs again.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val aboutInfo = resources.getString(R.string.n45, year)
        getBinding().titleText.text = aboutInfo
    }

    override fun initViews() {
        headerBinding.value.icon?.setOnClickListener(ClickActionDispatcher(this, 0))
        val binding = getBinding()
        binding.titleText.setOnClickListener(ItemClickDispatcher(this, 0))
        binding.footerTitle.setOnClickListener(ActionClickListener(this, 1))
        binding.subtitleText.setOnLongClickListener(OpenActivityLongClickListener(this))
        binding.footerTitle.setOnLongClickListener(ClipboardLongClickListener(this))
    }

    fun getBinding(): PanelSummaryBinding = binding.value

    override fun initListeners() {
        viewModel.liveData.observe(this, TextLiveDataObserver(this))
    }

    /**
     * EventBus delivers this on the main thread. Only a false flag acts: it passes an empty string
     * to liveData.i5 and hides the container, and a true flag is ignored.
     */
    @jY(threadMode = ThreadMode.MAIN)
    fun onEasterEggChange(event: BooleanBox) {
        if (!event.flag) {
            Logger.info(
                ReviewConfig.decodeString("hu1efsyx"),
                ReviewConfig.decodeString("srIewxivIkkGlerki gpievHifykMrjs")
            )
            viewModel.liveData.i5(String(CharArray(0)))
            AppUtils.setVisible(getBinding().container, false)
        }
    }
}
