/*
 * For PROTOBUF requests, replaces the bytes with the UTF-8 bytes of the string from
 * ByteEncoder.encode. Other formats pass through unchanged.
 */
package app.rpc2

import app.codec.ByteEncoder
import app.net3.PayloadFormat
import app.net3.RpcRequest

class DecodeBytes(private val client: RpcClient, private val request: RpcRequest): (ByteArray) -> ByteArray {

    override fun invoke(it: ByteArray): ByteArray {
        val byteArray = if(request.options == PayloadFormat.PROTOBUF) {
            ByteEncoder.encode(it).encodeToByteArray()
        } else {
            it
        }
        return byteArray
    }

}
