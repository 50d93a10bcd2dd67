/*
 * PurchaseInfoAdapter is the wire codec for PurchaseInfo. It skips either amount when it is 0, and
 * always hands ext to a map adapter on tag 50, which writes one record per entry, so an empty map
 * adds no bytes. The size, forward-encode and reverse-encode paths must agree on these conditions,
 * and decoding rebuilds the message through its constructor, which in turn runs the ext
 * initializer.
 */
package com.syradex.lib.pbspay

import app.strings.ReviewConfig
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class PurchaseInfoAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<PurchaseInfo>(
  encoding,
  type,
  ReviewConfig.decode("x}ti2ksskpietmw2gsq3tfwte}2TyvglewiMrjs"),
  syntax,
  null,
  ReviewConfig.decode("tvsxsfyj3etm3te}3te}2tvsxs")
) {
  /**
   * The map adapter is built only on first use through Lazy; every other method reads it through
   * .value.
   */
  @JvmField
  val extAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy {
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }
  
  override fun encodedSize(value: PurchaseInfo): Int {
    var size = value.unknownFields.size
    if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
    if (value.recharge_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.recharge_amount)
    // Unlike the amounts there is no empty check here, because a map with no entries already
    // contributes a size of 0.
    size += extAdapter.value.encodedSizeWithTag(50, value.ext)
    return size
  }

  override fun encode(writer: ProtoWriter, value: PurchaseInfo) {
    if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
    if (value.recharge_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.recharge_amount)
    extAdapter.value.encodeWithTag(writer, 50, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The order is mirrored, unknown bytes first and tag 1 last, because the reverse writer builds
   * its output from the end backward.
   */
  override fun encode(writer: ReverseProtoWriter, value: PurchaseInfo) {
    writer.writeBytes(value.unknownFields)
    extAdapter.value.encodeWithTag(writer, 50, value.ext)
    if (value.recharge_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.recharge_amount)
    if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
  }

  /**
   * Each tag-50 record holds a single map entry, so entries are gathered with putAll; a repeated
   * key keeps the last value it was given.
   */
  override fun decode(reader: ProtoReader): PurchaseInfo {
    var amount = 0L
    var recharge_amount = 0L
    val ext = mutableMapOf<String, String>()
    val unknownFields = reader.forEachTag { tag ->when (tag) {
      1 -> amount = ProtoAdapter.INT64.decode(reader)
      2 -> recharge_amount = ProtoAdapter.INT64.decode(reader)
      50 -> ext.putAll(extAdapter.value.decode(reader))
      else -> reader.readUnknownField(tag)
    }
    }
    return PurchaseInfo(
      amount = amount,
      recharge_amount = recharge_amount,
      ext = ext,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown bytes are dropped; both amounts and every ext entry stay in the redacted
   * copy.
   */
  override fun redact(value: PurchaseInfo): PurchaseInfo = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
