/*
 * Runs a user search screen. A trimmed, non-empty query clears the list and asks the view model
 * for users. Each non-null result is appended to the adapter, and hasMore decides whether
 * load-more keeps going. The empty-state group appears only when a null result comes in and no
 * rows are shown. Profile events of two types remove the matching user and then rerun the search
 * from the current input. On resume the screen sets log tags and reports a page view.
 */
package app.live.room.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import logging.Logger
import app.avatar2.UserListViewModel3
import app.binding2.BaseSearchBinding
import app.call.model.TypedEvent
import app.core2.LogSettings
import app.click.ItemClickHandler
import app.dispatch3.ActionDispatcher
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import app.feed.UserCardBinder
import app.home2.ClickDispatcher
import app.home2.ImeDoneListener
import app.home2.InputClearButtonWatcher
import app.home2.ViewClickDispatcher
import analytics.AnalyticsTracker as PageViewEvent
import app.di.EventReporter
import app.strings.StringDecoder
import app.ui2.ChatUiUtils
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.R
import org.greenrobot.eventbus.ThreadMode

class SearchActivity : BaseActivity() {

    companion object {
        const val ZERO = 0
    }

    lateinit var searchViewModel: UserListViewModel3
    val adapter by lazy { UserCardBinder() }

    /**
     * Only search() writes this, and only with a trimmed, non-empty query.
     */
    internal var lastQuery = ""

    /**
     * Built lazily without locking, so it must be read only from the main thread, as the lifecycle
     * methods here are.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { BaseSearchBinding.inflate(layoutInflater) }

    override fun createContentView(): View = binding.root

    override fun initData() {
        searchViewModel = ViewModelProvider(this).get(UserListViewModel3::class.java)
    }

    override fun getLayoutId(): Int = ZERO

    override fun afterInitConfig() {
        binding.searchInput.inputType = 1// InputType.TYPE_CLASS_TEXT

        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.adapter = adapter
        // The empty view is inflated with no parent, and the adapter decides where it is placed.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty_view, null))
    }

    override fun getScreenId(): Int = 15

    override fun isEdgeToEdge(): Boolean = true

    override fun initViews() {
        binding.searchInput.addTextChangedListener(InputClearButtonWatcher(this))
        binding.searchInput.setOnEditorActionListener(ImeDoneListener(this))

        binding.searchIconView.setOnClickListener(ClickDispatcher(this, 0))
        binding.emptyText.setOnClickListener(ViewClickDispatcher(this, 0))

        adapter.setOnLoadMoreListener(ActionDispatcher(this, 2), binding.resultList)
        adapter.onItemClickListener = ItemClickHandler(this, 3)
    }

    override fun isDrawerPage(): Boolean  = true;

    override fun initListeners() {
        // When hasMore is false, load-more ends; when it is true, the adapter is told the current
        // page is done so it can request the next one.
        searchViewModel.hasMore.observe(this, {
            if (!it) {
                adapter.loadMoreEnd(false)
            } else {
                adapter.loadMoreComplete()
            }
        })

        searchViewModel.searchResults.observe(this, {
            // A null result shows the empty group only when the list is empty, so earlier pages
            // stay visible when a later load fails or is empty.
            if (it == null) {
                if (adapter.itemCount <= 0) {
                    binding.group.visibility = View.VISIBLE
                }
            } else {
                binding.group.visibility = View.GONE
                // Results are appended, so a fresh search relies on search() clearing the data
                // first.
                adapter.addData(it)
            }
        })
    }

    fun search() {
        // Whitespace-only input trims to an empty string, and the call does nothing.
        val query = binding.searchInput.text.trim().toString()
        if (query.isNotEmpty()) {
            lastQuery = query
            // Old rows are cleared and redrawn before loading, so they never mix with the new
            // query's results.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            ChatUiUtils.hideKeyboard(this)
            searchViewModel.loadUsers(query, true)
        }
    }

    /**
     * Delivered on the main thread, which the adapter changes below require.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: TypedEvent) {
        if (event.type == 12290 || event.type == 12291) {
            val lists2 = adapter.data
            // Every entry whose uid equals event.data is collected, so duplicate entries are all
            // removed.
            val prop = lists2.filter { it.uid == event.data }
            if (prop.isNotEmpty()) {
                lists2.removeAll(prop)
                adapter.notifyDataSetChanged()
                Logger.d(StringDecoder.decode("hu1fpsgo"), StringDecoder.decode("wievgl viqszi ") + event.data)
            }
            // This runs even when nothing matched; it re-reads the input box rather than
            // lastQuery, and it does nothing if the box is empty.
            search()
        }
    }

    override fun onResume() {
        super.onResume()
        LogSettings.setTags(StringDecoder.decode("wievgl"), null, 2)
        EventReporter.report(PageViewEvent(StringDecoder.decode("tekicywivcuyiv}")), false, 3)
    }
}
