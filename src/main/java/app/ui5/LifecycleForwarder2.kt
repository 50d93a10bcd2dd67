/*
 * A link in a chain of lifecycle listeners. Each callback records page state (activity, fragment,
 * root view, call record) and then forwards to next. createResult connects the links: the next
 * link reports events back through setCallback, and events sent downstream go to nextEventSink.
 * onAttachFragment or onAttachDialog must come before onInit and onFinish, which throw while
 * activity is null; onViewAttached throws on a null view. Subclasses decide through shouldConsume
 * which events stop at this link.
 */
package app.ui5

import android.content.Intent
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.widget.DB
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import logging.Logger
import app.callstate.CallRecord
import app.events.EventCallback
import app.events.EventCallbackB
import app.events.EventCallbackG
import app.events.LifecycleListener
import app.events.ResultProvider
import app.strings.ReviewConfig
import unnamed.TextAppender

abstract class LifecycleForwarder2<T> : LifecycleListener<T>, ResultProvider<T>, EventCallbackG, EventCallbackB, EventCallback {
    /**
     * Set only by createResult; while it is null, every callback stops at this link.
     */
    var next: LifecycleListener<T?>? = null

    // Each printable ASCII character is rotated back to recover the text
    open val tag: String = run {
        val chars = CharArray(18)
        for (i in 0 until 18) {
            var code = "GsqtsrirxPmjiG}gpi"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        String(chars)
    }
    /**
     * The downstream event target, set by createResult when the next link implements
     * EventCallbackB.
     */
    var nextEventSink: EventCallbackB? = null
    /**
     * The upstream event target, set through setCallback, typically by the previous link's
     * createResult.
     */
    var eventSink: EventCallback? = null
    var data: T? = null

    /** The page's call record as onOpenPage/onClosePage hand it on (data holds it too, as T). */
    @JvmField
    var callRecord: CallRecord? = null
    var rootView: View? = null
    var fragment: Fragment? = null
    var activity: FragmentActivity? = null

    /**
     * In that case the throw also means the rest of the chain is never initialised.
     */
    override fun onInit() {
        if (activity != null) {
            next?.onInit()
            return
        }
        throw Exception(run {
            val chars = CharArray(39)
            for (i in 0 until 39) {
                var code = "egxmzmx} mw rypp 0 tpiewi mrmx egxmzmx}"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            String(chars)
        })
    }

    @CallSuper
    final override fun onAttachFragment(parent: Fragment) {
        // parent.activity is null when the fragment is not attached, and a later onInit or
        // onFinish would then throw.
        this.activity = parent.activity
        this.fragment = parent
        next?.onAttachFragment(parent)
    }

    @CallSuper
    final override fun onAttachDialog(dialog: FragmentActivity?) {
        this.activity = dialog
        next?.onAttachDialog(dialog)
    }

    @CallSuper
    override fun onCreateView() {
        next?.onCreateView()
    }

    @CallSuper
    override fun onFinish() {
        if (activity != null) {
            next?.onFinish()
            return
        }
        throw Exception(run {
            val chars = CharArray(39)
            for (i in 0 until 39) {
                var code = "egxmzmx} mw rypp 0 tpiewi mrmx egxmzmx}"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            String(chars)
        })
    }

    @CallSuper
    override fun onPause() {
        next?.onPause()
    }


    @CallSuper
    final override fun onViewAttached(view: View?) {
        // rootView is assigned before the null check, so a null view clears it before the
        // exception is thrown.
        this.rootView = view
        if (view != null) {
            next?.onViewAttached(view)
            return
        }
        throw Exception(run {
            val chars = CharArray(39)
            for (i in 0 until 39) {
                var code = "vssxZmi{ mw rypp 0 tpiewi mrmx vssxZmi{"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            String(chars)
        })
    }

    @CallSuper
    override fun onReady() {
        next?.onReady()
    }


    @CallSuper
    override fun onResume() {
        next?.onResume()
    }

    @CallSuper
    override fun onStart() {
        next?.onStart()
    }

    @CallSuper
    override fun onStop() {
        next?.onStop()
    }

    @CallSuper
    override fun onDestroy() {
        next?.onDestroy()
    }

    @CallSuper
    final override fun onOpenPage(cRecord: CallRecord?) {
        this.data = cRecord as T?
        this.callRecord = cRecord
        next?.onOpenPage(cRecord)
    }


    @CallSuper
    override fun onClosePage(cRecord: CallRecord?) {
        // Closing overwrites both fields, so after close they hold the closing record rather than
        // the opening one.
        this.data = cRecord as T?
        this.callRecord = cRecord
        next?.onClosePage(cRecord)
    }

    override fun onPermissionResult(requestCode: Int, permissions: Array<out String?>?, grantResults: IntArray) {
        next?.onPermissionResult(requestCode, permissions, grantResults)
    }

    @CallSuper
    final override fun onNewIntent(param: Intent?) {
        next?.onNewIntent(param)
    }

    @CallSuper
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        next?.onActivityResult(requestCode, resultCode, data)
    }

    @CallSuper
    override fun onBackPressed() {
        next?.onBackPressed()
    }


    final override fun setCallback(callback: EventCallback) {
        eventSink = callback
    }

    final override fun dispatchEvent(scope: String, event: String, data: Any?) {
        // A consumed event is dropped only when its scope is not "all". For example, shouldConsume
        // returning true for scope "room" drops the event, while for scope "all" shouldConsume
        // still runs and the event is forwarded anyway.
        if (shouldConsume(scope, event, data) && scope != "all") {
            return
        }
        eventSink?.dispatchEvent(scope, event, data)
    }


    final override fun dispatchEventB(scope: String, event: String, data: Any?) {
        if (shouldConsume(scope, event, data) && scope != "all") {
            return
        }
        nextEventSink?.dispatchEventB(
            scope,
            event, data
        )
    }

    /**
     * The event goes downstream to the next link first, then upstream to eventSink, using the same
     * consumption rule.
     */
    final override fun notifyEvent(scope: String, event: String, data: Any?) {
        if (shouldConsume(scope, event, data) && scope != "all") {
            return
        }
        nextEventSink?.dispatchEventB(
            scope,
            event, data
        )
        eventSink?.dispatchEvent(scope, event, data)
    }


    /**
     * Returns this so links can be chained. After linking, events the next link sends upstream
     * pass through this link's dispatchEvent and its shouldConsume, and events sent downstream
     * pass through the next link's dispatchEventB.
     */
    final override fun <B> createResult(
        next: LifecycleListener<B?>,
    ): LifecycleForwarder2<T> {
        // 1. 检查并设置“结果回调”关系
        if (next is ResultProvider<*>) {
            (next as ResultProvider<T?>).setCallback(this)
        }
        // 2. 检查并设置“事件数据流”关系
        if (next is EventCallbackB) {
            this.nextEventSink = next
        }
        // 3. 设置生命周期链条
        this.next = next as LifecycleListener<T?>
        return this
    }


    /**
     * For the "payProductList" event, the data is replaced in the message by a decodeString result
     * instead of being appended.
     */
    fun logEvent(scope: String, eventName: String, data: Any?) {
        val builder = StringBuilder()
        TextAppender.appendParts("mwMrxivgitxGsqqerh gqh > ", builder, scope, " 0 oi} > ", eventName)
        val message = builder.append(ReviewConfig.decodeString(" 0 zepyi > "))
            .append(if (eventName == "payProductList") ReviewConfig.decodeString("") else data)
            .toString()
        Logger.info(tag, message)
    }

    /**
     * Returning true stops the event at this link unless its scope is "all".
     */
    abstract fun shouldConsume(scope: String, eventName: String, data: Any?): Boolean
    abstract fun getType(): Int
}
