package app.call

import android.content.res.Resources
import app.model2.DataHandler
import app.model2.NotifyOptions
import app.model3.Options
import app.net.metrics.TimingListener
import app.net3.PayloadFormat
import app.net3.ServiceEndpoint
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.StorageClient
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * The StorageClient route (RalraTia): the RPC transport. It posts each envelope to the server
 * that the settings point at (res/values/start.xml, as UriProvider does), at the call's path.
 *
 * Wire form, both ways a sequence of parts, each a big-endian int length and its bytes:
 * the request body holds the common parameters, the control block and the business message (length
 * 0 when there is none), the header `X-Payload-Format` names their encoding (PROTOBUF or JSON) and
 * `token` carries the session token. The answer holds the response envelope as Base64 text and the
 * business message. A long-connection send is the same exchange at its url; its answer is handed
 * to the listener as the frame that the connection delivered, and the call stays pending for it.
 */
class NetworkTransport : StorageClient {

    /** Receives what the connections deliver; set through addListener (ProxyListener reads it). */
    @JvmField
    var responseHandler: DataHandler? = null

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().eventListener(TimingListener.instance).build()
    }

    private val resources: Resources
        get() = DatingApplication.instance.resources

    private fun url(path: String?): HttpUrl {
        val res = resources
        val root = HttpUrl.Builder()
            .scheme(if (res.getBoolean(R.bool.backend_ssl)) "https" else "http")
            .host(res.getString(R.string.backend_host))
            .port(res.getInteger(R.integer.backend_port))
            .build()
        return root.resolve(path ?: "") ?: root
    }

    override suspend fun readBlob(
        path: String?,
        target: String?,
        format: PayloadFormat,
        header: ByteArray,
        body: ByteArray,
        payload: ByteArray?,
    ): StorageClient.Blob {
        val options = Options()
        val answer = exchange(path, target, format, header, body, payload, options)
        return StorageClient.Blob(answer.code, answer.message, answer.parts[0].takeIf { it.isNotEmpty() }, answer.parts[1].takeIf { it.isNotEmpty() }, options)
    }

    override suspend fun loadItems(url: String?, format: PayloadFormat, body: ByteArray, payload: ByteArray?): NotifyOptions =
        execute(url, format, body, payload)

    /** The long-connection send (loadItems). */
    suspend fun execute(url: String?, format: PayloadFormat?, body: ByteArray?, payload: ByteArray?): NotifyOptions {
        val answer = exchange(url, null, format ?: PayloadFormat.PROTOBUF, ByteArray(0), body ?: ByteArray(0), payload, Options())
        if (answer.code != 200) {
            // 100010: the connection is not ready; the caller is resumed with that code.
            return NotifyOptions(null, false, 100010)
        }
        responseHandler?.handle(ServiceEndpoint(resources.getString(R.string.backend_host), "", ""), answer.body)
        return NotifyOptions(null, true, 0)
    }

    override fun addListener(handler: DataHandler) {
        responseHandler = handler
    }

    private class Answer(val code: Int, val message: String?, val body: ByteArray, val parts: List<ByteArray>)

    private suspend fun exchange(
        path: String?,
        token: String?,
        format: PayloadFormat,
        header: ByteArray,
        body: ByteArray,
        payload: ByteArray?,
        options: Options,
    ): Answer = withContext(Dispatchers.IO) {
        val frame = ByteArrayOutputStream()
        DataOutputStream(frame).use { out ->
            for (part in listOf(header, body, payload ?: ByteArray(0))) {
                out.writeInt(part.size)
                out.write(part)
            }
        }
        val request = Request.Builder()
            .url(url(path))
            .header("X-Payload-Format", format.name)
            .apply { if (!token.isNullOrEmpty()) header("token", token) }
            .post(frame.toByteArray().toRequestBody("application/octet-stream".toMediaType()))
            .build()
        val call = client.newCall(request)
        options.path = path
        TimingListener.timings[call] = options
        try {
            call.execute().use { response ->
                val bytes = response.body?.bytes() ?: ByteArray(0)
                Answer(response.code, response.message, bytes, if (response.isSuccessful) readParts(bytes) else listOf(ByteArray(0), ByteArray(0)))
            }
        } finally {
            TimingListener.timings.remove(call)
        }
    }

    /** The envelope and the business message of an answer. */
    private fun readParts(bytes: ByteArray): List<ByteArray> {
        val input = DataInputStream(bytes.inputStream())
        return List(2) {
            if (input.available() < 4) {
                ByteArray(0)
            } else {
                val size = input.readInt()
                if (size < 0 || size > input.available()) throw IOException("bad frame")
                ByteArray(size).also { input.readFully(it) }
            }
        }
    }
}
