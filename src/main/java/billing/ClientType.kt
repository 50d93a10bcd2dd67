package billing

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** Wire enum of the pay service's protocol; ClientTypeAdapter maps the numbers back. */
enum class ClientType(override val value: Int) : WireEnum {
    SPAY_CLIENT_TYPE_NONE(0),
    SPAY_CLIENT_TYPE_ANDROID(1),
    SPAY_CLIENT_TYPE_IOS(2),
    SPAY_CLIENT_TYPE_WEB(3);

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val ADAPTER: ProtoAdapter<ClientType> =
            ClientTypeAdapter(enumClassOf<ClientType>(), Syntax.PROTO_3, SPAY_CLIENT_TYPE_NONE) as ProtoAdapter<ClientType>
    }
}
