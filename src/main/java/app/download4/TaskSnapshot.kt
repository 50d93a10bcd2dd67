/*
 * Immutable view of one cached span, built from a CacheItem by SnapshotFactory.fromTask, with
 * equality over all six fields and a labelled text form.
 */
package app.download4

import app.cache2.CacheItem
import app.strings.ReviewConfig
import app.text.appendLong
import app.text.appendLongAndString
import app.text.appendPair

class TaskSnapshot(
    val url: String?,
    val rangeStart: Long,
    val rangeEnd: Long,
    val length: Long,
    val filePath: String?,
    val createdAt: Long
) {

    /**
     * An empty snapshot: blank url and path, with all numbers zero.
     */
    constructor() : this(url = "", rangeStart = 0, rangeEnd = 0, length = 0, filePath = "", createdAt = 0)

    /**
     * filePath is compared before the range fields, which does not change the result because every
     * field must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskSnapshot) return false
        if (url != other.url ||
            filePath != other.filePath || rangeStart != other.rangeStart || rangeEnd != other.rangeEnd ||
            length != other.length || createdAt != other.createdAt
        ) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + rangeStart.hashCode()
        result = 31 * result + rangeEnd.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    /**
     * A header from ReviewConfig.decodeString, then each field with an encoded label; createdAt
     * goes through appendLong rather than appendLongAndString.
     */
    override fun toString(): String = buildString {
        append(ReviewConfig.decodeString("HfGegliHpWter,xewoOi}A"))
        appendPair(url, "0 jmpiTexlA")
        appendPair(filePath, "0 tswmxmsrMrJmpiA")
        appendLongAndString(rangeStart, "0 tswmxmsrMrXewoA")
        appendLongAndString(rangeEnd, "0 wterPirkxlA")
        appendLongAndString(length, "0 xmqiA")
        appendLong(createdAt, "-")
    }

    object SnapshotFactory {
        /**
         * Copies fields one to one: key becomes url, createAt becomes rangeStart, offset becomes
         * rangeEnd and timestamp becomes createdAt. A missing file yields an empty path instead of
         * null.
         */
        fun fromTask(item: CacheItem):TaskSnapshot {
            val url=item.key
            val filePath=item.file?.absolutePath ?:""
            val rangeStart=item.createAt
            val rangeEnd=item.offset
            val length=item.length
            val createdAt=item.timestamp
            val taskCacheItem=TaskSnapshot(url,rangeStart,rangeEnd,length,filePath,createdAt)
            return taskCacheItem
        }
    }


}
