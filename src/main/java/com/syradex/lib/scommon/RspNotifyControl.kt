/*
 * Defines an immutable protobuf message that carries control fields for a notify response, with a
 * Wire ProtoAdapter for binary encoding, Android Parcelable support and value semantics. Instances
 * come either from the constructor, where init checks that at most one of room_id and call_id is
 * set, or from ADAPTER.decode, which reads tags into locals and then calls that same constructor.
 * ADAPTER's encodedSize, both encode overloads and decode must agree on one tag-to-field mapping
 * and on one rule for skipping fields that hold their default value. hashCode caches its result in
 * the base class field, and copy and redact build new instances rather than changing an existing
 * one.
 */
package com.syradex.lib.scommon

import android.os.Parcelable
import androidx.appcompat.widget.DB
import java.lang.Deprecated as ExperimentalApi
import strings.StringDecoder
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Proto3 fields default to their identity value (an empty string, 0L, false or the NONE enum
 * constant), and those defaults are left off the wire. The five message fields default to null and
 * are written only when non-null. room_id and call_id form the scene_info oneof: they are nullable
 * and lack OMIT_IDENTITY, so a set value is written even when it is 0 or an empty string.
 * unknownBytes keeps tags this class does not recognize so they can be written back out unchanged.
 */
class RspNotifyControl (
    @field:WireField(tag = 1, adapter = "com.syradex.lib.scommon.RspNotifyType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "msgType", schemaIndex = 0)
    val msg_type: RspNotifyType = RspNotifyType.MSG_TYPE_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val service: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val method: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "notifyPkg", schemaIndex = 3)
    val notify_pkg: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val seqid: Long = 0L,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val ts: Long = 0L,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "bcGroup", schemaIndex = 6)
    val bc_group: String = "",
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "tsMs", schemaIndex = 7)
    val ts_ms: Long = 0L,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val encrypt: String = "",
    @field:WireField(tag = 11, adapter = "com.syradex.lib.scommon.CompressType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val compress: CompressType = CompressType.COMPRESS_TYPE_NONE,
    @field:WireField(tag = 20, adapter = "com.syradex.lib.scommon.Result#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val result: Result? = null,
    @field:WireField(tag = 21, adapter = "com.syradex.lib.scommon.Toast#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
    val toast: Toast? = null,
    @field:WireField(tag = 22, adapter = "com.syradex.lib.scommon.NotifyScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12)
    val scene: NotifyScene = NotifyScene.NOTIFY_SCENE_NONE,
    @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "roomId", oneofName = "scene_info", schemaIndex = 13)
    val room_id: Long? = null,
    @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "callId", oneofName = "scene_info", schemaIndex = 14)
    val call_id: String? = null,
    @field:WireField(tag = 50, adapter = "com.syradex.lib.scommon.NotifyFilter#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15)
    val deprecated1: NotifyFilter? = null,
    @field:WireField(tag = 51, adapter = "com.syradex.lib.scommon.FilterCond#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "notifyFilterOut", schemaIndex = 16)
    val notify_filter_out: FilterCond? = null,
    @field:WireField(tag = 52, adapter = "com.syradex.lib.scommon.FilterCond#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "notifyFilterIn", schemaIndex = 17)
    val notify_filter_in: FilterCond? = null,
    /**
     * 是否更新路由key
     */
    @field:WireField(tag = 70, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "updateRouteKey", schemaIndex = 18)
    val update_route_key: Boolean = false,
    /**
     * 路由key
     */
    @field:WireField(tag = 71, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "routeKey", schemaIndex = 19)
    val route_key: String = "",
    /**
     * 路由service
     */
    @field:WireField(tag = 72, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "routeService", schemaIndex = 20)
    val route_service: String = "",
    unknownBytes: ByteString = ByteString.EMPTY,
) : AndroidMessage<RspNotifyControl, Nothing>(ADAPTER, unknownBytes) {

    // Enforces the oneof rule on every construction path, including decode, copy and redact,
    // because all of them call this constructor.
    init {
        // countNonNull counts the non-null arguments. For example, room_id = 5L with call_id =
        // null gives 1 and passes, while setting both gives 2, and require throws
        // IllegalArgumentException. The lambda that builds the message runs only on that failure.
        require(countNonNull(room_id, call_id) <= 1) {
            // Decodes the obfuscated message text
            val chars = CharArray(47)
            // Builds the message one character at a time into a fixed 47-slot array. The loop
            // bound must match the length of the literal, or indexing into it fails.
            for (i in 0 until 47) {
                var charAt = "Ex qswx sri sj vssqcmh0 geppcmh qe} fi rsr1rypp"[i].code
                // Only character codes from 33 to 127 are transformed. Others, such as spaces, are
                // copied unchanged.
                if (charAt <= 127 && charAt >= 33) {
                    // The character code is passed to DB.hW with the constants 33, 4 and 94, and
                    // the result is used as an offset from 33.
                    var shifted = DB.hW(charAt, 33, 4, 94)
                    // A negative offset gets a single addition of 94, so the final code lands at
                    // 33 or above.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    // Adding 33 turns the offset back into a character code.
                    charAt = shifted + 33
                }
                // Every slot is written, transformed or not, so the array has no gaps.
                chars[i] = charAt.toChar()
            }
            // The assembled string becomes the require failure message.
            String(chars)
        }
    }

    // ExperimentalApi is java.lang.Deprecated imported under another name, so this override is
    // marked deprecated.
    @ExperimentalApi
    override fun newBuilder(): Nothing {
        // Decodes the obfuscated message text
        val chars = CharArray(122)
        // Uses the same per-character rebuild as init, here over a 122-character literal. The
        // result is used only as the AssertionError message.
        for (i in 0 until 122) {
            var charAt = "Fymphivw evi hitvigexih erh srp} ezempefpi mr e nezeMrxivst fymph? wii lxxtw>33wuyevi2kmxlyf2ms3{mvi3{mvicgsqtmpiv3'osxpmr"[i].code
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            chars[i] = charAt.toChar()
        }
        // Always throws. The return type is Nothing, and AndroidMessage's builder type argument is
        // Nothing, so no builder exists for this message. Use copy to derive a changed instance.
        throw AssertionError(String(chars))
    }

    // Value equality over every field plus the unknown bytes, so two messages that differ only in
    // unrecognized tags are not equal.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips the field-by-field comparison.
        if (other === this) return true
        if (other !is RspNotifyControl) return false
        // Unknown fields are compared first, as ByteStrings holding the preserved raw bytes.
        if (unknownFields != other.unknownFields) return false
        if (msg_type != other.msg_type) return false
        if (service != other.service) return false
        if (method != other.method) return false
        if (notify_pkg != other.notify_pkg) return false
        if (seqid != other.seqid) return false
        if (ts != other.ts) return false
        if (bc_group != other.bc_group) return false
        if (ts_ms != other.ts_ms) return false
        if (encrypt != other.encrypt) return false
        if (compress != other.compress) return false
        // Nested messages are compared through their own equals, and null is equal only to null.
        if (result != other.result) return false
        if (toast != other.toast) return false
        if (scene != other.scene) return false
        // Oneof members are compared as nullable values, so room_id = 0L is not equal to an unset
        // room_id.
        if (room_id != other.room_id) return false
        if (call_id != other.call_id) return false
        if (deprecated1 != other.deprecated1) return false
        if (notify_filter_out != other.notify_filter_out) return false
        if (notify_filter_in != other.notify_filter_in) return false
        if (update_route_key != other.update_route_key) return false
        if (route_key != other.route_key) return false
        if (route_service != other.route_service) return false
        return true
    }

    // Computes the hash once and stores it in the inherited hashCode field. A stored 0 means the
    // hash has not been computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        // If the computed hash happens to be 0, this branch runs again on every call and produces
        // the same value each time.
        if (result == 0) {
            // Folds the fields in declaration order with multiplier 37. For example, a running
            // value h combined with a msg_type hash m becomes h*37 + m, and Int overflow simply
            // wraps around.
            result = unknownFields.hashCode()
            result = result * 37 + msg_type.hashCode()
            result = result * 37 + service.hashCode()
            result = result * 37 + method.hashCode()
            result = result * 37 + notify_pkg.hashCode()
            result = result * 37 + seqid.hashCode()
            result = result * 37 + ts.hashCode()
            result = result * 37 + bc_group.hashCode()
            result = result * 37 + ts_ms.hashCode()
            result = result * 37 + encrypt.hashCode()
            result = result * 37 + compress.hashCode()
            // this.result is needed because the local variable result shadows the property. Null
            // members contribute 0.
            result = result * 37 + (this.result?.hashCode() ?: 0)
            result = result * 37 + (toast?.hashCode() ?: 0)
            result = result * 37 + scene.hashCode()
            result = result * 37 + (room_id?.hashCode() ?: 0)
            result = result * 37 + (call_id?.hashCode() ?: 0)
            result = result * 37 + (deprecated1?.hashCode() ?: 0)
            result = result * 37 + (notify_filter_out?.hashCode() ?: 0)
            result = result * 37 + (notify_filter_in?.hashCode() ?: 0)
            result = result * 37 + update_route_key.hashCode()
            result = result * 37 + route_key.hashCode()
            result = result * 37 + route_service.hashCode()
            // Caching holds because every property of this class is a val, so its fields cannot be
            // reassigned after construction.
            super.hashCode = result
        }
        return result
    }

    // Builds a debug string. Each entry is a label from StringDecoder.decode followed by the
    // value; the entries are joined with a separator and wrapped in a prefix and postfix that also
    // come from StringDecoder.decode.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("qwkcx}tiA") + msg_type
        // String values pass through Wire's sanitize before they are appended, so their content
        // cannot be confused with the separators.
        result += StringDecoder.decode("wivzmgiA") + sanitize(service)
        result += StringDecoder.decode("qixlshA") + sanitize(method)
        result += StringDecoder.decode("rsxmj}ctokA") + sanitize(notify_pkg)
        result += StringDecoder.decode("wiumhA") + seqid
        result += StringDecoder.decode("xwA") + ts
        result += StringDecoder.decode("fgckvsytA") + sanitize(bc_group)
        result += StringDecoder.decode("xwcqwA") + ts_ms
        result += StringDecoder.decode("irgv}txA") + sanitize(encrypt)
        result += StringDecoder.decode("gsqtviwwA") + compress
        // Nullable members are listed only when set, while non-null fields are always listed, even
        // at their default value.
        if (this.result != null) result += StringDecoder.decode("viwypxA") + this.result
        if (toast != null) result += StringDecoder.decode("xsewxA") + toast
        result += StringDecoder.decode("wgiriA") + scene
        // At most one of these two oneof entries appears, because init rejects having both.
        if (room_id != null) result += StringDecoder.decode("vssqcmhA") + room_id
        if (call_id != null) result += StringDecoder.decode("geppcmhA") + sanitize(call_id)
        if (deprecated1 != null) result += StringDecoder.decode("hitvigexih5A") + deprecated1
        if (notify_filter_out != null) result += StringDecoder.decode("rsxmj}cjmpxivcsyxA") + notify_filter_out
        if (notify_filter_in != null) result += StringDecoder.decode("rsxmj}cjmpxivcmrA") + notify_filter_in
        result += StringDecoder.decode("ythexicvsyxicoi}A") + update_route_key
        result += StringDecoder.decode("vsyxicoi}A") + sanitize(route_key)
        result += StringDecoder.decode("vsyxicwivzmgiA") + sanitize(route_service)
        // joinToString places the separator only between entries, not after the last one.
        return result.joinToString(prefix = StringDecoder.decode("VwtRsxmj}Gsrxvsp!"), separator = StringDecoder.decode("0 "), postfix = StringDecoder.decode("#"))
    }

    // Returns a new instance with any subset of fields replaced. It goes through the constructor,
    // so setting both room_id and call_id throws. To switch the oneof from room_id to call_id,
    // pass room_id = null together with the new call_id.
    fun copy(
        msg_type: RspNotifyType = this.msg_type,
        service: String = this.service,
        method: String = this.method,
        notify_pkg: String = this.notify_pkg,
        seqid: Long = this.seqid,
        ts: Long = this.ts,
        bc_group: String = this.bc_group,
        ts_ms: Long = this.ts_ms,
        encrypt: String = this.encrypt,
        compress: CompressType = this.compress,
        result: Result? = this.result,
        toast: Toast? = this.toast,
        scene: NotifyScene = this.scene,
        room_id: Long? = this.room_id,
        call_id: String? = this.call_id,
        deprecated1: NotifyFilter? = this.deprecated1,
        notify_filter_out: FilterCond? = this.notify_filter_out,
        notify_filter_in: FilterCond? = this.notify_filter_in,
        update_route_key: Boolean = this.update_route_key,
        route_key: String = this.route_key,
        route_service: String = this.route_service,
        unknownBytes: ByteString = this.unknownFields
    ): RspNotifyControl = RspNotifyControl(msg_type, service, method, notify_pkg, seqid, ts, bc_group,
        ts_ms, encrypt, compress, result, toast, scene, room_id, call_id, deprecated1, notify_filter_out,
        notify_filter_in, update_route_key, route_key, route_service, unknownBytes)

    // Holds the shared ADAPTER, the Parcelable CREATOR and the serialization id. ADAPTER is
    // declared before CREATOR, which is built from it.
    companion object {
        // JvmField exposes ADAPTER as a static field, the form named by WireField adapter strings
        // such as RspNotifyType#ADAPTER. The adapter is created as LENGTH_DELIMITED with PROTO_3
        // syntax and a null identity. Its type URL and source path arguments are built by
        // StringDecoder.decode.
        @JvmField
        val ADAPTER: ProtoAdapter<RspNotifyControl> = object : ProtoAdapter<RspNotifyControl>(
            FieldEncoding.LENGTH_DELIMITED, 
            RspNotifyControl::class, 
            StringDecoder.decode("x}ti2ksskpietmw2gsq3wgsqqsr2VwtRsxmj}Gsrxvsp"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("tvsxsfyj3etm3gsqqsr3gsqqsr1rix2tvsxs")
        ) {
            // Sums the byte size of every field that encode writes, plus the unknown bytes. It
            // must apply the same skip rules as encode, or the length prefix written for this
            // message will not match the bytes that follow it.
            override fun encodedSize(value: RspNotifyControl): Int {
                var size = value.unknownFields.size
                // A field equal to its default adds nothing. For example, seqid = 0L adds 0 bytes,
                // while seqid = 1L adds a one-byte key for tag 5 plus a one-byte varint, 2 bytes
                // in all.
                if (value.msg_type != RspNotifyType.MSG_TYPE_NONE) size += RspNotifyType.ADAPTER.encodedSizeWithTag(1, value.msg_type)
                if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.service)
                if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.method)
                if (value.notify_pkg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.notify_pkg)
                if (value.seqid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.seqid)
                if (value.ts != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.ts)
                if (value.bc_group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.bc_group)
                if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.ts_ms)
                if (value.encrypt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.encrypt)
                if (value.compress != CompressType.COMPRESS_TYPE_NONE) size += CompressType.ADAPTER.encodedSizeWithTag(11, value.compress)
                // Nullable fields are passed without a check, because Wire's encodedSizeWithTag
                // returns 0 for a null value.
                size += Result.ADAPTER.encodedSizeWithTag(20, value.result)
                size += Toast.ADAPTER.encodedSizeWithTag(21, value.toast)
                if (value.scene != NotifyScene.NOTIFY_SCENE_NONE) size += NotifyScene.ADAPTER.encodedSizeWithTag(22, value.scene)
                // Oneof members are counted whenever they are non-null. For example, room_id = 0L
                // still costs 3 bytes: a two-byte key for tag 23 and a one-byte zero.
                size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.room_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.call_id)
                size += NotifyFilter.ADAPTER.encodedSizeWithTag(50, value.deprecated1)
                size += FilterCond.ADAPTER.encodedSizeWithTag(51, value.notify_filter_out)
                size += FilterCond.ADAPTER.encodedSizeWithTag(52, value.notify_filter_in)
                // Adds 3 bytes only when the value is true: tag 70 needs a two-byte key, and the
                // bool takes one byte.
                if (value.update_route_key != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(70, value.update_route_key)
                if (value.route_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(71, value.route_key)
                if (value.route_service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(72, value.route_service)
                return size
            }

            // Forward encoding writes fields in tag order except for the oneof pair 23 and 24,
            // which come after tag 72. Protobuf readers accept fields in any order, and decode
            // here dispatches on the tag rather than on position.
            override fun encode(writer: ProtoWriter, value: RspNotifyControl) {
                if (value.msg_type != RspNotifyType.MSG_TYPE_NONE) RspNotifyType.ADAPTER.encodeWithTag(writer, 1, value.msg_type)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.service)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
                if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.notify_pkg)
                if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.seqid)
                if (value.ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.ts)
                if (value.bc_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bc_group)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.ts_ms)
                if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
                if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
                // encodeWithTag writes nothing for a null value, so unset messages produce no
                // bytes.
                Result.ADAPTER.encodeWithTag(writer, 20, value.result)
                Toast.ADAPTER.encodeWithTag(writer, 21, value.toast)
                if (value.scene != NotifyScene.NOTIFY_SCENE_NONE) NotifyScene.ADAPTER.encodeWithTag(writer, 22, value.scene)
                NotifyFilter.ADAPTER.encodeWithTag(writer, 50, value.deprecated1)
                FilterCond.ADAPTER.encodeWithTag(writer, 51, value.notify_filter_out)
                FilterCond.ADAPTER.encodeWithTag(writer, 52, value.notify_filter_in)
                if (value.update_route_key != false) ProtoAdapter.BOOL.encodeWithTag(writer, 70, value.update_route_key)
                if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 71, value.route_key)
                if (value.route_service != "") ProtoAdapter.STRING.encodeWithTag(writer, 72, value.route_service)
                // Both oneof members are attempted. Since init allows at most one of them to be
                // non-null, at most one is written.
                ProtoAdapter.INT64.encodeWithTag(writer, 23, value.room_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.call_id)
                // Unknown fields are appended last, so tags this class does not know about survive
                // a decode and re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so these steps run in
            // the exact reverse of the forward encode. The resulting byte order is the same: it
            // starts with tag 1 and ends with the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: RspNotifyControl) {
                // Written first here so that it ends up last in the output.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.call_id)
                ProtoAdapter.INT64.encodeWithTag(writer, 23, value.room_id)
                if (value.route_service != "") ProtoAdapter.STRING.encodeWithTag(writer, 72, value.route_service)
                if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 71, value.route_key)
                if (value.update_route_key != false) ProtoAdapter.BOOL.encodeWithTag(writer, 70, value.update_route_key)
                FilterCond.ADAPTER.encodeWithTag(writer, 52, value.notify_filter_in)
                FilterCond.ADAPTER.encodeWithTag(writer, 51, value.notify_filter_out)
                NotifyFilter.ADAPTER.encodeWithTag(writer, 50, value.deprecated1)
                if (value.scene != NotifyScene.NOTIFY_SCENE_NONE) NotifyScene.ADAPTER.encodeWithTag(writer, 22, value.scene)
                Toast.ADAPTER.encodeWithTag(writer, 21, value.toast)
                Result.ADAPTER.encodeWithTag(writer, 20, value.result)
                if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
                if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.ts_ms)
                if (value.bc_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bc_group)
                if (value.ts != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.ts)
                if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.seqid)
                if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.notify_pkg)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.service)
                // Tag 1 is written last so that it comes first in the output.
                if (value.msg_type != RspNotifyType.MSG_TYPE_NONE) RspNotifyType.ADAPTER.encodeWithTag(writer, 1, value.msg_type)
            }

            // Reads tags in whatever order they arrive into locals preset to the proto3 defaults.
            // Any field absent from the input keeps its default, and the message is then built
            // with the constructor.
            override fun decode(reader: ProtoReader): RspNotifyControl {
                var msg_type: RspNotifyType = RspNotifyType.MSG_TYPE_NONE
                var service: String = ""
                var method: String = ""
                var notify_pkg: String = ""
                var seqid: Long = 0L
                var ts: Long = 0L
                var bc_group: String = ""
                var ts_ms: Long = 0L
                var encrypt: String = ""
                var compress: CompressType = CompressType.COMPRESS_TYPE_NONE
                var result: Result? = null
                var toast: Toast? = null
                var scene: NotifyScene = NotifyScene.NOTIFY_SCENE_NONE
                var room_id: Long? = null
                var call_id: String? = null
                var deprecated1: NotifyFilter? = null
                var notify_filter_out: FilterCond? = null
                var notify_filter_in: FilterCond? = null
                var update_route_key: Boolean = false
                var route_key: String = ""
                var route_service: String = ""
                // forEachTag loops to the end of this message and returns the bytes collected for
                // unknown tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant is not dropped. It is kept as
                        // an unknown VARINT field, and msg_type keeps the value it held before
                        // this tag.
                        1 -> try { msg_type = RspNotifyType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> service = ProtoAdapter.STRING.decode(reader)
                        3 -> method = ProtoAdapter.STRING.decode(reader)
                        4 -> notify_pkg = ProtoAdapter.STRING.decode(reader)
                        5 -> seqid = ProtoAdapter.INT64.decode(reader)
                        6 -> ts = ProtoAdapter.INT64.decode(reader)
                        7 -> bc_group = ProtoAdapter.STRING.decode(reader)
                        8 -> ts_ms = ProtoAdapter.INT64.decode(reader)
                        10 -> encrypt = ProtoAdapter.STRING.decode(reader)
                        11 -> try { compress = CompressType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // A repeated tag replaces the earlier value, because each branch is a
                        // plain assignment.
                        20 -> result = Result.ADAPTER.decode(reader)
                        21 -> toast = Toast.ADAPTER.decode(reader)
                        22 -> try { scene = NotifyScene.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // The two oneof tags are read independently. An input that carries both
                        // tag 23 and tag 24 leaves both values non-null, and the constructor's
                        // init check then throws IllegalArgumentException.
                        23 -> room_id = ProtoAdapter.INT64.decode(reader)
                        24 -> call_id = ProtoAdapter.STRING.decode(reader)
                        50 -> deprecated1 = NotifyFilter.ADAPTER.decode(reader)
                        51 -> notify_filter_out = FilterCond.ADAPTER.decode(reader)
                        52 -> notify_filter_in = FilterCond.ADAPTER.decode(reader)
                        70 -> update_route_key = ProtoAdapter.BOOL.decode(reader)
                        71 -> route_key = ProtoAdapter.STRING.decode(reader)
                        72 -> route_service = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownBytes receives the raw bytes gathered by forEachTag, including any enum
                // values that had no matching constant.
                return RspNotifyControl(
                    msg_type = msg_type,
                    service = service,
                    method = method,
                    notify_pkg = notify_pkg,
                    seqid = seqid,
                    ts = ts,
                    bc_group = bc_group,
                    ts_ms = ts_ms,
                    encrypt = encrypt,
                    compress = compress,
                    result = result,
                    toast = toast,
                    scene = scene,
                    room_id = room_id,
                    call_id = call_id,
                    deprecated1 = deprecated1,
                    notify_filter_out = notify_filter_out,
                    notify_filter_in = notify_filter_in,
                    update_route_key = update_route_key,
                    route_key = route_key,
                    route_service = route_service,
                    unknownBytes = unknownFields
                )
            }

            // Nested messages are redacted by their own adapters and null ones stay null. Unknown
            // bytes are dropped, and scalar fields such as route_key and room_id are kept
            // unchanged. copy runs the constructor, so the oneof check applies again.
            override fun redact(value: RspNotifyControl): RspNotifyControl = value.copy(
                result = value.result?.let(Result.ADAPTER::redact),
                toast = value.toast?.let(Toast.ADAPTER::redact),
                deprecated1 = value.deprecated1?.let(NotifyFilter.ADAPTER::redact),
                notify_filter_out = value.notify_filter_out?.let(FilterCond.ADAPTER::redact),
                notify_filter_in = value.notify_filter_in?.let(FilterCond.ADAPTER::redact),
                unknownBytes = ByteString.EMPTY
            )
        }

        // Builds the Parcelable creator from ADAPTER, so parceling goes through the proto encoding
        // defined above.
        @JvmField
        val CREATOR: Parcelable.Creator<RspNotifyControl> = AndroidMessage.newCreator(ADAPTER)

        // Fixed Java serialization version id for this class.
        private const val serialVersionUID: Long = 0L
    }
}
