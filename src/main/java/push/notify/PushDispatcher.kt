/*
 * Receives server pushes for a topic through the RequestClient callback, decodes each payload as a
 * Wire message chosen by its key, and hands it to the listener list for that key. Each EventHub
 * filters the message with transformIn, skips offsets already in its cache, then emits the result
 * of transformOut. Hubs must be added to the shared lists for a decoded push to reach them.
 */
package push.notify

import android.util.Log
import app.flow.EventHub
import gift.GiftNotification
import app.publish.Notify
import app.rpc.RequestClient
import app.strings.ReviewConfig
import com.syradex.lib.ralratia.RalraTia
import com.squareup.wire.Message

/**
 * 推送分发器，接收服务器推送并转发给订阅的 EventHub
 */
internal object PushDispatcher {

    /** api.hiiu.Notify 监听器列表 */
    val hiiuListeners = ArrayList<EventHub<*, *, *>>()
    /** pbrevenue.Notify 监听器列表 */
    val pbrevenueListeners = ArrayList<EventHub<*, *, *>>()

    /**
     * 订阅指定主题，收到推送后按 key 解码并分发给对应的 EventHub
     */
    fun subscribe(topic: String) {
        // If no RequestClient instance resolves, the ?. call skips registration and the topic is
        // never handled.
        RalraTia.RalraTiaCompanion
            .resolveInstance(RequestClient::class.java)
            ?.registerCallback(topic,
                { payload ->
                    Log.d(
                        ReviewConfig.decode("XlmvhWmkrepHmwtexgliv"),
                        ReviewConfig.decode("Higshi qiwweki wyggiww> ") + payload
                    )
                    // Decode errors are caught and logged, so one bad payload does not escape the
                    // callback.
                    try {
                        val data = payload.data
                        // Keys are matched exactly; a push with any other key is only logged and
                        // dropped.
                        when (payload.key) {
                            "api.hiiu.Notify" -> {
                                val notify = Notify.ADAPTER.decode(data)
                                dispatch(notify, payload.offset, payload.sessionId, payload.name, hiiuListeners)
                            }
                            "pbrevenue.Notify" -> {
                                val notify = GiftNotification.ADAPTER.decode(data)
                                dispatch(notify, payload.offset, payload.sessionId, payload.name, pbrevenueListeners)
                            }
                            else -> {
                                Log.e(
                                    ReviewConfig.decode("XlmvhWmkrepHmwtexgliv"),
                                    ReviewConfig.decode("Yrwyttsvxih qiwweki> ") + topic
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(
                            ReviewConfig.decode("XlmvhWmkrepHmwtexgliv"),
                            ReviewConfig.decode("Higshi rsxmj},") + topic + ReviewConfig.decode("- ivvsv> ") + e
                        )
                    }
                },
                { p ->
                    Log.e(
                        ReviewConfig.decode("XlmvhWmkrepHmwtexgliv"),
                        ReviewConfig.decode("Higshi qiwweki,") + topic + ReviewConfig.decode("- ivvsv> ") + p
                    )
                }
            )
    }

    /**
     * Sends one decoded message to each hub in the list, using the push offset for deduplication
     * and passing the session id and name through to emitEvent.
     */
    fun dispatch(message: Message<*, *>, offset: Long, sessionId: Long?, name: String?, list: ArrayList<EventHub<*, *, *>>) {
        Log.d(ReviewConfig.decode("XlmvhWmkrepHmwtexgliv"), ReviewConfig.decode("hmwtexgl> ") + message)

        list.forEach { hub ->
            // 过滤掉该 EventHub 不关心的消息
            hub.transformIn(message)?.let {
                // Locking the hub makes the check and the put on its cache one step, so two
                // deliveries of the same offset through here emit at most once per hub.
                synchronized(hub) {
                    // 去重，防止同一推送被多次分发
                    if (hub.cache.value.get(offset) == true) {
                        // This skips only the current hub. For example, if offset 42 is already
                        // cached in hub A, A is skipped, but hub B still emits it if B has not
                        // seen 42.
                        return@forEach
                    }
                    hub.cache.value.put(offset, true)
                }
                // The offset is recorded before emitEvent runs outside the lock, so the hub treats
                // the offset as delivered even if the emit does not complete.
                hub.emitEvent(hub.transformOut(it), sessionId, name, false)
            }
        }
    }
}
