package com.syradex.lib.pbspay

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.internal.ClassReference

/** The business data of a pay-service message: the kind of its payload. */
class BizData {
    /** Wire enum; BizDataTypeAdapter maps the numbers back. */
    enum class BizDataType(override val value: Int) : WireEnum {
        BIZ_DATA_TYPE_NONE(0),
        BIZ_DATA_TYPE_JSON(10),
        BIZ_DATA_TYPE_PROTOBUF(20);

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val ADAPTER: ProtoAdapter<BizDataType> =
                BizDataTypeAdapter(ClassReference(BizDataType::class.java), Syntax.PROTO_3, BIZ_DATA_TYPE_NONE) as ProtoAdapter<BizDataType>
        }
    }
}
