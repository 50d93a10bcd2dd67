/*
 * Waits for the target view to leave its window, then posts the runnable held in the shared
 * reference to that view and unregisters itself, so it fires once.
 */
package app.imagerecycle

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * View 从窗口分离时投递执行回收任务,并移除自身监听
 */
class DetachRecycleListener(val target: View, val runnableRef: Ref.ObjectRef<Runnable>): View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        target.post(runnableRef.element)
        target.removeOnAttachStateChangeListener(this)
    }
}
