/*
 * Shows a swipe-to-refresh list through the Logger2 adapter, loaded by the parent fragment's
 * SettingsViewModel. refresh cancels any running load and launches getAlchemyPotList in the view's
 * lifecycle scope. The first load comes from initObservers; later loads come from a swipe or an
 * EventBus TaggedValue with tag 4169. The adapter's state listener drives the spinner and switches
 * between the list and a message view. The file also holds decodeChars, which both fragments use
 * to build argument and service keys.
 */
package app.feed3

import adapter.Logger2
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui5.BaseFragment
import app.game2.BundleUtil
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import app.utils.CoroutineLauncher
import app.utils.Job3
import decoration.AnimationUtils2
import app.live.features.TaggedValue
import eventbus.Subscribable
import loadstate.ObserveUserCall
import formatutil.MessageBuilder2
import org.greenrobot.eventbus.ThreadMode
import app.share.util2.ShareUtils
import session.SessionManager
import org.greenrobot.eventbus.Subscribe
import app.fragment.AppUtils
import app.ui.handlers.SettingsViewModel

/**
 * Shifts each printable ASCII character of an encoded key back into place.
 */
internal fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes 33 through 127 are shifted, and anything outside that range is copied unchanged.
        if (code <= 127 && code >= 33) {
            // Worked example: for '!' (33), 33 minus 37 is -4. Kotlin's % keeps the sign, so -4 %
            // 94 is -4, and the correction adds 94 to give 90. Adding 33 gives 123, which is '{'.
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

@Subscribable
class FeedFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var emptyView: TextView? = null
    /**
     * This holds the latest load so that refresh can cancel it before starting another.
     */
    private var loadJob: Job3? = null

    private val navArgument: String by lazy {
        arguments?.let { BundleUtil.getString(decodeChars("pmzicmh"), it) } ?: ""
    }

    /**
     * This is shared with the parent fragment's store. With no parent it is null, and refresh then
     * launches a block that does nothing.
     */
    private val viewModel by lazy {
        parentFragment?.let { ViewModelProvider(it).get(SettingsViewModel::class.java) }
    }

    override fun getLayoutId(): Int = R.layout.p9l

    override fun initViews() {
        // The double bang throws if the layout has not been inflated yet.
        emptyView = rootView!!.findViewById(R.id.ivl)
        recyclerView = rootView!!.findViewById(R.id.l6o)
        swipeRefresh = rootView!!.findViewById(R.id.l6u)
    }

    override fun initData() {
        recyclerView?.addItemDecoration(
            AnimationUtils2(
                AppUtils.dipToPxInt(10),
                AppUtils.dipToPxInt(16),
                AppUtils.dipToPxInt(13),
                0,
                0,
                1
            )
        )
        // Items whose uid is null are ignored on click.
        recyclerView?.adapter = Logger2(context, { uidInfo ->
            uidInfo.uid?.let {
                // Throws if no SessionManager is registered with RalraTia.
                val sessionManager = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
                    ?: error(MessageBuilder2.concat("Riih mqtp ", StringBuilder(), SessionManager::class.java, " mrxivjegi"))
                (sessionManager as SessionManager).showDialog(requireActivity(), it, false, false)
            }
        }).apply {
            // Worked example: Loading turns the spinner on. Empty with endReached and zero items
            // hides the list and shows nuk. Error hides the list and shows ss2. Any other state
            // shows the list.
            setStateListener { holder ->
                val loadState = holder.state
                swipeRefresh?.isRefreshing = loadState is ObserveUserCall.Loading
                val showError = loadState is ObserveUserCall.Error
                val showEmpty = loadState is ObserveUserCall.Empty && holder.append.endReached && itemCount == 0
                val hideRecycler = showError || showEmpty
                emptyView?.let { AppUtils.setGone(it, hideRecycler) }
                recyclerView?.let { AppUtils.setGone(it, !hideRecycler) }
                emptyView?.setText(if (showError) R.string.ss2 else R.string.nuk)
            }
        }
    }

    override fun initObservers() {
        refresh()
    }

    /**
     * This is delivered on the main thread. Every tag other than 4169 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(result: TaggedValue) {
        when (result.tag) {
            4169 -> refresh()
            else -> return
        }
    }

    fun refresh() {
        // Cancelling first means only the most recently launched load keeps running.
        loadJob?.cancel(null)
        // The load is tied to viewLifecycleOwner, so it is scoped to the fragment's view rather
        // than to the fragment itself.
        loadJob = CoroutineLauncher.launch(ShareUtils.getLifecycleScope(viewLifecycleOwner)) {
            viewModel?.getAlchemyPotList()
        }
    }

    override fun initEvents() {
        swipeRefresh?.setOnRefreshListener { refresh() }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
