/*
 * Empties the collected groups that are still alive and not yet marked, then logs how many leaf
 * views were removed and the total time spent. ViewRecycler.recycleViewTree builds it and fills
 * the shared counters beforehand: elapsedMs holds the time spent collecting and totalCount the
 * leaf count. Both stay 0 when MemoryMonitor is not ready.
 */
package app.imagerecycle

import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.syradex.lite.vibe.app.R
import app.lifecycle2.MemoryMonitor
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * 回收收集到的 ViewGroup,并输出回收数量与耗时
 **/
class RecycleTask(    val viewRefs: ArrayList<WeakReference<ViewGroup?>>, // reference to the original tree
                      val elapsedMs: Ref.LongRef,
                      val rootRef: WeakReference<View?>,
                      val tag: String?,
                      val totalCount: Ref.IntRef) : Runnable {

    /**
     * Fixed to true, so detachChildren recurses into every nested group.
     */
    val recursive = true

    override fun run() {

        val start = SystemClock.uptimeMillis()
        val list = ArrayList<ViewGroup?>()
        // Groups already reclaimed by the garbage collector are dropped, so only live ones are
        // processed.
        for (ref in viewRefs) {
            val group = ref.get()
            if (group != null) list.add(group)
        }

        var removeNum = 0
        if (list.size > 0) {
            val size = list.size
            var remaining = 0
            for (g in list) {
                // The list is in pre-order and the recursive pass tags every group it empties with
                // R.id.fir. So once a parent is processed, its nested groups later in the list are
                // skipped. Example: for [root, A, B] with A inside root, only root is processed.
                if (g?.getTag(R.id.fir) == null) {
                    removeNum += ViewRecycler.detachChildren(g, recursive)
                    remaining++
                }
            }

            if (MemoryMonitor.isReady()) {

                Log.d(ViewRecycler.decodeTag("VipiewiZmi{Yxmpw"), "views:$size, cost times:$remaining")
            }
        }

        // Adds the collection time measured before the task was built, so the logged cost covers
        // both phases.
        val costTime = (SystemClock.uptimeMillis() - start) + elapsedMs.element
        if (MemoryMonitor.isReady()) {
            if (rootRef.get() != null) {

                Log.i(
                    ViewRecycler.decodeTag("VipiewiZmi{Yxmpw"),
                    tag + " remove result:" + removeNum + ", allNum:" + totalCount.element + ", from:" + rootRef.get() + "! cost Time:" + costTime
                )
            } else {

                Log.i(
                    ViewRecycler.decodeTag("VipiewiZmi{Yxmpw"),
                    tag + " remove result:" + removeNum + ", allNum:" + totalCount.element + ", from:" + rootRef + "! cost Time:" + costTime
                )
            }
        } else {

            Log.i(ViewRecycler.decodeTag("VipiewiZmi{Yxmpw"),
                tag + " remove result:" + removeNum + "! cost Time:" + costTime
            )
        }
    }
}
