/*
 * Shows a full-screen dialog with a refreshable, paged list whose pages come from
 * IntimacyRepository through a Pager and PagingLoader. LiveListLauncher replaces any fragment
 * under the same tag and passes roomId as an argument. bindViews reads that argument into
 * pageSource, which the loader, the adapter and the report notes carry. bindViews must create the
 * adapter before initData's collector submits pages, because both paths dereference it with !!.
 * The adapter's load states then drive the swipe spinner and switch between the list and a message
 * view.
 */
package app.live.ui3

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.activity.ClickUtils
import app.databinding2.RefreshListBindingBase
import app.home.gamelist.GameListAdapter
import app.intimacy.IntimacyRepository
import app.playback.Failure
import app.playback.MediaTrack
import app.playback.Success
import app.report2.ReportSender
import scopes.LifecycleScopes as FragmentScopes
import app.screen.ScreenMetrics
import app.sync5.InstallTask
import app.sync5.Rewards
import app.ui5.BaseFragment2
import app.ui6.ViewUtils
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.utils.Q5

class LiveListFragment : BaseFragment2() {
    companion object {
        const val INITIAL_PAGE = 0
    }

    private val binding by lazy {
        RefreshListBindingBase.inflate(layoutInflater)
    }

    /**
     * Null until bindViews builds it; every later use asserts it is non-null.
     */
    private var adapter: GameListAdapter? = null

    // Characters in the printable range are rotated back before use.
    var pageSource: String = "ferriv".map { char ->
        if (char.code in 33..127) ((char.code - 33 - 4).mod(94) + 33).toChar() else char
    }.joinToString("")

    /**
     * Returns 0 while provideContentView supplies the inflated binding root as the view.
     */
    override val layoutResId: Int get() = 0

    override fun provideContentView(): View {
        return binding.rootView
    }

    override fun setupListeners() {
        // A throttled click sends a note tagged with pageSource and closes the dialog; allowing
        // state loss keeps a dismiss after onSaveInstanceState from throwing.
        ClickUtils.setThrottledClickListener(binding.dividerView) {
            val encoded = "gpswi".map { char ->
                if (char.code in 33..127) ((char.code - 33 - 4).mod(94) + 33).toChar() else char
            }.joinToString("")
            ReportSender.sendDetailedNote(encoded, query = pageSource)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        // collectLatest drops an unfinished submission when newer PagingData arrives, so only the
        // newest generation reaches the adapter.
        lifecycle.coroutineScope.launch(Q5.u) {
            val config = PagingConfig(pageSize = 20, initialLoadSize = 20)
            val pagerInstance = Pager(config) {
                // The factory runs once per generation, so each refresh gets a fresh loader whose
                // cursor starts again at 0.
                PagingLoader(IntimacyRepository(), pageSource)
            }
            pagerInstance.flow.collectLatest {
                adapter!!.submitData(it)
            }
        }
    }

    override fun bindViews() {
        if (context == null) return

        // Falls back to the same default as the field when there are no arguments or the key is
        // missing.
        pageSource = arguments?.getString(
            "oi}cjvsq".map { char ->
                if (char.code in 33..127) ((char.code - 33 - 4).mod(94) + 33).toChar() else char
            }.joinToString("")
        ) ?: "ferriv".map { char ->
            if (char.code in 33..127) ((char.code - 33 - 4).mod(94) + 33).toChar() else char
        }.joinToString("")

        val reportNote = "wls{ctstcyt".map { char ->
            if (char.code in 33..127) ((char.code - 33 - 4).mod(94) + 33).toChar() else char
        }.joinToString("")
        ReportSender.sendDetailedNote(reportNote, query = pageSource)

        // Each item callback launches a UserInfoFetchCoroutine in this fragment's lifecycle scope.
        adapter = GameListAdapter(context!!, pageSource) { userInfo ->
            FragmentScopes.of(this@LiveListFragment).launch(Q5.u, block = UserInfoFetchCoroutine(userInfo))
        }

        val content = binding
        // Sizes the content layout to the full screen dimensions reported by ScreenMetrics.
        ViewUtils.setSize(
            content.contentLayout,
            ScreenMetrics.screenWidth,
            ScreenMetrics.screenHeight
        )
        content.recyclerView.adapter = adapter
        content.refreshLayout.setOnRefreshListener {
            // refresh invalidates the current source, and the Pager then builds a new
            // PagingLoader.
            adapter!!.refresh()
        }

        adapter!!.addLoadStateListener { state ->
            with(content.refreshLayout) {
                isRefreshing = state.refresh is LoadState.Loading
            }
            // The list counts as empty only when the first load has finished, no more pages remain
            // and no items arrived. For example, a first page with zero items and a disabled
            // source shows the empty message instead of a blank list.
            val isEmpty = state.refresh is LoadState.NotLoading &&
                    state.append.endOfPaginationReached &&
                    adapter!!.itemCount == 0
            val showMessage = state.refresh is LoadState.Error || isEmpty
            content.messageView.isVisible = showMessage
            content.recyclerView.isVisible = !showMessage
            // The text is set even when the message is hidden; an error takes precedence over the
            // empty text.
            content.messageView.setText(
                if (state.refresh is LoadState.Error) {
                    R.string.load_error
                } else {
                    R.string.empty_list
                }
            )
        }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // A transparent background and MATCH_PARENT in both dimensions let the content fill
            // the whole window.
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(-1, -1)
        }
        return dialog
    }

    object LiveListLauncher {
        fun show(
            activity: FragmentActivity,
            roomId: String
        ) {
            val fm = activity.supportFragmentManager
            val transaction = fm.beginTransaction()
            val tag = "|lw1VssqMrzmxiHmepsk"
            val decodedTag = tag.map { char ->
                if (char.code in 33..127) ((char.code - 33 - 4).mod(94) + 33).toChar() else char
            }.joinToString("")
            // Removing an existing instance in the same transaction keeps at most one list under
            // this tag.
            fm.findFragmentByTag(decodedTag)?.let {
                transaction.remove(it)
            }

            val fragment = LiveListFragment()
            val bundle = Bundle()
            val bundleKey = "oi}cjvsq".map { char ->
                if (char.code in 33..127) ((char.code - 33 - 4).mod(94) + 33).toChar() else char
            }.joinToString("")
            // This key matches the one bindViews reads, so roomId becomes pageSource.
            bundle.putString(bundleKey, roomId)
            fragment.arguments = bundle
            transaction.add(
                fragment,
                decodedTag
            )
            transaction.commitAllowingStateLoss()
        }
    }

    class PagingLoader(
        private val repository: IntimacyRepository,
        private val mediaUrl: String
    ) : PagingSource<Int, InstallTask>() {

        /**
         * Cursor for the next request, kept apart from the integer page key; it lives only as long
         * as this loader.
         */
        private var nextCursor: Long = 0

        /**
         * Estimates the key of the page around the anchor. prevKey 2 gives 3; with no prevKey,
         * nextKey 4 also gives 3.
         */
        override fun getRefreshKey(state: PagingState<Int, InstallTask>): Int? {
            return state.anchorPosition?.let { pos ->
                state.closestPageToPosition(pos)?.let { page ->
                    page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
                }
            }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InstallTask> {
            // The key only numbers pages: 1 on the first load, then page + 1. The request itself
            // always uses nextCursor.
            val page = params.key ?: 1
            val taskBatch = when (val result = repository.sendScene(
                MediaTrack(
                    nextCursor,
                    20L,
                    25
                ),
                "",
                Rewards.Kind.INVITATION
            )) {
                is Failure -> return LoadResult.Error(result.error)
                is Success -> {
                    // Sent only for page 1, with that batch's item count, or 0 when items are
                    // null.
                    if (page == 1) {
                        val tag = "pmwxcwls{".map { char ->
                            if (char.code in 33..127) ((char.code - 33 - 4).mod(94) + 33).toChar() else char
                        }.joinToString("")
                        ReportSender.sendDetailedNote(
                            tag,
                            (result.value.items?.size ?: 0).toString(),
                            query = mediaUrl
                        )
                    }
                    // A missing source resets the cursor to 0.
                    nextCursor = result.value.source?.position ?: 0
                    result.value
                }
            }

            // prevKey is always null, so the list only grows forward. nextKey is page + 1 only
            // while the returned source is enabled, so page 3 with an enabled source gives 4;
            // otherwise null ends pagination.
            return LoadResult.Page(
                data = taskBatch.items ?: emptyList(),
                prevKey = null,
                nextKey = taskBatch.source?.takeIf { it.enabled }?.let { page + 1 }
            )
        }
    }
}
