package app.feed3

import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.live.api.LiveApi
import app.ui5.BaseFragment
import app.game2.BundleUtil
import app.audit.FollowCallController
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import app.activity.AppResources
import app.activity.ToastUtils
import common.setThrottledClickListener
import app.utils.CoroutineDispatchers
import app.databinding2.ProfileBindingBase
import app.live.features.TaggedValue
import eventbus.EventBus
import app.image3.ImageLoader
import logging.LogHelper
import formatutil.MessageBuilder2
import app.live.model2.RoomInfo2
import app.net5.GsonFactory
import app.util.AppUtils.wrapFlow
import app.room.ui.RoomTabFragment
import strings.StringDecoder
import app.ui6.DialogHelper
import app.ext.setGone
import app.ext.setVisible
import unnamed.TextAppender
import app.fragment.AppUtils
import app.ui.handlers.SettingsViewModel

class DetailFragment : BaseFragment() {

    private var binding: ProfileBindingBase? = null

    /**
     * Defaults to false without arguments. When true, iconEnd is hidden in initData.
     */
    private val showFlag by lazy { arguments?.getBoolean(String(decodeChars("oi}cmwcs{" +
            "riv")), false) ?: false }

    private val itemId by lazy {
        arguments?.let { BundleUtil.getString(decodeChars("oi}cpmzicm" +
                "h"), it) }
            ?: ""
    }

    private var detailHolder: RoomInfo2? = null

    override fun getLayoutId(): Int = R.layout.p9g

    override fun initViews() {
        binding = ProfileBindingBase.bind(rootView)
    }

    override fun initData() {
        binding?.iconEnd?.let { AppUtils.setVisible(it, !showFlag) }
    }

    override fun initObservers() {
        // Reuses the room info the parent already holds when it is the RoomTabFragment, which skips
        // the network request.
        detailHolder = (parentFragment as? RoomTabFragment)?.roomInfo
        if (detailHolder != null) {
            bindDetail()
        } else {
            // This ViewModel is scoped to this fragment, so the request's collection ends when
            // this fragment's ViewModel is cleared.
            val viewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )[SettingsViewModel::class.java]
            val request = wrapFlow(GsonFactory.getInstance(LiveApi::class.java, true, true).getZoneNavigationData(itemId))
            request.collectInScope(viewModel.viewModelScope, CoroutineDispatchers.DEFAULT)
            // Each data event replaces the held detail and rebinds the views.
            request.dataEvent.observe(this) { info ->
                detailHolder = info
                bindDetail()
            }
            // Errors are only logged, and the views keep whatever they last showed.
            request.errorEvent.observe(this) { error ->
                val tag = StringDecoder.decode("Tevx}VssqTvsjmpiJvekqirx")
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("srIvvsv qiwwekiA"))
                TextAppender.appendField(builder, error.message, "0gshiA")
                LogHelper.appendAndLog(builder, error.code, tag)
            }
            DialogHelper.dismissCallback(request)
        }
    }

    fun bindDetail() {
        // The bn label lets inner blocks reach the binding while profile or detailHolder is the
        // receiver.
        binding?.run bn@{
            detailHolder?.run {
                profile?.run {
                    ImageLoader.load(mContext, this@bn.iconStart, cover, 12.0f, R.mipmap.px4)
                    this@bn.subtitleText.text = title
                    this@bn.labelOne.text = announcement
                    this@bn.labelTwo.text = liveRoomId
                    this@bn.labelFive.text = themeName
                }
            }
            // The income section is shown only when incomeReport exists and is hidden otherwise. A
            // null weekDate or rate is shown as empty text.
            detailHolder?.incomeReport?.let {
                binding?.rootLayout?.setVisible()
                this@bn.labelThree.text = AppResources.getFormattedString(R.string.nd5, it.weekDate ?: "")
                this@bn.captionText.text = it.partyBeans.toString()
                this@bn.titleText.text = it.myCommission.toString()
                this@bn.valueText.text = it.validDays.toString()
                this@bn.labelFour.text = it.formatPartyTime()
                this@bn.labelSix.text = it.weeklyCommissionRate ?: ""
            } ?: binding?.rootLayout.setGone()
        }
    }

    override fun initEvents() {
        binding?.labelTwo?.setThrottledClickListener {

            // Copies only non-empty text, so tapping an empty label does nothing.
            binding?.labelTwo?.text?.takeIf { it.isNotEmpty() }?.let { txt ->
                val clipboard = hostContext.getSystemService(String(decodeChars("gpmtfsevh"))) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, txt))
                ToastUtils.shortToast(AppResources.getStringById(R.string.sav))
            }
        }
        binding?.iconEnd.setThrottledClickListener {
            // Does nothing when detached from an activity, and throws if no FollowCallController
            // is registered.
            activity?.let { item ->
                val illustratorSwitchManager = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                    ?: error(MessageBuilder2.concat("Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi"))
                (illustratorSwitchManager as FollowCallController).showAfterCall(item, itemId)
            }
        }
        binding?.iconStart.setThrottledClickListener {
            // Posts code 4110 with the profile uid, or an empty string before any detail is bound.
            EventBus.post(TaggedValue(4110, detailHolder?.profile?.uid ?: ""))

        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

}
