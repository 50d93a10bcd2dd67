/*
 * Routes a click by the kind code fixed at construction, casting target to that kind's type. Kind
 * 0 counts quick taps and fires an action once enough arrive; kind 1 calls a widget method under
 * ErrorGuard; kind 2 launches a video match; kind 3 cancels a dialog; kind 4 collects selected
 * profile items and asks for confirmation; any other kind forwards to a text message holder.
 */
package app.account

import android.app.Dialog
import android.view.View
import app.account.view.AboutActivity
import app.chat.viewholder.TextMessageHolder
import app.diag.MatchType
import app.guide.ResourceHolder
import app.profile.ContentSubmitHandler
import app.profile.ProfileEditFragment
import app.bonus2.RecoVideoViewHolder
import com.syradex.lite.vibe.app.R
import app.activation.CoroutineHelper
import guard.ErrorGuard

class ItemClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Counts taps within the interval and fires the action once enough taps arrive
                val trigger = (target as AboutActivity).viewModel.lazyTrigger
                val triggered = trigger.triggered
                val action = trigger.action
                // Once triggered, every later tap runs the action at once without counting.
                if (triggered) {
                    action.invoke()
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    val lastClickTime = trigger.lastClickTime
                    // A gap longer than interval only resets, and that tap is not counted. With
                    // interval 500 and requiredClicks 3, taps at t, t+200 and t+400 fire on the
                    // third; a tap 600 after the last one just resets.
                    if (lastClickTime != 0L && currentTimeMillis - lastClickTime > trigger.interval) {
                        trigger.clickCount = 0
                        trigger.lastClickTime = 0L
                    } else {
                        trigger.lastClickTime = currentTimeMillis
                        val count = ++trigger.clickCount
                        val requiredClicks = trigger.requiredClicks
                        // Reports taps still needed, for example 2 after the first of 3, and 0 on
                        // the firing tap.
                        trigger.onRemainingChanged?.invoke(requiredClicks - count)
                        if (trigger.clickCount >= requiredClicks) {
                            action.invoke()
                            trigger.clickCount = 0
                            trigger.triggered = true
                        }
                    }
                }
            }

            1 -> {
                val widget = target as com.facebook.login.widget.g
                // Skipped entirely once this class is in crashingObjects. Any Throwable goes to
                // ErrorGuard instead of propagating.
                if (!ErrorGuard.crashingObjects.contains(com.facebook.login.widget.g::class.java)) {
                    try {
                        widget.u()
                    } catch (e: Throwable) {
                        ErrorGuard.handleThrowable(com.facebook.login.widget.g::class.java, e)
                    }
                }
            }

            2 -> {
                val ta = target as RecoVideoViewHolder
                CoroutineHelper.launchWithContext(ta.hostActivity, ta.getVideoUid(), MatchType.Video)
            }

            3 -> (target as Dialog).cancel()

            4 -> {
                val it = (target as ProfileEditFragment)
                val arrayId = arrayListOf<String>()
                val arrayRv = arrayListOf<String>()
                // arrayRv collects selected items with reviewStatus "1"; such an item with a null
                // itemId adds an empty string there while arrayId skips it.
                it.contentAdapter.items.forEach {
                    if (it.isSelect) {
                        if (it.itemId != null) {
                            arrayId.add(it.itemId!!)
                        }
                        if (it.reviewStatus == "1") {
                            arrayRv.add(it.itemId ?: String(CharArray(0)))
                        }
                    }
                }
                // No dialog appears when no selected item has an itemId or the fragment has no
                // context; ContentSubmitHandler receives both lists.
                if (arrayId.isNotEmpty()) {
                    it.context?.showConfirmDialog(
                        content = ResourceHolder.ChatTextStyler.getStringById(R.string.sdb),
                        cancelListener = null,
                        okListener = ContentSubmitHandler(it, arrayRv, arrayId)
                    )
                }
            }

            else -> (target as TextMessageHolder).onItemClick()
        }
    }

}
