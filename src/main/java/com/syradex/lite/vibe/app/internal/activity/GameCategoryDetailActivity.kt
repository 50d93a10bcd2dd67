/*
 * Shows the games of one category in a two-column grid that loads page by page. The category key
 * and title come from intent extras, which Launcher.start puts on the intent. loadPage fetches a
 * page from OctonaryServiceHolder using the current pageOffset, hands the items to loadAdapter on
 * the main thread, and then stores the offset returned by the server for the next request. The
 * first load starts from initListeners, and each resume reports an analytics event carrying the
 * title.
 */
package com.syradex.lite.vibe.app.internal.activity

import app.telsaren.ItemActionHandler
import app.feed.StatsAdapter
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui5.BaseActivity
import category.CategoryStatsSummary
import codec.StringCodec
import com.syradex.lib.scommon.Page
import com.syradex.lite.vibe.app.R
import extras.IntentStrings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.LoadMoreHandler
import presenter.PresenterHolder
import app.playback.Failure
import app.playback.Success
import app.rpc4.OctonaryServiceHolder
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as TrackParams
import app.activity.AppResources
import app.activity.ToastUtils
import common.setThrottledClickListener as singleClick

class GameCategoryDetailActivity : BaseActivity() {

    lateinit var titleView: TextView
    lateinit var backButton: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var viewModel: PresenterHolder
    /**
     * This offset is sent with the next page request; 0 means the next result replaces the list
     * instead of being appended.
     */
    var pageOffset: Long = 0L
    private val categoryKey by lazy(LazyThreadSafetyMode.NONE) {
        IntentStrings.getIntentString(decodeChars("kvsytcmh"), intent)
    }
    private val titleText by lazy(LazyThreadSafetyMode.NONE) {
        IntentStrings.getIntentString(decodeChars("kvsytcxmxpi"), intent)
    }
    /**
     * There is one adapter per activity; getAdapter always returns this same instance, so the
     * grid, the load-more listener and the item click handler all share it.
     */
    private val categoryList by lazy(LazyThreadSafetyMode.NONE) { StatsAdapter() }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(PresenterHolder::class.java)
    }

    override fun getLayoutId() = R.layout.activity_game_category_detail

    override fun afterInitConfig() {
        titleView = findViewById(R.id.tv_title)
        backButton = findViewById(R.id.iv_back)
        titleView.text = titleText

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(this@GameCategoryDetailActivity, 2)
        recyclerView.adapter = getAdapter()
        // The load-more listener is tied to this recycler view; paging state is reported back
        // through loadMoreComplete and loadMoreEnd in loadAdapter.
        getAdapter().setOnLoadMoreListener(LoadMoreHandler(this, 2), recyclerView)
        backButton.singleClick {
            finish()
        }
        getAdapter().onItemClickListener = ItemActionHandler(this, 2)
    }

    override fun isEdgeToEdge(): Boolean {
        return true
    }

    fun getAdapter(): StatsAdapter {
        return categoryList
    }

    override fun initListeners() {
        loadPage()
    }

    /**
     * Requests the page at the current pageOffset; a null categoryKey is sent as an empty string.
     */
    fun loadPage() {
        val param = Page(
            offset = pageOffset,
        )
        lifecycleScope.launch(Dispatchers.IO) {
            when (val result = OctonaryServiceHolder.service().fetchCategoryGames(categoryKey.orEmpty(), param)) {
                is Success -> {
                    val detail = result.value
                    // The adapter update runs on the main thread, and pageOffset is written only
                    // after it returns. So loadAdapter still sees the offset that was requested:
                    // with 0 it replaces the data, and with, say, 20 from the previous response it
                    // appends.
                    withContext(Dispatchers.Main) {
                        loadAdapter(detail.content?.items)
                    }
                    // A response without page info resets the offset to 0, so the next load
                    // replaces the list.
                    pageOffset = detail.page?.offset ?: 0L
                }
                is Failure -> {
                    // A cancelled request, for example when the activity's scope ends, stops
                    // quietly without a toast.
                    if (result.error is CancellationException) {
                        return@launch
                    }
                    ToastUtils.showShortRes(AppResources.getStringById(R.string.load_failed))
                }
            }
        }
    }

    /**
     * For an appended page, a null list marks loading as finished with loadMoreEnd(false). For the
     * first page, the list becomes the new data even when it is null.
     */
    private suspend fun loadAdapter(gameList: List<CategoryStatsSummary>?) {
        if (pageOffset != 0L) {
            if (gameList != null) {
                getAdapter().addData(gameList)
                getAdapter().loadMoreComplete()
            } else {
                getAdapter().loadMoreEnd(false)
            }
        } else {
            getAdapter().setNewData(gameList)
            getAdapter().loadMoreComplete()
        }
    }


    /**
     * Each resume, including a return from another screen, reports one event. A null title is sent
     * as the text "null", because toString is called on a nullable value.
     */
    override fun onResume() {
        super.onResume()
        val source = String(decodeChars("wls{"))
        val title = titleText.toString()
        val event = TrackEvent(StringCodec.decodeString("keqicpsff}czmi{cepp"))
        TrackParams.putParams("izirxcegxmsr", event, source, "kvsytcreqi", title)
        TrackEvent.report(event)
    }

    /** Shifts every printable ASCII character of [encoded] back by 4 within the range 33..126. */
    private fun decodeChars(encoded: String): CharArray {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            // Codes outside 33..127 are copied as they are. The rest move back four places with
            // wrap-around, so 100 becomes 96 and 34 becomes 124.
            if (code <= 127 && code >= 33) {
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return chars
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    object Launcher {
        /**
         * Either argument may be null. A null key is later fetched as an empty string, and a null
         * title leaves the title view empty.
         */
        fun start(context: Context, categoryKey: String?, title: String?) {
            context.startActivity(Intent(context, GameCategoryDetailActivity::class.java).putExtra(
                StringCodec.decodeString("kvsytcmh"),
                categoryKey
            ).putExtra(
                StringCodec.decodeString("kvsytcxmxpi"),
                title
            ))
        }
    }
}
