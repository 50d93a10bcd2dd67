/*
 * Registers a new instance as both a layout-change and a scroll listener on the RecyclerView.
 * After that, every height change scrolls to the adapter's bottom data position. The scroll runs
 * at once when the view is laid out with no pending layout; otherwise it is posted, replacing any
 * earlier post. The first drag sets isUserScrolled, cancels a pending scroll and detaches both
 * listeners, so the fixer stops for good. fix keeps no reference, so the view's listener lists are
 * what hold the instance.
 */
package com.netease.nim.uikit.business.session.module.list

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.strings.ReviewConfig
import app.text.ViewLogHelper
import unnamed.GlideOptionsFactory
import unnamed.LogJoiner

/**
 * Keeps the message list scrolled to the bottom while its height changes,
 * until the user starts dragging it.
 */
class MessageListRecyclerViewLayoutScrollFixer(
    private val adapter: MsgAdapter,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener(), View.OnLayoutChangeListener {

    private var isUserScrolled = false
    /**
     * Zero means no height has been seen yet, so the first layout only records a height and never
     * scrolls.
     */
    private var lastHeight = 0
    /**
     * isUserScrolled is checked again when the runnable runs, because a drag may happen after it
     * was posted.
     */
    private val scrollToBottomRunnable = Runnable {
        if (!isUserScrolled) {
            try {
                val bottomDataPosition = adapter.bottomDataPosition
                Logger.d(
                    ReviewConfig.decode("QiwwekiPmwxVig}gpivZmi{"),
                    ReviewConfig.decode("wgvsppXsFsxxsq ") + bottomDataPosition
                )
                // -1 means there is no bottom data position, so no scroll happens.
                if (bottomDataPosition != -1) {
                    recyclerView.scrollToPosition(bottomDataPosition)
                }
            } catch (e: Exception) {
                val tag = ReviewConfig.decode("QiwwekiPmwxVig}gpivZmi{")
                GlideOptionsFactory.logWithError("wgvsppXsFsxxsq jempyvi ", StringBuilder(), e, tag)
            }
        }
    }

    init {
        releaseListener()
        recyclerView.addOnLayoutChangeListener(this)
        recyclerView.addOnScrollListener(this)
    }

    private fun releaseListener() {
        recyclerView.removeOnLayoutChangeListener(this)
        recyclerView.removeOnScrollListener(this)
    }

    private fun scrollToBottom() {
        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
            scrollToBottomRunnable.run()
        } else {
            // Removing a pending post first keeps at most one scroll queued, however many layout
            // changes arrive before it runs.
            recyclerView.removeCallbacks(scrollToBottomRunnable)
            recyclerView.post(scrollToBottomRunnable)
        }
    }

    override fun onLayoutChange(
        view: View,
        l: Int,
        top: Int,
        r: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val newHeight = bottom - top
        val tag = ReviewConfig.decode("QiwwekiPmwxVig}gpivZmi{")
        ViewLogHelper.appendBoolAndLog(
            StringBuilder().append(ReviewConfig.decode("srPe}syxGlerki ")).append(newHeight).append(' ')
                .append(lastHeight).append(' '),
            isUserScrolled,
            Logger,
            tag
        )
        // For example, lastHeight 1200 and newHeight 800 triggers a scroll, while lastHeight 0
        // only records 800.
        if (lastHeight != newHeight && !isUserScrolled && 0 != lastHeight) {
            scrollToBottom()
        }
        // Updated on every call, even when no scroll happens, so the next change is compared with
        // the latest height.
        lastHeight = newHeight
    }

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        val tag = ReviewConfig.decode("QiwwekiPmwxVig}gpivZmi{")
        LogJoiner.logWithInt("srWgvsppWxexiGlerkih ", StringBuilder(), newState, Logger, tag)
        // 1 is RecyclerView.SCROLL_STATE_DRAGGING. Settling or programmatic scrolls leave the
        // fixer active.
        if (newState == 1) {
            isUserScrolled = true
            rv.removeCallbacks(scrollToBottomRunnable)
            releaseListener()
        }
    }

    companion object {
        private const val TAG = "MessageListRecyclerView"

        @JvmStatic
        fun fix(adapter: MsgAdapter, view: RecyclerView) {
            MessageListRecyclerViewLayoutScrollFixer(adapter, view)
        }
    }
}
