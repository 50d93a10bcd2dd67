/*
 * This ImageView version mirrors the view half of MonitorImageView, without any size checks. It
 * keeps one lazily created IdleDrawableWatcher, registers it as an idle handler while the view is
 * attached and the watcher is active, and records each new image or background on it. It then runs
 * the follow-up task on the main thread, either directly or through GarveFenHelper when called
 * from another thread.
 */
package com.syradex.lib.gartatia.largeimagemonitor

import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import coroutine.RunnableCoroutine
import app.dispatch2.TaskRunner2
import app.offline.GarveFenHelper
import app.dispatch3.SwitchRunnable
import java.lang.ref.WeakReference

/**
 * Only subclasses create instances, with a null context passed to ImageView.
 */
open class MonitorImageViewNormal
protected constructor() : ImageView(null) {

	var watcher: IdleDrawableWatcher? = null

		private set

	// Removing before adding leaves a single idle-handler registration across repeated attaches;
	// errors are ignored.
	final override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		watcher = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also {
			if (it.active) {
				try {
					val queue = Looper.myQueue()
					queue.removeIdleHandler(it)
					queue.addIdleHandler(it)
				} catch (e: Exception) {
				}
			}
		}
	}

	final override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		watcher = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also {
			if (it.active) {
				try {
					val queue = Looper.myQueue()
					queue.removeIdleHandler(it)
				} catch (e: Exception) {
				}
			}
		}
	}

	override fun setBackgroundDrawable(drawable: Drawable?) {
		super.setBackgroundDrawable(drawable)
		val current = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also {
			it.background = drawable
		}
		watcher = current
		val task = TaskRunner2(current, 4)

		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run()
		} else {
			GarveFenHelper.launchOnMain(RunnableCoroutine(task, null) as suspend utils.TaskScope.() -> Unit)
		}
	}

	// The id is stored first, since super routes the loaded drawable into setBackgroundDrawable
	// above.
	override fun setBackgroundResource(resid: Int) {
		watcher = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also { it.backgroundRes = resid }
		super.setBackgroundResource(resid)
	}

	// The drawable is applied, then recorded, and SwitchRunnable runs on the main thread.
	override fun setImageDrawable(drawableL: Drawable?) {
		super.setImageDrawable(drawableL)
		val current = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also {it.imageDrawable = drawableL}
		watcher = current
		val task = SwitchRunnable(current, 7)

		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run()
		} else {
			GarveFenHelper.launchOnMain(RunnableCoroutine(task, null) as suspend utils.TaskScope.() -> Unit)
		}
	}

	override fun setImageResource(resid: Int) {
		watcher = (watcher ?: IdleDrawableWatcher(WeakReference(this))).also {it.imageRes = resid}
		super.setImageResource(resid)

	}

}
