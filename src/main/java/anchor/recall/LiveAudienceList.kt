/*
 * Holds the audience reply as an immutable proto3 message whose only field is a repeated
 * ViewerInfo under tag 1. decode gathers every tag-1 record into a mutable list in arrival order,
 * and the constructor replaces that list with Wire's immutable copy. encode writes the list back
 * one element at a time, followed by the unknown bytes. equals, hashCode and copy all include
 * unknownFields.
 */
package anchor.recall

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Reply of the live audience request (FeedSource.watchSceneStatus): the viewers, best first.
 */
class LiveAudienceList(
    list: List<ViewerInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveAudienceList, Nothing>(ADAPTER, unknownFields) {

    /**
     * The field holds the list returned by Wire's immutableCopyOf under the name list, not the
     * argument itself. Both copy and decode pass through this line.
     */
    val list: List<ViewerInfo> = immutableCopyOf("list", list)

    /** Kotlin-generated messages have no builder; copy() makes changed values. */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveAudienceList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty list is left out, so an empty reply prints as LiveAudienceList{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (list.isNotEmpty()) result += "list=" + list
        return result.joinToString(", ", "LiveAudienceList{", "}")
    }

    fun copy(list: List<ViewerInfo> = this.list, unknownFields: ByteString = this.unknownFields): LiveAudienceList =
        LiveAudienceList(list, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveAudienceList> = object : ProtoAdapter<LiveAudienceList>(
            FieldEncoding.LENGTH_DELIMITED, LiveAudienceList::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: LiveAudienceList): Int {
                var size = value.unknownFields.size
                // Each viewer is sized with its own tag and length prefix, since messages are not
                // packed, and an empty list adds nothing.
                size += ViewerInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveAudienceList) {
                ViewerInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): LiveAudienceList {
                val list = mutableListOf<ViewerInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every tag-1 record appends one viewer, so the order on the wire becomes
                        // the list order.
                        1 -> list.add(ViewerInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveAudienceList(list = list, unknownFields = unknownFields)
            }

            // Each viewer is redacted by ViewerInfo.ADAPTER and the unknown bytes are dropped.
            override fun redact(value: LiveAudienceList): LiveAudienceList = value.copy(
                list = value.list.redactElements(ViewerInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
