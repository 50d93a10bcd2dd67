/*
 * Shows a bottom sheet for paying in a room, opened through RoomPayLauncher, which writes the room
 * id, source id, source type and mode type into the fragment arguments that the lazy properties
 * read back. getBinding must run before onViewReady, initViews and setupView, because it sets the
 * lateinit viewModel and binding that those methods read. onViewReady loads the room's live
 * profile card into the view model's itemsState and sends a show event. The pay button calls
 * followRoom, and on success it posts an event, shows a toast, opens the gift launcher and closes
 * the sheet.
 */
package app.room.ui

import app.utils.DB
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.AppResources
import app.activity.ClickUtils
import logging.Logger
import app.activity.ToastUtils
import app.databinding2.RoomPayDialogBinding
import app.event2.FlowResourceModel
import app.util.AppUtils
import app.fragment.DeviceUtils
import app.live.api.LiveApi
import app.live.features.TaggedValue
import app.live.gift.RechargeRewardPanel
import app.net5.GsonFactory
import app.ui6.DialogHelper
import app.strings.StringTable
import app.text.EventSender
import app.ui.common.GridAdapter
import app.decoration.GridItemDecoration
import app.ui.handlers.LabelUpdateHandler
import app.ui.handlers.LogEntryHandler
import app.ui.handlers.SearchViewModel
import app.ui5.BaseBottomDialog
import app.utils.StringUtils
import analytics.AnalyticsTracker
import eventbus.EventBus
import kotlinx.coroutines.CoroutineStart
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

class RoomPayDialogFragment : BaseBottomDialog() {
    /**
     * Empty when there are no arguments or the key is missing; onViewReady then skips the profile
     * request.
     */
    val roomId: String by lazy {
        arguments?.getString(K_ROOM_ID_KEY) ?: ""
    }
    /**
     * Falls back to MODE_NONE only when arguments is null; if arguments exist but lack the key,
     * Bundle.getInt returns 0.
     */
    private val modeType: Int by lazy {
        arguments?.getInt(K_MODE_TYPE_KEY) ?: RoomModeType.MODE_NONE.value
    }
    /**
     * Public read of modeType, sent as a string in both analytics events.
     */
    val modeValue: Int
        get() = modeType
    private val secondaryId: String by lazy {
        arguments?.getString(K_SOURCE_ID_KEY) ?: ""
    }
    /**
     * -1 when the key or the arguments are missing.
     */
    val sourceType: Int by lazy {
        arguments?.getInt(K_SOURCE_TYPE_KEY, -1) ?: -1
    }
    val adapter: GridAdapter by lazy { GridAdapter() }
    private lateinit var viewModel: SearchViewModel
    lateinit var binding: RoomPayDialogBinding


    /**
     * Attached to overlayView in initViews, so a tap there just dismisses the sheet.
     */
    class ConfirmClickHandler(private val target: RoomPayDialogFragment) : (View) -> Unit {
        override fun invoke(v: View) {
            target.dismiss()
        }
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * The view model is scoped to this fragment, and setting the lifecycle owner lets
     * LiveData-backed bindings refresh while the view is alive.
     */
    override fun getBinding(): ViewDataBinding? {
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        binding = RoomPayDialogBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        return binding
    }

    override fun onViewReady() {
        viewModel.itemsState.observe(this, BindDetailsAction(this))
        // A blank room id sends no profile request, so itemsState keeps whatever the view model
        // starts with.
        if (!StringUtils.isBlank(roomId)) {
            // The profile request feeds itemsState; LabelUpdateHandler receives successful results
            // and LogEntryHandler receives errors.
            val model = FlowResourceModel(
                GsonFactory.getInstance(LiveApi::class.java, true, true).getLiveProfileCard(roomId),
                viewModel.itemsState
            )
            model.observeResult(null, LabelUpdateHandler(viewModel))
            model.observeError(null, LogEntryHandler)
            // Collecting in viewModelScope ties the request to the view model, so it is cancelled
            // when the view model is cleared.
            model.collectInScope(viewModel.viewModelScope, DB.DEFAULT)
            DialogHelper.dismissCallback(model)
        }

        // Both parameters go out as strings; a mode value of 2, for example, is sent as "2".
        val tracker = AnalyticsTracker(PAY_AUTH_SHOW)
            .pageParams(PAGE_SOURCE_PARAM, secondaryId)
            .pageParams(LIVE_MODE_TYPE, modeValue.toString())
        EventSender.send(tracker, false, 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading dialogInstance into a local lets the null check and the isShowing check use the
        // same reference.
        val dialog = dialogInstance
        if (dialog != null && dialog.isShowing()) {
            dialogInstance?.dismiss()
        }
    }

    override fun initViews() {
        ClickUtils.setThrottledClickListener(
            binding.overlayView,
            ConfirmClickHandler(this)
        )
        ClickUtils.setThrottledClickListener(
            binding.payButton,
            { _: View ->
                val model = AppUtils.wrapFlow(
                    GsonFactory.getInstance(LiveApi::class.java, true, true)
                        .followRoom(roomId, decodeKey("qiqfiv"))
                )
                model.collectInScope(viewModel.viewModelScope, DB.DEFAULT)
                // Success runs in a fixed order: post the event, show the toast, close
                // dialogInstance, open the gift launcher with getActivity() read while the
                // fragment is still attached, send the event, then dismiss the sheet.
                model.observeResult(this) { _ ->
                    EventBus.postEvent(TaggedValue(4169, 2))
                    ToastUtils.showShortRes(R.string.sc7)
                    dialogInstance?.dismiss()
                    GiftAction.Launcher.show(getActivity(), roomId)
                    val tracker = AnalyticsTracker(StringTable.decode("qiqfivcnsmr"))
                        .pageParams(PAGE_SOURCE_PARAM, secondaryId)
                        .pageParams(LIVE_MODE_TYPE, modeValue.toString())
                    EventSender.send(tracker, false, 3)
                    dismiss()
                }
                // An error closes only dialogInstance, so the sheet stays open and the button can
                // be pressed again.
                model.observeError(this) { _ ->
                    dialogInstance?.dismiss()
                }
                DialogHelper.dismissCallback(model)
            }
        )
        ClickUtils.setThrottledClickListener(
            binding.ruleView,
            FansClueRuleClickHandler(this)
        )
    }

    override fun setupView() {
        // Four columns; GridItemDecoration is given the same span count of 4, so change both
        // together.
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 4))
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(
                4,
                0,
                false
            )
        )
        binding.recyclerView.setAdapter(adapter)
    }

    /**
     * The launcher writes the arguments with these keys and the lazy properties read them back, so
     * each pair must use the same key.
     */
    companion object {
        private val K_ROOM_ID_KEY: String = decodeKey("oi}cpmzicmh")
        private val K_SOURCE_ID_KEY: String = decodeKey("oi}cjvsq")
        private val K_SOURCE_TYPE_KEY: String = decodeKey("oi}cvssqcx}ti")
        private val K_MODE_TYPE_KEY: String = decodeKey("oi}cqshicx}ti")
        private val PAY_AUTH_SHOW: String = StringTable.decode("qiqfivcteki")
        private val PAGE_SOURCE_PARAM: String = StringTable.decode("jvsq")
        private val LIVE_MODE_TYPE: String = StringTable.decode("qshicx}ti")
    }

    object RoomPayLauncher {
        val TAG: String = StringTable.decode("JerwGpyfNsmrHmepsk")

        fun show(activity: FragmentActivity?, roomId: String, secondaryId: String, forceRewardSheet: Boolean, sourceType: Int, modeType: Int) {
            // An invalid activity or a blank room id returns without showing anything; a blank id
            // also logs a warning.
            if (DeviceUtils.isActivityInvalid(activity)) return
            if (StringUtils.isBlank(roomId)) {
                Logger.warn(TAG, StringTable.decode("pmziMh mw rypp"))
                return
            }
            // When forceRewardSheet is set, a toast and the recharge panel are shown instead of
            // this sheet; source type 2 picks PartyPartOpen, and any other value picks
            // LiveRoomPay.
            if (forceRewardSheet && activity != null) {
                ToastUtils.showShortToast(AppResources.getStringById(R.string.nd4))
                RechargeRewardPanel.PayDialogHelper.tryShowPay(
                    activity,
                    if (sourceType == 2) EventScene.PartyPartOpen else EventScene.LiveRoomPay
                )
            } else {
                val fm = activity!!.getSupportFragmentManager()
                val ft: FragmentTransaction = fm.beginTransaction()
                // A fragment already added under TAG is looked up, so repeated calls do not stack
                // a second sheet.
                val prev: Fragment? = fm.findFragmentByTag(TAG)
                if (prev != null && prev is RoomPayDialogFragment) {
                    // The existing instance is shown again with its original arguments, so the
                    // roomId and other values passed to this call are not applied to it.
                    ft.show(prev)
                } else {
                    val fragment = RoomPayDialogFragment()
                    val bundle = Bundle()
                    bundle.putString(K_ROOM_ID_KEY, roomId)
                    bundle.putString(K_SOURCE_ID_KEY, secondaryId)
                    bundle.putInt(K_SOURCE_TYPE_KEY, sourceType)
                    bundle.putInt(K_MODE_TYPE_KEY, modeType)
                    fragment.setArguments(bundle)
                    ft.add(fragment, TAG)
                }
                // commitAllowingStateLoss lets the commit go through after the activity has saved
                // its state, at the cost of the transaction being dropped if that state is later
                // restored.
                ft.commitAllowingStateLoss()
            }
        }
    }
}

/** Puts one parameter on the event and hands the event on, so the sheet's page parameters chain. */
private fun AnalyticsTracker.pageParams(key: String, value: String?): AnalyticsTracker {
    putParam(key, value)
    return this
}
