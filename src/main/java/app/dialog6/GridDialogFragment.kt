/*
 * A four-column bottom sheet dialog that fetches a game rank list for the game id it was launched
 * with and shows it through GameItemBinder, which is built with the index argument. getBinding
 * resolves two activity-scoped view models. observeData then starts the rank request in
 * GameRankViewModel's scope, feeds its data events to EventChannelHolder for this fragment, and
 * registers the request with RequestRegistry. initViews sends item clicks to ActionDispatcher and
 * dismissal to AppState. An open event is reported through reportEvent once the view is ready.
 */
package app.dialog6

import android.view.Gravity
import android.view.ViewGroup
import analytics.AnalyticsTracker
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.bag3.GameRankViewModel
import app.bag3.SessionViewModel
import app.databinding2.RecyclerListBinding2
import app.di.FlagHelpers
import app.fragment.DeviceUtils
import app.home.gamelist.GameItemBinder
import app.network.ApiServiceFactory
import app.telsaren.ActionDispatcher
import app.rankapi.GameRankApi
import app.request.RequestWrapper
import app.requestregistry.RequestRegistry
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import app.util.AppUtils
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.CoroutineStart

class GridDialogFragment : BaseBottomDialog() {
    private var viewModel: SessionViewModel? = null
    private var settingsViewModel: GameRankViewModel? = null
    private var binding: RecyclerListBinding2? = null
    /**
     * Lazy, so argIndex is read from the arguments the first time the adapter is used, in
     * setupView.
     */
    private val adapter by lazy { GameItemBinder(argIndex) }
    /**
     * The game id, sent as the second argument of queryRankList. It is empty when absent.
     */
    private val argString by lazy { arguments?.getString(decodeKey("oi}cpmzicmh")) ?: "" }
    private val valueArg by lazy { arguments?.getString(decodeKey("vssqcvspi")) ?: "" }
    /**
     * -1 both when there are no arguments and when the key is missing.
     */
    private val argIndex by lazy { arguments?.getInt(decodeKey("vssqcx}ti"), -1) ?: -1 }
    var loaded = false

    override fun getBinding(): ViewDataBinding? {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.ogw, null, false)
        // With a destroyed activity the dialog only dismisses itself. The view models and the
        // binding's item are set on the else branch only.
        if (DeviceUtils.isActivityDestroyed(getActivity())) {
            dismiss()
        } else {
            viewModel = ViewModelProvider(requireActivity())[SessionViewModel::class.java]
            settingsViewModel = ViewModelProvider(requireActivity())[GameRankViewModel::class.java]
            binding!!.setItem(this)
        }
        return binding
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }


    override fun onViewReady() {

        doBusiness()
    }

    override fun setupView() {
        // Four equal columns.
        binding!!.recyclerView.layoutManager = GridLayoutManager(getContext(), 4)
        binding!!.recyclerView.adapter = adapter
    }

    override fun initViews() {
        // Both the click listener and the dismiss callback are built around this fragment.
        adapter.itemClickListener = ActionDispatcher(this, 7)
        onDismissCallback = AppState(this)
    }

    override fun observeData() {
        val rankViewModel = settingsViewModel!!
        val type = ReviewConfig.decodeString("keqi")
        val gameId = argString
        val scene = ReviewConfig.decodeString("wytivc{mr")
        // The two true flags are passed to ApiServiceFactory.create as given. Type and scene are
        // constants; only gameId comes from the arguments.
        val request = RequestWrapper.wrap(
            ApiServiceFactory.create(GameRankApi::class.java, true, true).queryRankList(type, gameId, scene)
        )
        // Launched in the view model's scope rather than the fragment's, so the request
        // coroutine's lifetime follows GameRankViewModel. The observer below follows this
        // fragment's lifecycle.
        request.launch(rankViewModel.viewModelScope, CoroutineStart.DEFAULT)
        request.dataEvent.observe(this, EventChannelHolder(this))
        RequestRegistry.register(request)
    }

    private fun doBusiness() {
        val first = ReviewConfig.decodeString("wls{")
        val second = ReviewConfig.decodeString("")
        reportEvent(first, second)
    }

    /**
     * Sends one analytics event with four parameters: the two given values, the variant name from
     * AppUtils and the string argument. The tracker is then handed to FlagHelpers with false and
     * 3.
     */
    fun reportEvent(open: String, win: String) {
        val third = AppUtils.selectVariantName()
        val fourth = valueArg
        AnalyticsTracker(ReviewConfig.decodeString("wytivc{mrckeqicteki"))
            .putParam(ReviewConfig.decodeString("izirxcegxmsr"), open)
            .putParam(ReviewConfig.decodeString("x}ti"), win)
            .putParam(ReviewConfig.decodeString("vspi"), third)
            .putParam(ReviewConfig.decodeString("vssqcvspi"), fourth)
            .apply { FlagHelpers.DefaultFlags.applyFlag(this, false, 3) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    // Undoes the character rotation applied to the stored keys (printable ASCII 33..127 only).
    private fun decodeKey(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Same mapping as in ChoiceDialogFragment: each character in 33..127 moves down
                // four places with wrap-around. For instance, 38 becomes 34 and 34 becomes 124.
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

}
