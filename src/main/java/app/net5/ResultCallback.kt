/*
 * Wraps the callback of a BodyResponse call so the caller receives Result2. Transport errors,
 * non-2xx replies and unsuccessful bodies become Failure, and usable bodies become Success. Every
 * outcome, failures included, is delivered through onResponse inside a successful Retrofit
 * Response, so the wrapped onFailure is never called.
 */
package app.net5

import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import app.response.ApiResponse as BodyResponse
import com.syradex.lib.nettier.okhttp.NetException
import kotlin.Unit as Optionals

/**
 * Converts BodyResponse into Result2 and hands it to the wrapped callback, so every
 * outcome arrives through onResponse.
 */
class ResultCallback(
    private val call: ApiCall<Result2<*>>,
    private val callback: ApiCallback<Result2<*>>,
    private val responseType: Class<*>
) : ApiCallback<BodyResponse<*>> {
    override fun onFailure(failedCall: ApiCall<BodyResponse<*>>, e: Throwable) {
        // The throwable becomes the Failure cause, reported against the outer Result2 call rather
        // than failedCall.
        val resp: ApiResponse<Result2<*>> = ApiResponse.success(Result2.Failure(e))
        callback.onResponse(call, resp)
    }

    override fun onResponse(call: ApiCall<BodyResponse<*>>, response: ApiResponse<BodyResponse<*>>) {
        val raw = response.raw()
        val result = when {
            // HTTP error (non-2xx)
            !raw.isSuccessful -> {
                Result2.Failure(NetException(raw.code.toString(), raw.message))
            }
            else -> {
                val body = response.body()
                when {
                    // A missing body, or one whose isSuccess is false, fails with the body's
                    // status as the code, or a fixed fallback code when there is no body.
                    body == null || !body.isSuccess() -> {
                        Result2.Failure(
                            NetException(
                                body?.status?.toString() ?: String(shiftDecode("4")),
                                body?.msg
                            )
                        )
                    }

                    body.data != null -> {
                        Result2.Success(body.data)
                    }

                    // Null data still counts as success when T is Any, giving a fresh placeholder
                    // object, or when T is Unit. For example, Result2<Unit> with null data yields
                    // Success(Unit), while Result2<String> with null data reaches the failure
                    // below.
                    responseType == Any::class.java -> {
                        val any = Any()
                        Result2.Success(any)
                    }

                    responseType == Optionals::class.java -> {
                        Result2.Success(Optionals)
                    }

                    else -> {
                        Result2.Failure(
                            NetException(body.status.toString(), body.msg)
                        )
                    }
                }
            }
        }
        val wrapped: ApiResponse<Result2<*>> = ApiResponse.success(result)
        callback.onResponse(this@ResultCallback.call, wrapped)
    }

}

// Shifts each printable ASCII character back by four places, wrapping within the 94 printable codes
private fun shiftDecode(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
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
