/*
 * Shows one private-room call screen, with its UI set by whether the user is the caller or the
 * callee. initViews reads the call info from the arguments and gets the view model scoped to the
 * host activity. For a caller, it also reports an event, stamps a start time and posts a
 * LayoutConfig. initData relies on callInfo from initViews; it loads the background and avatars
 * and fills in the title, action and price for the role. initEvents attaches throttled click
 * listeners, and onDestroyView clears the shared muted flag.
 */
package app.live.room3

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModelProvider
import app.activity.AppResources
import app.activity.ClickUtils
import app.analytics6.EventReporter
import app.bag3.PrivateRoomViewModel
import app.config8.LayoutConfig
import app.core2.TrackingState
import app.image3.ImageLoader
import app.offline.GarveFenHelper
import app.runtime.CacheTrimTask
import app.strings.ReviewConfig
import app.timing2.PrivateRoomCallRole
import app.ui5.BaseFragment
import app.ui6.ViewUtils
import com.bumptech.glide.Glide
import com.syradex.lib.images.ImageResources
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import eventbus.AppEventBus as EventDispatcher

class PrivateRoomCallFragment: BaseFragment() {

    /**
     * This is assigned in initViews. CallStopClickListener reads it, so a click before initViews
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PrivateRoomViewModel
    var callInfo: PrivateRoomCallInfo? = null

    /**
     * The lazy is unsynchronized and binds rootView on first access, so it must first be used on
     * one thread after rootView exists.
     */
    private val binding: app.databinding2.LiveSvgBaseBinding by lazy(LazyThreadSafetyMode.NONE) {
        app.databinding2.LiveSvgBaseBinding.bind(rootView)
    }

    override fun initViews() {
        // With no arguments or no entry under this key, callInfo stays null and initData skips all
        // call-specific UI.
        callInfo = arguments?.getParcelable<PrivateRoomCallInfo>(decodeText("tvmzexicvssqcmrjs")) as PrivateRoomCallInfo?
        viewModel = ViewModelProvider(hostActivity).get(
            PrivateRoomViewModel::class.java
        )
        // Only callers report this event, record the start time and post the layout config;
        // callees do none of these.
        if (callInfo != null && callInfo!!.role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) {
            EventReporter.reportEvent(ReviewConfig.decodeString("geppivcnsmr"))
            // The value is wall-clock milliseconds stored on the activity-scoped view model, so
            // other screens sharing that model see it.
            viewModel.startTime = System.currentTimeMillis()
            EventDispatcher.post(
                LayoutConfig(
                    ReviewConfig.decodeString("vxgcmrmx"), 0, null, false, 0, 62
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.live_svg_base
    }

    override fun initData() {
        ImageResources.loadImage(Glide.with(requireActivity()), R.mipmap.bg_private_room_call)
            .into(binding.ivBackground)
        // This block is skipped when callInfo is null, but the CacheTrimTask post below still
        // runs.
        if (callInfo != null) {
            EventReporter.reportEvent(ReviewConfig.decodeString("tvizmi{cwls{"))
            ImageLoader.loadUrlWithDefaults(
                requireActivity(),
                binding.ivCallerAvatar,
                callInfo?.callerInfo?.userInfo?.avatar
            )
            // The robot's avatar replaces the callee's only when robotUid is nonzero, robotInfo is
            // present, and the user is not an interviewee.
            if (callInfo?.robotUid != 0L && callInfo?.robotInfo != null && !GarveFenHelper.isInterviewee()) {
                ImageLoader.loadUrlWithDefaults(
                    requireActivity(),
                    binding.ivCalleeAvatar,
                    callInfo?.robotInfo?.userInfo?.avatar
                )
            } else {
                ImageLoader.loadUrlWithDefaults(
                    requireActivity(),
                    binding.ivCalleeAvatar,
                    callInfo?.calleeInfo?.userInfo?.avatar
                )
            }
            // Callers get the caller texts and colours with the stop button hidden. Any other role
            // gets the callee look with the stop button shown.
            if (callInfo!!.role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) {
                binding.tvTitle.setText(
                    AppResources.getStringById(
                        R.string.private_call_caller_title
                    )
                )
                binding.tvAction.setText(
                    AppResources.getStringById(
                        R.string.private_call_caller_action
                    )
                )
                binding.tvAction.setBackgroundResource(R.drawable.bg_private_call_caller_action)
                binding.tvAction.setTextColor(
                    AppResources.getDimensionById(
                        R.color.private_call_caller_action_text
                    )
                )
                ViewUtils.setGone(binding.btnStop)
            } else {
                binding.tvTitle.setText(
                    AppResources.getStringById(
                        R.string.private_call_callee_title
                    )
                )
                binding.tvAction.setText(
                    AppResources.getStringById(
                        R.string.private_call_callee_action
                    )
                )
                binding.tvAction.setBackgroundResource(R.mipmap.bg_private_call_callee_action)
                binding.tvAction.setTextColor(
                    AppResources.getDimensionById(
                        R.color.private_call_callee_action_text
                    )
                )
                ViewUtils.setVisible(binding.btnStop)
            }
            val drawable: Drawable
            // The role is checked again to pick the price icon and text. Callers see basePrice,
            // with baseMinute falling back to 0; callees see speciePerMin with a fixed unit text.
            if (callInfo!!.role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) {
                drawable = AppResources.getDrawableById(
                    R.drawable.ic_private_call_price
                )

                binding.tvPrice.setText(callInfo!!.priceSetting?.basePrice.toString())
                binding.tvPriceUnit.setText(
                    ReviewConfig.decodeString("3 ") + (callInfo!!.priceSetting?.baseMinute
                        ?: 0) + ReviewConfig.decodeString("qmr")
                )
            } else {
                drawable = AppResources.getDrawableById(
                    R.mipmap.ic_private_call_specie
                )

                binding.tvPrice.setText(callInfo!!.specieSetting?.speciePerMin.toString())
                binding.tvPriceUnit.setText(decodeText("3 5qmr"))
            }
            // The chosen icon is drawn at the end of the price text, with no other compound
            // drawables.
            binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        // View.post queues the task to run on the UI thread after the current layout pass.
        binding.tvPrice.post(CacheTrimTask(this, 4))
    }

    override fun initObservers() {}

    override fun initEvents() {
        // Both buttons use throttled listeners, which hold this fragment so they can reach its
        // viewModel.
        ClickUtils.setThrottledClickListener(binding.tvAction, RoomCallClickListener(this))
        ClickUtils.setThrottledClickListener(binding.btnStop, CallStopClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared TrackingState muted flag is set back to false whenever this view is
        // destroyed, whatever its value was before.
        TrackingState.getInstance().muted.set(false)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
