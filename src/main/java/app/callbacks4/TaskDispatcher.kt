/*
 * Runs one of several deferred actions, chosen by the integer kind, against a target and payload
 * that it casts to the types that kind expects. The branches share no state. They stop a fetch
 * worker and complete its future, forward to static helpers, open a link, release an idle sound
 * pool, fill and start a marquee, append a chat message, run JavaScript in a web view, or run a
 * wrapped task. A target or payload of the wrong type makes run throw ClassCastException.
 */
package app.callbacks4

import android.media.SoundPool
import androidx.concurrent.futures.CallbackToFutureAdapter
import chat.ConversationHost
import codec.StringCodec
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.offline.DownloadHelper
import app.tasks.TaskManager
import events.ListenerArgs
import links.SessionCounter
import marquee.MarqueeState
import logging.Logger
import app.activity.SoundManager
import message.ChatMessage
import room.MarqueeBinder
import app.purchase.LogBridge

/**
 * Callers must pair each kind with the target and payload types its branch casts to, because the
 * fields themselves are untyped.
 */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val task = target as FetchTask
                @Suppress("UNCHECKED_CAST")
                val future = payload as CallbackToFutureAdapter.Completer<Any?>

                val workerRef = task.workerThread
                // The future is completed only on this path, after a worker thread exists and has
                // been told to quit.
                if (workerRef != null) {
                    val executor = task.executor
                    if (executor is CameraExecutor) {
                        // The isShutdown check and the shutdown call run under the executor's
                        // lock, so other code holding that lock cannot interleave between them.
                        synchronized(executor.lock) {
                            val threadPool = executor.executor
                            if (!threadPool.isShutdown) {
                                threadPool.shutdown()
                            }
                        }
                    }

                    // The worker is quit only after its pool stops accepting tasks, and set(null)
                    // then completes the future with no value.
                    workerRef.quit()

                    future.set(null)
                }
            }
            1 -> {
                val disp = target as AudioRendererEventListener.EventDispatcher
                val msg = payload as String
                AudioRendererEventListener.EventDispatcher.cN(disp, msg)
            }
            2 -> {
                val caller = target as DownloadHelper
                val callback = payload as DownloadHelper.Callback
                DownloadHelper.cN(caller, callback)
            }
            3 -> {
                val tuple = target as ListenerArgs
                val body = payload as SessionCounter

                // A key that is not a String throws here, before anything is logged.
                val linkValue = tuple.key as String
                Logger.info(StringCodec.decode("NwFvmhkiGeppfego"), StringCodec.decode("stirYvpA") + linkValue)

                val controller = body.appService
                val host = body.hostActivity
                // With no app service the link is still logged but not opened.
                if (controller != null) {
                    controller.openLink(host, linkValue)
                }
            }
            4 -> {
                val snd = target as SoundManager
                val pool = payload as SoundPool

                // The pool may be released only when no active sound still uses it
                val canFreePool = if (!snd.pools.containsKey(pool)) {
                    return
                } else {
                    snd.sounds.values.none {
                        it.pool == pool && SoundManager.isActive(it)
                    }
                }

                Logger.warn(
                    StringCodec.decode("WsyrhTsspQerekiv"),
                    StringCodec.decode("mwTsspMhpi tsspA") + pool.hashCode() + StringCodec.decode("0 mhpiA") + canFreePool
                )

                if (canFreePool) {
                    Logger.debug(
                        StringCodec.decode("WsyrhTsspQerekiv"),
                        StringCodec.decode("gviexiRi{Tssp WsyrhTssp tsspA") + pool.hashCode() + StringCodec.decode(" vig}gpiTssp")
                    )

                    snd.releasePool(pool)
                }
            }
            5 -> {
                val model = target as MarqueeState?
                val view = payload as MarqueeBinder

                if (model != null) {
                    // Without a non-empty admin entry, the user's nickname is shown instead
                    val lead = if (model.adminList == null || model.adminList!!.none { it.isNotEmpty() }) {
                        listOf(model.giftHolder?.userInfo?.nickName ?: "")
                    } else {
                        model.adminList!!
                    }

                    val mq = view.marqueeView

                    if (mq != null) {
                        val rest = model.blockedList

                        val primaryUser = model.giftHolder?.userInfo

                        // Entries are appended, not replaced, so repeated runs for the same
                        // marquee accumulate items.
                        mq.items.addAll(lead)
                        mq.secondaryItems.addAll(rest)

                        if (primaryUser != null) {
                            mq.infoList.add(primaryUser)
                        }

                        val active = mq.started

                        // The started flag means the animator starts at most once per marquee, and
                        // later runs only add items.
                        if (!active.get()) {
                            active.set(true)
                            val anim = mq.animator

                            if (anim != null) {
                                anim.start()
                            }
                        }
                    }
                }
            }
            6 -> {
                val hostActivity = target as ConversationHost
                val updatedMessage = payload as ChatMessage

                hostActivity.messageData.add(updatedMessage)
            }
            7 -> {
                val host = target as LogBridge
                val js = payload as String

                // The script's result is discarded because no callback is passed.
                host.webView.evaluateJavascript(js, null)
            }
            else -> {
                // Any kind outside 0 to 7, including negative values, lands here.
                val handler = target as TaskManager
                val task = payload as Runnable

                try {
                    task.run()
                } catch (e: Throwable) {
                    handler.notifyUncaught(Thread.currentThread(), e)
                }
            }
        }
    }
}
