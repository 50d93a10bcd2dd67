/*
 * Lists recent call-related messages newest first and pages backward in time. loadHistory queries
 * custom and avchat messages older than the lastMessageTime cursor on the IO dispatcher. It
 * filters them, merges and sorts them, and then calls mergeHistory on the main thread.
 * mergeHistory sets the load-more state, stores the newest time in prefs, buffers at most 20
 * messages in pendingMessages and moves the cursor. The buffer reaches the adapter at once when
 * the page is visible, otherwise in onUserVisible. onResume restarts from the current time, and
 * event types 12290 and 12291 drop a session's rows and reload.
 */
package app.chat2

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.call.message.MessageHelper
import app.call.model.TypedEvent
import app.chat4.BaseFragment
import app.decoration.SpacingItemDecoration as SpaceItemDecoration
import app.feed.RecentSessionBinder
import app.message.CallMessage
import app.message.CallTipMessage
import app.placeholder.PlaceholderItem
import app.prefs.PrefsAccess
import app.session.IgnoredSessions
import app.strings.StringCodec
import app.fragment.AppUtils
import com.syradex.lite.vibe.app.R
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import eventbus.Subscribable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// 还原按固定偏移编码的字符串
private fun decodeString(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c in 33..127) {
            // Same decoder as in ChatTypeFragment: printable codes move back four places, and
            // codes below 37 wrap to the top of the cycle.
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}

@Subscribable
class Frame : BaseFragment() {
    /**
     * The load-more, placeholder, empty view and all rows go through this one adapter.
     */
    val adapter: RecentSessionBinder by lazy { RecentSessionBinder() }

    var recyclerView: RecyclerView? = null
    /**
     * Rows loaded while the page is not visible wait here until onUserVisible or the next visible
     * mergeHistory adds them.
     */
    val pendingMessages = ArrayList<IMMessage>()
    /**
     * Paging cursor: each query asks for messages before this time. The value 0 makes the next
     * loadHistory start from the current time.
     */
    var lastMessageTime: Long = 0L

    override fun initViews() {
        // 设置RecyclerView的间距
        recyclerView = mRootView?.findViewById(R.id.i5y)
        // 12dp side spacing, plus a 9dp top offset on the first item only.
        recyclerView?.addItemDecoration(
            SpaceItemDecoration(
                left = AppUtils.dpToPx(12),
                right = AppUtils.dpToPx(12),
                top = 0,
                bottom = 0,
                firstItemTopOffset = AppUtils.dpToPx(9),
                lastItemBottomOffset = 1
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.pd2
    }

    override fun isPrimaryTab(): Boolean {
        return true
    }

    override fun initData() {
        // recyclerView is null until initViews has assigned it.
        adapter.setOnLoadMoreListener({
            loadHistory()
        }, recyclerView)
    }

    override fun getPageIndex(): Int {
        return 2
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onProfileEvent(event: TypedEvent) {
        // Rows whose sessionId matches the event are removed and logged. The whole list is then
        // cleared anyway and refilled from the current cursor, which is not reset here.
        if (event.type == 12290 || event.type == 12291) {
            val chatList = adapter.items
            val toRemove = ArrayList<IMMessage>()
            for (chat in chatList) {
                if (chat.sessionId == event.sessionId) {
                    toRemove.add(chat)
                }
            }
            if (toRemove.isNotEmpty()) {
                chatList.removeAll(toRemove)
                adapter.notifyDataSetChanged()
                Logger.d(StringCodec.decode("hu1fpsgo"), StringCodec.decode("gepp lmwxsv} pmwx viqszi ") + event.sessionId)
            }
            adapter.items.clear()
            loadHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting the cursor and clearing the rows makes every resume reload the newest page
        // from scratch.
        lastMessageTime = 0L
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        loadHistory()
    }

    override fun initLogic() {
        // Does nothing while the fragment has no activity.
        activity?.apply {
            adapter.placeholder = PlaceholderItem()
            recyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            recyclerView?.adapter = adapter
            // Inflated with no parent and handed to the adapter as its empty view.
            val emptyView = requireActivity().layoutInflater.inflate(R.layout.pmo, null)
            val ivEmpty = emptyView.findViewById<ImageView>(R.id.ivEmpty)
            val tvEmpty = emptyView.findViewById<TextView>(R.id.tvEmpty)
            ivEmpty.setImageResource(R.mipmap.m2e)
            tvEmpty.setText(R.string.s3v)
            adapter.setEmptyView(emptyView)
        }
    }

    override fun initListeners() {
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Flushes rows that mergeHistory buffered while the page was hidden.
        if (pendingMessages.isNotEmpty()) {
            adapter.addData(pendingMessages)
            pendingMessages.clear()
        }
    }

    // 去掉属于被忽略会话的消息
    private fun filterIgnoredSessions(list: List<IMMessage>?): List<IMMessage>? {
        // A null or empty input is returned as it is, so a null query result stays null.
        if (list.isNullOrEmpty()) {
            return list
        }
        val result = ArrayList<IMMessage>()
        // A message is skipped as soon as its sessionId equals any ignored id, and the match is
        // logged. Otherwise it is kept in the original order.
        outer@ for (message in list) {
            for (sessionId in IgnoredSessions.sessionIds) {
                if (message.sessionId == sessionId) {
                    Logger.d(StringCodec.decode("hu1fpsgo"), decodeString("mkrsvih lmwxsv} ymhA") + sessionId)
                    continue@outer
                }
            }
            result.add(message)
        }
        return result
    }

    fun loadHistory() {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // The first call after a reset anchors the query at the current time.
            if (lastMessageTime == 0L) {
                lastMessageTime = System.currentTimeMillis()
            }
            // Each callback resumes the continuation exactly once. A failure or exception resumes
            // with null, and the merge below treats null as no messages.
            val normalMessages =
                suspendCoroutine<List<IMMessage>?> { continuation ->
                    MessageHelper.getMsgService()?.queryMessageListByType(
                        MsgTypeEnum.custom,
                        lastMessageTime,
                        40
                    )?.setCallback(object : RequestCallback<List<IMMessage>> {

                        override fun onSuccess(p0: List<IMMessage>?) {
                            if (p0 != null) {
                                // 按附件类型筛选并去重
                                val seen = HashSet<IMMessage>()
                                val list = ArrayList<IMMessage>()
                                // Only two attachment kinds pass. A CallMessage passes if
                                // alwaysShow is true, or if its messageType is 3, its subtype is
                                // not 4 and it has a channelId. A CallTipMessage always passes.
                                // The HashSet drops repeats by the message's equality, and every
                                // other message is discarded.
                                for (message in p0) {
                                    val attachment = message.attachment
                                    if (attachment is CallMessage) {
                                        if (attachment.alwaysShow()) {
                                            if (seen.add(message)) {
                                                list.add(message)
                                            }
                                            continue
                                        }
                                        if (attachment.messageType() == 3 && message.subtype != 4) {
                                            val channelId = attachment.roomInfo()?.channelId
                                            if (channelId != null) {
                                                // Messages with this channelId skip the seen set, so
                                                // repeats of them are all kept.
                                                if (channelId == "fake_channel_id") {
                                                    list.add(message)
                                                    continue
                                                }
                                                if (seen.add(message)) {
                                                    list.add(message)
                                                }
                                            }
                                        }
                                        continue
                                    }
                                    if (attachment is CallTipMessage && seen.add(message)) {
                                        list.add(message)
                                    }
                                }
                                continuation.resume(filterIgnoredSessions(list))
                            } else {
                                continuation.resume(p0)
                            }
                        }

                        override fun onFailed(p0: Int) {
                            continuation.resume(null)
                        }

                        override fun onException(p0: Throwable?) {
                            continuation.resume(null)
                        }

                    })
                }

            // This query runs only after the custom-message query above has resumed, with a limit
            // of 20 instead of 40.
            val callMessages =
                suspendCoroutine<List<IMMessage>?> { continuation ->
                    MessageHelper.getMsgService()?.queryMessageListByType(
                        MsgTypeEnum.avchat,
                        lastMessageTime,
                        20
                    )?.setCallback(object : RequestCallback<List<IMMessage>> {

                        override fun onSuccess(p0: List<IMMessage>?) {
                            continuation.resume(filterIgnoredSessions(p0))
                        }

                        override fun onFailed(p0: Int) {
                            continuation.resume(null)
                        }

                        override fun onException(p0: Throwable?) {
                            continuation.resume(null)
                        }

                    })
                }
            var mergeList = ArrayList<IMMessage>()
            normalMessages?.let {
                mergeList.addAll(it)
            }
            callMessages?.let { mergeList.addAll(it) }

            // Sorting by descending time puts the newest message at index 0 whatever the source
            // query. mergeHistory relies on that for both the prefs value and the cursor.
            if (mergeList.isNotEmpty() && mergeList.size > 1) {
                // 按时间从新到旧排序
                mergeList.sortWith { o1: IMMessage, o2: IMMessage ->
                    o2.time.compareTo(o1.time)
                }
            }
            withContext(Dispatchers.Main) {
                mergeHistory(normalMessages, callMessages, mergeList)
            }
        }
    }

    private suspend fun mergeHistory(
        normal: List<IMMessage>?,
        call: List<IMMessage>?,
        list: ArrayList<IMMessage>
    ) {
        when {
            // More pages are offered when either filtered list has exactly 20 items. For example,
            // 7 custom and 15 avchat rows call loadMoreEnd(false).
            normal?.size == 20 -> adapter.loadMoreComplete()
            call?.size == 20 -> adapter.loadMoreComplete()
            else -> adapter.loadMoreEnd(false)
        }

        if (list.isEmpty()) return

        //保存最新一条消息的时间
        if (list[0].time > PrefsAccess.readLongB()) {
            PrefsAccess.prefs.setLong(list[0].time, decodeString("pexiwxcgeppclmwcqwkcxmqi"))
        }
        // With 35 merged rows, rows 0..19 are buffered and the cursor becomes row 20's time. With
        // 12 rows, all are buffered and the cursor becomes row 11's time.
        if (list.size > 20) {
            pendingMessages.addAll(list.subList(0, 20))
            lastMessageTime = list[20].time
        } else {
            pendingMessages.addAll(list)
            lastMessageTime = list[list.lastIndex].time
        }
        // 仅在fragment可见时添加数据
        if (isUserVisible) {
            adapter.addData(pendingMessages)
            pendingMessages.clear()
        }
    }
}
