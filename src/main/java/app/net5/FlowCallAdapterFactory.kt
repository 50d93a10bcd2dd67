package app.net5

import retrofit2.CallAdapter
import retrofit2.CallAdapter.Factory as BannerHost
import retrofit2.Retrofit
import app.bridge.types.ParameterizedTypeImpl
import app.response.ApiResponse as BodyResponse
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets the next registered factory try this type, so only Flow return types
        // are claimed here.
        if (BannerHost.getRawType(type) != Flow::class.java) return null
        // A raw Flow with no type argument has no element type to map, so it raises an error
        // instead of returning null.
        when (type) {
            is ParameterizedType -> {
                val bodyType = BannerHost.getParameterUpperBound(0, type)
                // The Flow's element type T becomes the body type, so the response is read as
                // BodyResponse<T> before adapting.
                return FlowCallAdapter<Any?>(ParameterizedTypeImpl(BodyResponse::class.java, bodyType))
            }
            else -> error(String(shiftDecode("Jps{ vixyvr x}ti qywx fi teveqixivm~ih ew Jps{@XB sv Jps{@syx XB")))
        }
    }
}

// Shifts each printable ASCII character back by four places, wrapping within the 94 printable codes
private fun shiftDecode(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            // Worked number: code 33 gives (33 - 37) % 94 = -4, then +94 = 90, then +33 = 123.
            // Codes outside 33..127 are copied unchanged.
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
