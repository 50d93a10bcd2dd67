package com.syradex.lite.vibe.app.lib_commons.helper.video

import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer

/**
 * Moves an MP4's index (the moov box) in front of its media data, so that the video can start
 * playing while it is still downloading. The chunk offsets of the index are moved along with the
 * data they point at.
 */
object Mp4QuickStart {
    private class Box(val type: String, val start: Long, val size: Long)

    private val containers = setOf("moov", "trak", "mdia", "minf", "stbl")

    /**
     * Writes the rearranged copy of [src] to [dst]. False, with [dst] not to be used, when the file
     * needs no change (the index already comes first) or is not an MP4 this can rearrange.
     */
    @JvmStatic
    fun process(src: String, dst: String): Boolean = try {
        RandomAccessFile(src, "r").use { input -> rewrite(input, File(dst)) }
    } catch (e: Exception) {
        false
    }

    private fun rewrite(input: RandomAccessFile, dst: File): Boolean {
        val boxes = readBoxes(input) ?: return false
        val moov = boxes.firstOrNull { it.type == "moov" } ?: return false
        if (boxes.none { it.type == "mdat" && it.start < moov.start }) return false
        val head = boxes.takeWhile { it.type == "ftyp" }
        if (moov.size > Int.MAX_VALUE) return false
        val index = ByteArray(moov.size.toInt())
        input.seek(moov.start)
        input.readFully(index)
        if (!shiftOffsets(ByteBuffer.wrap(index), 0, index.size, moov.start, moov.size)) return false
        FileOutputStream(dst).use { out ->
            val channel = input.channel
            for (box in head) channel.transferFully(box, out)
            out.write(index)
            for (box in boxes) if (box !== moov && box !in head) channel.transferFully(box, out)
        }
        return true
    }

    private fun java.nio.channels.FileChannel.transferFully(box: Box, out: FileOutputStream) {
        var done = 0L
        while (done < box.size) {
            val n = transferTo(box.start + done, box.size - done, out.channel)
            if (n <= 0) throw java.io.EOFException()
            done += n
        }
    }

    /** The top-level boxes in file order, or null when the file is cut short. */
    private fun readBoxes(input: RandomAccessFile): List<Box>? {
        val boxes = ArrayList<Box>()
        val length = input.length()
        var pos = 0L
        while (pos + 8 <= length) {
            input.seek(pos)
            var size = input.readInt().toLong() and 0xffffffffL
            val type = ByteArray(4).also { input.readFully(it) }.toString(Charsets.ISO_8859_1)
            if (size == 1L) size = input.readLong() else if (size == 0L) size = length - pos
            if (size < 8 || pos + size > length) return null
            boxes.add(Box(type, pos, size))
            pos += size
        }
        return if (pos == length) boxes else null
    }

    /**
     * Adds [moovSize] to every chunk offset that points in front of the old index position
     * [moovStart] (that data moves back by the size of the index). False when an offset no longer
     * fits its 32-bit field.
     */
    private fun shiftOffsets(buf: ByteBuffer, from: Int, to: Int, moovStart: Long, moovSize: Long): Boolean {
        var pos = from
        while (pos + 8 <= to) {
            val size = buf.getInt(pos).toLong() and 0xffffffffL
            if (size < 8 || pos + size > to) return false
            val type = String(ByteArray(4) { buf.get(pos + 4 + it) }, Charsets.ISO_8859_1)
            val end = (pos + size).toInt()
            when {
                type in containers -> if (!shiftOffsets(buf, pos + 8, end, moovStart, moovSize)) return false
                type == "stco" -> {
                    val count = buf.getInt(pos + 12)
                    for (i in 0 until count) {
                        val at = pos + 16 + 4 * i
                        val offset = buf.getInt(at).toLong() and 0xffffffffL
                        if (offset >= moovStart) continue
                        val moved = offset + moovSize
                        if (moved > 0xffffffffL) return false
                        buf.putInt(at, moved.toInt())
                    }
                }
                type == "co64" -> {
                    val count = buf.getInt(pos + 12)
                    for (i in 0 until count) {
                        val at = pos + 16 + 8 * i
                        val offset = buf.getLong(at)
                        if (offset < moovStart) buf.putLong(at, offset + moovSize)
                    }
                }
            }
            pos = end
        }
        return true
    }
}
