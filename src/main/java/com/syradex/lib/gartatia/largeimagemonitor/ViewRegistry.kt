/*
 * Holds one shared registry that maps weakly referenced views to image records, along with a
 * reference queue, and serves lookups by ImageView. getInstance lazily builds the single instance
 * under double-checked locking. It also starts a daemon thread running BackgroundTask with the
 * registry, so the thread exists once the first caller returns.
 */
package com.syradex.lib.gartatia.largeimagemonitor

import android.view.View
import android.widget.ImageView
import app.contacts.ui.BackgroundTask
import coroutine.ImageRecord
import chars.CharJoiner
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class ViewRegistry(
    val views: ConcurrentHashMap<WeakReference<View>, ImageRecord>,
    val queue: ReferenceQueue<View>
) {
    companion object {
        /**
         * Volatile makes an instance published inside the synchronized block visible to threads
         * that read it on the unlocked fast path.
         */
        @Volatile
        private var instance: ViewRegistry? = null

        val keyName: String = CharJoiner.join(decode("MqekiZmi{VigsvhQerekiv"), "GE#")

        fun getInstance(): ViewRegistry {
            return instance ?: synchronized(this) {
                instance ?: run {
                    ConcurrentHashMap<WeakReference<View>, ImageRecord>()
                    ViewRegistry(
                        ConcurrentHashMap(),
                        ReferenceQueue()
                    ).apply {
                        // The instance is assigned before the thread starts, so any getInstance
                        // call made once the thread is running returns this registry.
                        instance = this

                        // 启动后台守护线程
                        Thread(
                            BackgroundTask(
                                this,
                                1
                            ), String(decode("MqekiZmi{VigsvhGpieriv"))
                        ).apply {
                            // As a daemon, the thread does not on its own keep the JVM alive.
                            isDaemon = true
                            start()
                        }
                    }
                }
            }
        }
    }

    /**
        查找给定视图对应的记录
     */
    fun findByView(view: ImageView): ImageRecord? {
        // Scans every entry and compares each weak reference's current referent with the view;
        // cleared references give null and never match. Cost grows with registry size, and if
        // several entries match, which one comes first depends on the map's iteration order.
        val entries = views.entries.filter { it.key.get() == view }
        return entries.map { it.value }.firstOrNull()
    }
}

// 解码混淆的字符串
private fun decode(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return chars
}
