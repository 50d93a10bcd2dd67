/*
 * Keeps a sorted set of cached spans for one directory and tells listeners whenever a span is
 * added or removed. During construction a size-bounded LRU allocator is built from this manager
 * and registered as the first listener, so it hears every later change. addRange checks a span,
 * removes the spans it contains through removeRange, then inserts it. Both mutators lock the
 * manager, while listener loops lock the listener list.
 */
package app.cache2

import androidx.appcompat.widget.DB
import app.lookup2.ServiceLocator
import com.syradex.lib.downloader.db.DownloadDatabase
import java.io.File
import java.util.TreeSet
import kotlin.jvm.internal.kg_2

class DownloadManager(
    val name: String,
    val directory: File,
    maxSize: Long,
    val database: DownloadDatabase,
) {
    /**
     * Created on first use with room for four listeners; the init block forces it while
     * registering the allocator.
     */
    val listeners by lazy { ArrayList<EntryListener>(4) }
    val allocator = SizeBoundedLru(this, maxSize)
    /**
     * No comparator is given, so floor and ceiling below follow CacheItem's natural ordering.
     */
    val ranges = TreeSet<CacheItem>()
    init {
        addListener(allocator)
    }


    @Synchronized
    fun addRange(cacheSpan: CacheItem) {
        require(cacheSpan.type != 0, { decodeMessage("mppikep wter x}ti",17) })
        require(cacheSpan.file != null, { decodeMessage("wter jmpi ger+x fi rypp",23) })
        require(cacheSpan.length > 0, { decodeMessage("wterPirkxl riih fi wix",22) })
        // A span the set already holds by that ordering is skipped with no listener notification.
        if (ranges.contains(cacheSpan)) {
            return
        }
        // Drop the neighbouring ranges that the new span covers.
        var floorRange = ranges.floor(cacheSpan)
        while (floorRange != null && cacheSpan.contains(floorRange)) {
            // removeRange synchronizes on this same monitor, which the thread already holds, so
            // the nested call does not block.
            removeRange(floorRange)
            floorRange = ranges.floor(cacheSpan)
        }

        var ceilRange = ranges.ceiling(cacheSpan)
        while (ceilRange != null && cacheSpan.contains(ceilRange)) {
            removeRange(ceilRange)
            ceilRange = ranges.ceiling(cacheSpan)
        }
        ranges.add(cacheSpan)
        notifyRangeAdded(cacheSpan)

    }


    @Synchronized
    fun removeRange(span: CacheItem) {
        ranges.remove(span)
        // Only type 1 spans hand their file to kg_2.az9; every span is still removed and
        // announced.
        if (span.type == 1) {
            span.file?.let { kg_2.az9(ServiceLocator.context, it) }
        }
        notifyRangeRemoved(span)
    }

    fun notifyRangeAdded(span: CacheItem) {
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onEntryAdded(span)
            }
        }
    }

    fun notifyRangeRemoved(span: CacheItem) {

        synchronized(listeners) {
            for (listener in listeners) {
                listener.onEntryRemoved(span)
            }
        }
    }

    /**
     * Checks only the nearest span at or below and at or above, returning the first that contains
     * the given span, or null; no manager lock is taken.
     */
    fun findOverlap(span: CacheItem): CacheItem? {
        val floorRange = ranges.floor(span)
        if (floorRange != null && floorRange.contains(span)) {
            return floorRange
        }
        val ceilRange = ranges.ceiling(span)
        if (ceilRange != null && ceilRange.contains(span)) {
            return ceilRange
        }
        return null
    }

    fun addListener(listener: EntryListener) {
        if (listeners.contains(listener)) {
            return
        }
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

     /**
      * Copies the first i characters of m, remapping codes 33 to 127 through DB.hW, adding 94 if
      * negative, then 33.
      */
     private fun decodeMessage(m:String,i:Int):String{
        val builder = CharArray(i)
        for (index in 0 until i) {
            var charCode = m[index].toInt()
            if (charCode in 33..127) {
                var nextChar = charCode
                val v2 = DB.hW(nextChar, 33, 4, 94)
                val v3 = if (v2 < 0) v2 + 94 else v2
                val result = v3 + 33
                nextChar = result
                charCode = nextChar
            }

            builder[index] = charCode.toChar()
        }
        return String(builder)
    }
}
