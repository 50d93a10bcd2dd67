/*
 * Shows recommended videos in a vertical ViewPager2 that grows page by page from
 * RecoVideoViewModel. initData shows the loading dialog, requests the first page and reads the
 * user id and an optional starting list from the intent. afterInitConfig then builds the adapter,
 * jumps to the requested position and may schedule checkTask. The recoVideos observer appends each
 * page to the shared videos list, trims it and refreshes the pager. Event-bus events remove videos
 * and request the same page again, and every path reads and changes videos, currentIndex and page.
 */
package app.video.feed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import logging.Logger
import app.activity.ToastUtils
import app.avatar2.RecoVideoViewModel
import app.binding2.BannerPagerBinding
import app.call.model.TypedEvent
import app.callbacks4.CheckRunnable
import app.codec.StringCodec
import app.feed.VideoPagerAdapter
import app.fragment.AppUtils
import app.fragment.PrefsStore
import app.live.features.TaggedValue
import app.pager.PageChangeListener
import app.pool.StringPool
import app.room.StartupTask
import app.ui5.BaseActivity
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity
import eventbus.AppEventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe as jY
import unnamed.Logger2

/**
 *  文件描述  : 推荐视频
 */
@Subscribable
class RecoVideoActivity : BaseActivity() {
    /**
     * Assigned only in afterInitConfig, so scrollToIndex and the observers must not run before it.
     */
    lateinit var adapter: VideoPagerAdapter
    /**
     * Position in videos; the observer sets it by URL search and removeMatchingVideos adds one to
     * it.
     */
    var currentIndex = 0
    /**
     * First entry of the intent list; after each page the observer looks up its videoUrl to find
     * currentIndex again.
     */
    var initialVideo: RecoVideoEntity? = null
    var scrollPending = false

    var videos = ArrayList<RecoVideoEntity>()
    /**
     * Page number for the next request; it goes up only after a non-empty page, so an empty result
     * asks for the same page again.
     */
    var page = 1
    var currentUid: String = ""

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        BannerPagerBinding.inflate(layoutInflater)
    }

    var hasMore = true
    val viewModel: RecoVideoViewModel by lazy {
        ViewModelProvider(this).get(RecoVideoViewModel::class.java)
    }
    val loadingDialog by lazy {
        Logger2.showLoadingDialog(this, true, 58)
    }
    /**
     * Nullable; the observer checks it and its isComputingLayout before calling
     * notifyDataSetChanged.
     */
    val recyclerView: RecyclerView? by lazy(LazyThreadSafetyMode.NONE) {
        binding.rootLayout.findViewById(R.id.i7i)
    }
    var unusedFlag = false
    /**
     * Posted 5000 ms later by scheduleAutoAdvance when isVerified is false, and removed in
     * onDestroy.
     */
    val checkTask = CheckRunnable(this, 3)
    var unusedToggle = false
    /**
     * Posted 300 ms after onResume and removed in onPause, so it runs only if the screen stays
     * resumed that long.
     */
    val resumeTask = StartupTask(1)

    override fun setContentView(): View {
        return binding.rootLayout
    }

    /**
     * The request starts before the intent extras are read; page is still 1 at this point.
     */
    override fun initData() {
        loadingDialog.show()
        loadVideos()
        val str = intent.getStringExtra(StringCodec.decode("oi}cymh"))
        currentUid = str ?: StringCodec.decode("")
        Logger.debug(
            StringCodec.decode("hu1ZmhisJps{mrkEgxmzmx}"),
            StringCodec.decode("qGyvvirxYmhA") + currentUid
        )

        val videos = intent.getSerializableExtra(StringCodec.decode("zmhiscpmwx"))
        if (videos != null && videos is ArrayList<*>) {
            // Unchecked cast, and the list must hold at least one item because index 0 is read
            // next.
            this.videos = videos as ArrayList<RecoVideoEntity>
            initialVideo = this.videos[0]
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun afterInitConfig() {
        // shifts each printable ASCII character within the 33..126 range
        val keyChars = CharArray(11)
        for (i in 0 until 11) {
            // Each character from 33 to 127 loses 37, is brought into 0..93 by modulo 94 and gains
            // 33, so the result lies in 33..126; for example 34 gives -3, then 91, then 124. Other
            // characters are kept as they are.
            var code = "zmhiscmrhi|"[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            keyChars[i] = code.toChar()
        }
        // Starting position from the intent, 0 if absent; scrollToIndex sends an out-of-range
        // value to 0.
        val pos = intent.getIntExtra(String(keyChars), 0)
        val videos = this.videos
        val pagerAdapter = VideoPagerAdapter(this)
        pagerAdapter.videos = videos
        adapter = pagerAdapter
        binding.overlayView.adapter = adapter
        binding.overlayView.orientation = ViewPager2.ORIENTATION_VERTICAL
        scrollToIndex(pos)
        binding.overlayView.registerOnPageChangeCallback(PageChangeListener(this))

        scheduleAutoAdvance()
    }

    override fun isDarkStatusBarAllowed(): Boolean {
        return false
    }

    override fun initListeners() {
        // A non-empty list shows a toast; an empty list closes the screen, and the dialog is
        // dismissed in both cases.
        viewModel.recoCount.observe(this) {
            if (this.videos.isNotEmpty()) {
                // shifts each printable ASCII character within the 33..126 range
                val textChars = CharArray(14)
                for (i in 0 until 14) {
                    var code = "Rs qsvi zmhisw"[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var wrapped = code % 94
                        if (wrapped < 0) {
                            wrapped += 94
                        }
                        code = wrapped + 33
                    }
                    textChars[i] = code.toChar()
                }
                ToastUtils.showShortToast(String(textChars))
            } else {
                this.finish()
            }
            loadingDialog.dismiss()
        }
        viewModel.recoVideos.observe(this) { k: ArrayList<RecoVideoEntity>? ->
            loadingDialog.dismiss()
            // The empty view is shown and page is left unchanged.
            if (k.isNullOrEmpty()) {
                AppUtils.setVisible(binding.emptyView, true)
                return@observe
            } else {
                AppUtils.setVisible(binding.emptyView, false)
                hasMore = true
                videos.addAll(k)
                Logger.debug(
                    StringCodec.decode("hu1ZmhisJps{mrkEgxmzmx}"),
                    StringCodec.decode("qZmhisPmwx2wm~iA") + videos.size +
                        StringCodec.decode("0qGyvvirxTekiA") + page
                )
                // Once the list passes 100 items the first 80 are dropped, so 120 becomes 40;
                // removeAll drops every equal element, so equal items later in the list go as
                // well.
                if (videos.size > 100) {
                    videos.removeAll(
                        videos.subList(
                            0,
                            80
                        ).toMutableList()
                    )
                }
                if (videos.size == 0) {
                    this.finish()
                }
                // If no URL matches, currentIndex keeps its old value; with initialVideo null, an
                // entry whose videoUrl is null matches.
                for (i in 0 until videos.size) {
                    val videoEntity = videos[i]
                    if (initialVideo?.videoUrl == videoEntity.videoUrl) {
                        currentIndex = i
                        break
                    }
                }
                prefetchNextVideo(currentIndex)
                try {
                    // The adapter is refreshed only while the pager is idle and no layout is
                    // running; otherwise scrollPending records the skipped refresh. Exceptions are
                    // caught, and page is still incremented.
                    if (binding.overlayView.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                        val list = recyclerView
                        if (list != null && !list.isComputingLayout) {
                            adapter.videos = videos
                            adapter.notifyDataSetChanged()
                            scrollToIndex(currentIndex)
                        } else {
                            scrollPending = true
                        }
                    } else {
                        scrollPending = true
                    }
                } catch (e: Exception) {
                }
                this.page++
            }
        }
    }

    /**
     * Jumps without animation and falls back to item 0 when the index is not below the adapter
     * size, so size 5 with index 5 goes to 0.
     */
    fun scrollToIndex(index: Int) {
        if (adapter.videos.size > index) {
            binding.overlayView.setCurrentItem(index, false)
        } else {
            binding.overlayView.setCurrentItem(0, false)
        }
    }

    fun showRetryView() {
        AppUtils.setVisible(binding.contentFragment, false)
        binding.retryView.show()
    }

    /**
     * A page below 1 is reset to 1; the result arrives later through the recoVideos observer.
     */
    fun loadVideos() {
        if (page < 1) {
            this.page = 1
        }
        viewModel.getVideos(page, UserRepository.getUid())
    }

    /**
     * Only logs the next URL when it exists and is not empty; with five videos and c = 4, c2 is 5
     * and nothing happens.
     */
    fun prefetchNextVideo(c: Int) {
        val c2 = c + 1
        if (c2 <= videos.size - 1) {
            val videoUrl = videos[c2].videoUrl
            if (!TextUtils.isEmpty(videoUrl)) {
                Logger.debug(
                    StringCodec.decode("hu1ZmhisJps{mrkEgxmzmx}"),
                    StringCodec.decode("hs{rpsehZmhis0yvpA") + videoUrl
                )
            }
        }
    }

    fun scheduleAutoAdvance() {
        val isEnable = isVerified()
        Logger.debug(
            StringCodec.decode("hu1ZmhisJps{mrkEgxmzmx}"),
            StringCodec.decode("lewWls{ZmhisKymhiA") + isEnable
        )
        // Removing before posting leaves at most one pending copy of checkTask when this runs
        // again.
        if (!isEnable) {
            mainHandler.removeCallbacks(checkTask)
            mainHandler.postDelayed(checkTask, 5000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onCreate, so it is set before the base class builds the
        // content.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending checkTask, then writes one rebuilt string as the value of every
        // StringPool entry; the same shift loop runs again for each entry.
        mainHandler.removeCallbacks(checkTask)
        val map = StringPool.map
        for (entry in map.entries) {
            val key = entry.key
            // shifts each printable ASCII character within the 33..126 range
            val valueChars = CharArray(6)
            for (i in 0 until 6) {
                var code = "teywih"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                valueChars[i] = code.toChar()
            }
            map[key] = String(valueChars)
        }
    }

    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(resumeTask)
        // Posts the same tag with false here and with true in onResume.
        AppEventBus.postEvent(TaggedValue(4153, false))
    }

    @jY(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: TypedEvent) {
        // Both branches read videos[currentIndex], so the list must be non-empty and the index in
        // range. 12290 matches by the screen's own uid, and 12291 by the uid carried in the event.
        when (event.type) {
            12290 -> {
                removeMatchingVideos(currentUid, true, videos[currentIndex].videoUrl)
            }

            12291 -> {
                removeMatchingVideos(event.value, false, videos[currentIndex].videoUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AppEventBus.postEvent(TaggedValue(4153, true))
        mainHandler.postDelayed(resumeTask, 300L)
    }

    /**
     * In profile mode a video must match both the URL and currentUid, and the loop stops at the
     * first match, so at most one item is removed. Otherwise every video that matches the URL or
     * userId is removed. Either way currentIndex moves forward by one, the adapter is refreshed,
     * the pager jumps there or to 0 if past the end, and the current page is requested again.
     */
    fun removeMatchingVideos(
        userId: Any?,
        isProfileEvent: Boolean,
        filterUrl: String?
    ) {
        val matchingVideos = ArrayList<RecoVideoEntity>()

        for (video in videos) {
            if (!isProfileEvent) {
                // Match either video URL or user ID
                if (filterUrl == video.videoUrl || userId == video.uid) {
                    matchingVideos.add(video)
                }
            } else {
                // Need to match both video URL and the current user ID
                if (filterUrl == video.videoUrl && currentUid == video.uid) {
                    matchingVideos.add(video)
                    break
                }
            }
        }

        val size = matchingVideos.size
        Logger.debug(
            StringCodec.decode("hu1ZmhisJps{mrkEgxmzmx}"),
            StringCodec.decode("hipixiGsyrxA") + size
        )

        if (matchingVideos.isNotEmpty()) {
            videos.removeAll(matchingVideos.toMutableList())
        }

        currentIndex++
        adapter.videos = videos
        adapter.notifyDataSetChanged()
        scrollToIndex(currentIndex)

        loadVideos()
    }

    companion object {
        /**
         * Builds the preference key with the same shift and returns false when the key is absent.
         */
        fun isVerified(): Boolean {
            // shifts each printable ASCII character within the 33..126 range
            val keyChars = CharArray(20)
            for (i in 0 until 20) {
                var code = "lewcwls{czmhisckymhi"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var wrapped = code % 94
                    if (wrapped < 0) {
                        wrapped += 94
                    }
                    code = wrapped + 33
                }
                keyChars[i] = code.toChar()
            }
            return PrefsStore.getBooleanOrDefault(String(keyChars), false)
        }
    }
}
