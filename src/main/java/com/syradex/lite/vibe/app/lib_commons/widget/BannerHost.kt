/*
 * Hosts a Banner as its first child and keeps horizontal ViewPager2 ancestors from paging while
 * the banner is touched. On attach, it walks up the parents to collect horizontal ViewPager2s that
 * accept input, plus any ViewPager2Recyclerview. dispatchTouchEvent turns those pagers' input off
 * on down and move, and back on at up. Both are cleared on detach, so touch handling affects only
 * the pagers found at the last attach.
 */
package com.syradex.lite.vibe.app.lib_commons.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.youth.banner.Banner

class BannerHost(context: Context, attrs: AttributeSet?) : FrameLayoutWrapper(context, attrs) {
    /**
     * Only the first child counts; this is null when there are no children or the first child is
     * not a Banner.
     */
    private val banner: Banner?
        get() {
            if (childCount != 0) {
                val child = getChildAt(0)
                if (child is Banner) {
                    return child
                }
            }
            return null
        }

    private val viewPager2: ViewPager2?
        get() = banner?.viewPager2

    var viewPagers: List<ViewPager2> = emptyList()
    var recycler: ViewPager2Recyclerview? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // With no banner, no adapter or no items, events pass straight through and the outer
        // pagers keep their input.
        val viewPager = viewPager2 ?: return super.dispatchTouchEvent(event)
        val adapter = viewPager.adapter
        if (adapter == null || adapter.itemCount <= 0) {
            return super.dispatchTouchEvent(event)
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                viewPagers.forEach {
                    it.isUserInputEnabled = false
                }
                // Also asks the parent chain not to intercept the rest of this gesture.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                viewPagers.forEach {
                    it.isUserInputEnabled = true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                viewPagers.forEach {
                    it.isUserInputEnabled = false
                }
            }

            // When a ViewPager2Recyclerview ancestor was found, a cancelled gesture leaves the
            // pagers disabled until the next up.
            MotionEvent.ACTION_CANCEL -> {
                if (recycler == null) {
                    viewPagers.forEach {
                        it.isUserInputEnabled = true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        banner?.setIntercept(false)
        // Walk up the ancestors, collecting horizontal pagers that take user input
        val views = mutableListOf<ViewPager2>()
        var view: View? = parent as? View
        while (view != null) {
            // Pagers whose input is already disabled at attach time are left out, so this view
            // never re-enables them.
            if (view is ViewPager2 && view.isUserInputEnabled && view.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                views.add(view)
            }
            if (view is ViewPager2Recyclerview) {
                recycler = view
            }
            view = view.parent as? View
        }
        viewPagers = views
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPagers = emptyList()
        recycler = null
    }
}
