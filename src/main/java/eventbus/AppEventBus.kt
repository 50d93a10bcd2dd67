package eventbus

import app.ui5.TaggedValue

/**
 * The app's event bus for callers that reach it as an object, statically or through [instance]:
 * each call goes to [EventBus], over greenrobot's served bus, so a posted event reaches the
 * subscribers of every registered object.
 */
object AppEventBus {
    @JvmField
    val instance: AppEventBus = this

    @JvmStatic
    fun post(event: Any) = EventBus.post(event)

    /** Posts [code] with its [value] as a [TaggedValue]. */
    @JvmStatic
    fun post(code: Int, value: Any?) = EventBus.postEvent(TaggedValue(code, value))

    @JvmStatic
    fun postEvent(event: Any) = EventBus.post(event)

    @JvmStatic
    fun postEvent(code: Int, value: Any?) = post(code, value)

    @JvmStatic
    fun dispatch(code: Int, value: Any?) = post(code, value)

    @JvmStatic
    fun notifyEvent(code: Int, value: Any?) = post(code, value)

    @JvmStatic
    fun send(event: Any) = EventBus.post(event)

    @JvmStatic
    fun postSticky(event: Any) = EventBus.postSticky(event)

    @JvmStatic
    fun postStickyC(event: Any) = EventBus.postSticky(event)

    /** Registers [subscriber] when its class is marked [Subscribable]. */
    @JvmStatic
    fun registerIfAnnotated(subscriber: Any) = EventBus.instance.registerIfAnnotated(subscriber)

    /** Unregisters [subscriber] when it is registered. */
    @JvmStatic
    fun postIfRegistered(subscriber: Any) = EventBus.instance.postIfRegistered(subscriber)
}
