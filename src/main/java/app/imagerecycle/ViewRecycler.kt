/*
 * Tears down a view tree to release what its views hold. recycleViewTree collects the ViewGroups
 * in pre-order and hands weak references to them to RecycleTask, which calls detachChildren on
 * each unmarked group. detachChildren walks depth-first, resets leaf views and non-AdapterView
 * groups through recycleView, empties each group and tags it with R.id.fir. Subtrees tagged
 * R.id.l1s with Boolean true are skipped by every walk. recycleView does nothing unless
 * recycleMode resolves to 1.
 */
package app.imagerecycle

import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.jY
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle2.MemoryMonitor
import app.strings.ReviewConfig
import app.viewtasks.Logger2
import com.syradex.lite.vibe.app.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * 功能: 用于对于View树的视图变量回收处理问题
 **/
object ViewRecycler {

    /**
     * Each mode starts at -1, meaning not yet resolved. On first use, layoutRemoveMode becomes 1
     * and the others take padTop, padLeft or padRight of MemoryMonitor.appState, or 0 when that is
     * null. No method here resets them.
     */
    var layoutRemoveMode = -1
    var webViewMode = -1
    var animationCleanMode = -1
    var recycleMode = -1

    /**
     * Appends parent and then each nested ViewGroup in pre-order, so a group always precedes the
     * groups inside it; leaf views are not added. Example: a root holding a LinearLayout that
     * holds a FrameLayout yields [root, LinearLayout, FrameLayout].
     */
    fun collectViewGroups(parent: ViewGroup, list: ArrayList<View>) {
        // Only a Boolean true under R.id.l1s excludes the group and its whole subtree; any other
        // tag value is ignored.
        if (parent.getTag(R.id.l1s) != null) {
            val ignore = parent.getTag(R.id.l1s)
            if (ignore is Boolean && ignore) {
                return
            }
        }

        list.add(parent)
        var i = 0
        while (i < parent.childCount) {
            val child = parent.getChildAt(i) ?: throw IndexOutOfBoundsException()
            if (child is ViewGroup) {
                collectViewGroups(child, list)
            }
            i++
        }
    }

    /**
     * 对于 RecyclerView 进行数据清理
     * 1、清理 Adapter
     * 2、清理 RecyclerView.RecycledViewPool
     * 3、清理 其他 和RecyclerView相关的
     */
    fun clearRecyclerView(view: RecyclerView?, cleanAll: Boolean) {
        // Each step has its own try, so one failure still lets the later steps run. With cleanAll
        // false, only the adapter and the pooled views are dropped.
        if (view != null) {
            //清理 RecyclerView 的 Adapter
            try {
                if (view.adapter != null) {
                    view.setAdapter(null)
                }
            } catch (e: Throwable) {
                logError(e)
            }

            //清理 RecyclerView 的 Pool
            try {
                // Clears the scrap heap of every view-type bucket in the recycled view pool, so
                // the pool no longer references cached holders.
                val pool = view.recycledViewPool
                var i = 0
                while (i < pool.mScrap.size()) {
                    val sg = pool.mScrap.valueAt(i)
                    sg.mScrapHeap.clear()
                    i++
                }
            } catch (e: Throwable) {
                logError(e)
            }

            if (cleanAll) {
                try {
                    view.setRecyclerListener(null)
                } catch (e: Throwable) {
                    logError(e)
                }

                //清理 RecyclerView 的 ChildAttachStateChangeListeners
                try {
                    view.clearOnChildAttachStateChangeListeners()
                } catch (e: Throwable) {
                    logError(e)
                }

                //清理 RecyclerView 的 ScrollListeners
                try {
                    view.clearOnScrollListeners()
                } catch (e: Throwable) {
                    logError(e)
                }
            }
        }
    }

    /**
     * Counts non-ViewGroup descendants, recursing into child groups. It returns 0 for a non-group
     * argument, an excluded subtree or an empty group. Example: a group with a TextView and a
     * FrameLayout holding two ImageViews returns 1 + 2 = 3.
     */
    fun countLeafViews(view: View?): Int {
        if (view !is ViewGroup) return 0
        if (if (view.getTag(R.id.l1s) != null) view.getTag(R.id.l1s) as? Boolean ?: false else false) return 0

        var result = 0

        val views = ArrayList<View>(5)

        val viewGroup = view as ViewGroup?
        val count = viewGroup!!.childCount
        var i = 0
        while (i < count) {
            views.add(viewGroup.getChildAt(i))
            i++
        }


        for (v in views) {
            if (v is ViewGroup) {
                result += countLeafViews(v)
            } else {
                result++
            }
        }
        return result
    }

    /**
     * Collects the groups under view, builds a RecycleTask over weak references to them and runs
     * it. A null view, or one that is not a ViewGroup, does nothing.
     */
    fun recycleViewTree(n: String?, view: View?) {
        if (view == null) return
        // With delay fixed at 0, the task runs synchronously on the calling thread. The leaf count
        // and timing are only gathered when MemoryMonitor.isReady() is true.
        val delay = 0L
        val allNum = Ref.IntRef()
        allNum.element = 0
        val r = WeakReference<View?>(view)
        if (MemoryMonitor.isReady()) {
            allNum.element = countLeafViews(view)
        }
        val startTime = if (MemoryMonitor.isReady()) SystemClock.uptimeMillis() else 0L
        val viewInputs = ArrayList<View>()
        if (view is ViewGroup) {
            collectViewGroups(view, viewInputs)
        }
        if (!viewInputs.isEmpty()) {
            // For an Activity root, the root itself is left out, so it keeps its direct children
            // while every nested group is emptied. Leaf views sitting directly under the root are
            // not recycled.
            if (n == "Activity") {
                viewInputs.remove(view)
            }
            // Weak references let a group that is reclaimed before the task runs be skipped rather
            // than kept alive.
            val viewRefs = ArrayList<WeakReference<ViewGroup?>>(viewInputs.size)
            for (v in viewInputs) {
                viewRefs.add(WeakReference<ViewGroup?>(v as ViewGroup?))
            }
            val alertTime = Ref.LongRef()
            alertTime.element = 0
            if (MemoryMonitor.isReady()) {
                alertTime.element = SystemClock.uptimeMillis() - startTime
            }
            val runnable: Runnable = RecycleTask(viewRefs, alertTime, r, n, allNum)

            if (delay > 0) {
                (MemoryMonitor.handler.value)!!.postDelayed(runnable, delay)
            } else {
                runnable.run()
            }
        }
    }


    /**
     * Recycles g's subtree depth-first and returns how many leaf views were recycled.
     * Non-recursive mode only empties child groups, without recycling or counting their children.
     * Null or excluded groups return 0. Example: a TextView plus a group of two ImageViews gives
     * 3.
     */
    fun detachChildren(g: ViewGroup?, isRecursive: Boolean): Int {
        if (g == null) return 0
        if (if (g.getTag(R.id.l1s) != null) g.getTag(R.id.l1s) as? Boolean ?: false else false) return 0

        var removeNum = 0
        // 先对下级View进行操作,回收图片,文字等控件资源
        var index = 0
        while (index < g.childCount) {

            val child = g.getChildAt(index) ?: throw IndexOutOfBoundsException()
            if (child is ViewGroup) {
                if (isRecursive) {
                    //递归处理
                    removeNum += detachChildren(child, true)
                } else {
                    //去掉子图层
                    if (layoutRemoveMode == -1) {
                        // Resolved to 1 on first use, so the in-layout removal is chosen; it skips
                        // requesting a new layout and redraw.
                        layoutRemoveMode = 1
                    }

                    if (layoutRemoveMode == 1) {
                        child.removeAllViewsInLayout()
                    } else {
                        child.removeAllViews()
                    }
                }
            } else {
                //本级的View直接回收
                removeNum++
                recycleView(child)
                // R.id.fir marks a view as already recycled; RecycleTask reads it to skip groups
                // emptied by an earlier recursive pass.
                child.setTag(R.id.fir, true)
            }
            index++
        }

        // AdapterView groups are neither reset nor emptied, because AdapterView throws
        // UnsupportedOperationException from removeAllViews. Their children were still processed
        // above.
        try {
            //不是选项类型
            if (g !is AdapterView<*>) {
                //还原控件默认值
                recycleView(g)

                if (layoutRemoveMode == -1) {
                    layoutRemoveMode = 1
                }

                //去掉多层次View
                if (layoutRemoveMode == 1) {
                    g.removeAllViewsInLayout()
                } else {
                    g.removeAllViews()
                }
                g.setTag(R.id.fir, true)
            }
        } catch (e: Throwable) {
            logError(e)
        }
        return removeNum
    }

    /**
     * 释放此View上的资源
     */
    fun recycleView(view: View?) {
        // The first call caches the mode. When appState is null it becomes 0, and every later call
        // returns early.
        if (recycleMode == -1) {
            recycleMode = if (MemoryMonitor.appState != null) MemoryMonitor.appState!!.padTop else 0
        }
        if (recycleMode != 1) return

        if (view == null) return
        if (view is RecyclerView) {
            clearRecyclerView(view as RecyclerView?, false)
        }

        if (view.context == null) return

        if (view is RecyclerView) {
            //先清理 RecyclerView 的必备对象
            clearRecyclerView(view as RecyclerView?, false)
        }

        //清理 view 上的动画
        try {
            // Mode 1 posts jY(view, 2) to MemoryMonitor's handler with no delay; any other value
            // clears the animation at once.
            if (animationCleanMode == -1) {
                animationCleanMode = if (MemoryMonitor.appState != null) MemoryMonitor.appState!!.padLeft else 0
            }
            if (animationCleanMode == 1 && view.animation != null) {
                val timeout = 0
                (MemoryMonitor.handler.value)!!.postDelayed(jY(view, 2), timeout.toLong())
            } else if (view.animation != null) {
                view.clearAnimation()
            }
        } catch (e: Throwable) {
            logError(e)
        }

        //重置View的相关的监听器
        try {
            view.setOnClickListener(null)
        } catch (e: Throwable) {
            logError(e)
        }
        try {
            view.setOnCreateContextMenuListener(null)
        } catch (e: Throwable) {
            logError(e)
        }
        try {
            view.setOnFocusChangeListener(null)
        } catch (e: Throwable) {
            logError(e)
        }
        try {
            view.setOnKeyListener(null)
        } catch (e: Throwable) {
            logError(e)
        }
        try {
            view.setOnLongClickListener(null)
        } catch (e: Throwable) {
            logError(e)
        }
        try {
            view.setOnTouchListener(null)
        } catch (e: Throwable) {
            logError(e)
        }

        //Background
        if (view.background != null) {
            // The ObjectRef lets DetachRecycleListener post the same Logger2 runnable later. An
            // attached view gets it after leaving its window; a detached view runs it right away.
            val runnableRef = Ref.ObjectRef<Runnable>()
            runnableRef.element = Logger2(view, 2)
            if (view.isAttachedToWindow) {
                view.addOnAttachStateChangeListener(DetachRecycleListener(view, runnableRef))
            } else {
                runnableRef.element.run()
            }
        }

        //ImageView
        if (view is ImageView) {
            // The drawable's callback is cleared first, so the drawable stops referencing the view
            // before the view drops the drawable.
            try {
                val d = view.drawable
                if (d != null) {
                    d.callback = null
                }
                view.setImageDrawable(null)
            } catch (e: Throwable) {
                logError(e)
            }
        }


        if (view is TextView) {
            try {
                val drawables = view.compoundDrawables
                for (d in drawables) {
                    if (d != null) {
                        d.callback = null
                    }
                }
                view.setCompoundDrawables(null, null, null, null)
                view.setOnEditorActionListener(null)
                view.setKeyListener(null)
                view.movementMethod = null

                // EditText also loses its hint and its mListeners entries through
                // clearTextListeners.
                if (view is EditText) {
                    clearTextListeners(view)
                }
            } catch (e: Throwable) {
                logError(e)
            }
        }

        //ProgressBar
        if (view is ProgressBar) {
            // The view drops the drawable before the drawable's callback is cleared. The progress
            // and indeterminate drawables sit in separate tries, so one failure does not skip the
            // other.
            try {
                val d = view.progressDrawable
                if (d != null) {
                    view.progressDrawable = null
                    d.callback = null
                }
            } catch (e: Throwable) {
                logError(e)
            }
            try {
                val d = view.indeterminateDrawable
                if (d != null) {
                    view.indeterminateDrawable = null
                    d.callback = null
                }
            } catch (e: Throwable) {
                logError(e)
            }
        }

        //ListView
        if (view is ListView) {
            try {
                val d = view.selector
                d?.callback = null
            } catch (e: Throwable) {
                logError(e)
            }
            try {
                if (view.adapter != null) {
                    view.adapter = null
                }
            } catch (e: Throwable) {
                logError(e)
            }
            try {
                view.setOnScrollListener(null)
            } catch (e: Throwable) {
                logError(e)
            }
            try {
                view.onItemClickListener = null
            } catch (e: Throwable) {
                logError(e)
            }
            try {
                view.onItemLongClickListener = null
            } catch (e: Throwable) {
                logError(e)
            }
            try {
                view.onItemSelectedListener = null
            } catch (e: Throwable) {
                logError(e)
            }
        }

        // The full cleanup also removes the recycler, child attach and scroll listeners, on top of
        // the adapter and pool cleared earlier.
        if (view is RecyclerView) {
            clearRecyclerView(view as RecyclerView?, true)
        }

        if (view is FrameLayout) {
            try {
                val d = view.foreground
                if (d != null) {
                    d.callback = null
                    view.foreground = null
                }
            } catch (e: Throwable) {
                logError(e)
            }
        }

        if (view is LinearLayout) {
            try {
                val d = view.dividerDrawable
                if (d != null) {
                    d.callback = null
                    view.dividerDrawable = null
                }
            } catch (e: Throwable) {
                logError(e)
            }
        }

        if (view is ConstraintLayout) {
            try {
                view.setOnConstraintsChanged(null)
            } catch (e: Throwable) {
                logError(e)
            }
        }

        if (view is WebView) {
            // Modes 1 and 2 both replace the content, stop loading, remove the WebView from its
            // parent, free memory and destroy it. Only mode 2 also clears the cache and history.
            if (webViewCleanMode > 0) {
                try {
                    if (MemoryMonitor.isReady()) {
                        Log.d(decodeTag("VipiewiZmi{Yxmpw"), "recycleWebview:$view")
                    }
                    if (webViewCleanMode == 2) {
                        view.clearCache(false)
                    }
                    view.loadDataWithBaseURL(
                        null,
                        ReviewConfig.decode(""),
                        ReviewConfig.decode("xi|x3lxqp"),
                        ReviewConfig.decode("yxj1<"),
                        null
                    )
                    view.stopLoading()
                    val viewGroup = view.parent as ViewGroup?
                    if (viewGroup != null) viewGroup.removeView(view)
                    view.removeAllViews()
                    view.freeMemory()
                    if (webViewCleanMode == 2) {
                        view.clearHistory()
                    }
                    view.destroy()
                } catch (e: Throwable) {
                    logError(e)
                }
            }
        }
    }
    fun logError(throwable: Throwable) {
        Log.e(
            ReviewConfig.decode("VipiewiZmi{Yxmpw"),
            ReviewConfig.decode("ivvsv"),
            throwable
        )
    }

    val webViewCleanMode: Int
        get() {
            if (webViewMode == -1) {
                webViewMode =
                    if (MemoryMonitor.appState != null) MemoryMonitor.appState!!.padRight else 0
            }
            return webViewMode
        }

    /**
     * Blanks the hint, then clears the list held in TextView's private mListeners field by
     * reflection. If the field cannot be found or read, the error is logged and nothing more
     * happens.
     */
    fun clearTextListeners(view: TextView?) {
        if (view == null) return
        try {
            view.hint = ""
            val getS =
                TextView::class.java.getDeclaredField("mListeners")
            getS.isAccessible = true
            val getF = getS[view]
            if (getF is ArrayList<*>) {
                getF.clear()
            }
        } catch (throwable: Throwable) {
            logError(throwable)
        }
    }

    /**
     * 对可打印 ASCII 字符做循环移位,还原日志标签
     */
    internal fun decodeTag(encoded: String): String {
        // Shifts each character code in 33..127 down by 4, wrapping within a cycle of 94 codes
        // that starts at 33; other characters are unchanged. Example: 'A' (65) gives 65 - 37 = 28,
        // then 28 + 33 = 61, which is '='. '!' (33) gives -4, which wraps to 90 and then to 123,
        // which is '{'.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            if (c <= 127 && c >= 33) {
                c -= 37
                var r = c % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted
                // back into 0..93.
                if (r < 0) {
                    r += 94
                }
                c = r + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }
}
