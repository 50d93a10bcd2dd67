/*
 * Shows a fixed-height bottom sheet with the owner task page of a room. The room id comes from the
 * arguments under the same key string that RoomPayDialogFragment uses. getBinding creates the view
 * model and binding, which onViewReady, initViews and setupView need. onViewReady requests
 * getOwnerTaskPage into itemsState and sends successful results to TextUpdateHandler, and
 * setupView attaches listAdapter to the recycler view.
 */
package app.room.ui

import app.utils.DB
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.activity.ClickUtils
import app.databinding2.RoomPayListBinding
import app.event2.FlowResourceModel
import app.fragment.AppUtils
import app.live.api.LiveApi
import app.net5.GsonFactory
import app.ui6.DialogHelper
import app.ui.common.ListAdapter
import app.ui.handlers.PlaybackViewModel
import app.ui.handlers.TextUpdateHandler
import app.ui5.BaseBottomDialog
import kotlinx.coroutines.CoroutineStart
import com.syradex.lite.vibe.app.R

class RoomPayListFragment : BaseBottomDialog() {
    val iconRes: Int = R.mipmap.px4

    /**
     * Empty when there are no arguments or the key is missing; unlike the pay sheet, onViewReady
     * still sends the request with that empty id.
     */
    val roomId: String by lazy {
        arguments?.getString(K_ROOM_ID_KEY) ?: ""
    }

    val listAdapter: ListAdapter by lazy { ListAdapter() }
    private lateinit var viewModel: PlaybackViewModel
    private lateinit var binding: RoomPayListBinding

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        // Converts 438 dp to pixels; at a density of 3 that is 1314 px.
        return AppUtils.dipToPxFloat(438).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getBinding(): ViewDataBinding? {
        viewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        binding = RoomPayListBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        return binding
    }

    override fun onViewReady() {
        // UpdateEventHandler observes itemsState, which the task page request fills.
        viewModel.itemsState.observe(this, UpdateEventHandler(this))
        val model = FlowResourceModel(
            GsonFactory.getInstance(LiveApi::class.java, true, true).getOwnerTaskPage(roomId),
            viewModel.itemsState
        )
        model.observeResult(null, TextUpdateHandler(viewModel))
        // The request runs in viewModelScope and is cancelled when the view model is cleared.
        model.collectInScope(viewModel.viewModelScope, DB.DEFAULT)
        DialogHelper.dismissCallback(model)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViews() {
        // Both click targets use throttled listeners that receive this fragment.
        ClickUtils.setThrottledClickListener(
            binding.progressView,
            OpenPanelAction(this)
        )
        ClickUtils.setThrottledClickListener(
            binding.ruleView,
            FansClueRuleClick(this)
        )
    }

    override fun setupView() {
        binding.recyclerView.setAdapter(listAdapter)
    }

    companion object {
        /**
         * Must stay equal to the room id key that RoomPayLauncher writes for the pay sheet, since
         * the same string is decoded here.
         */
        private val K_ROOM_ID_KEY: String = decodeKey("oi}cpmzicmh")
    }
}
