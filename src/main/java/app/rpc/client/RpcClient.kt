package app.rpc.client

import android.app.Application
import app.cache4.KeyManager
import app.config.GlobalHolder
import app.filter.ParamBuilder
import app.json.JsonConfig
import app.net3.CacheMode
import app.net3.CallOptions
import app.net3.EventListener2
import app.net3.HttpResponse
import app.net3.PayloadFormat
import app.notify3.NotifyDispatcher
import app.rpc.Callback
import app.rpc.CallbackOptions
import app.rpc.RequestClient
import app.session3.SessionEvents
import app.strings.ReviewConfig
import app.sync3.SyncConfig
import app.utils.Ff
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.scommon.CompressType
import com.syradex.lib.scommon.RPCReason
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import net.SyncBackend

/** The name under which FetchCoroutine reads the client whose settings and queue it uses. */
typealias Frame = RpcClient

/**
 * The RequestClient route (RalraTia): the app's RPC client. configureEndpoints sets it up (the
 * settings, the request queue and its transport); each createRequest is queued on [backend] as an
 * envelope (FetchCoroutine) and its answer handed to the callback; registerCallback subscribes to
 * the pushes of a url.
 */
class RpcClient : RequestClient {

    lateinit var context: Application

    lateinit var syncConfig: SyncConfig

    /** The request queue (the SyncBackend route). */
    val backend: Lazy<SyncBackend> = lazy {
        RalraTia.RalraTiaCompanion.resolveInstance(SyncBackend::class.java)
            ?: error(ReviewConfig.decodeString("Riih mqtp ") + SyncBackend::class.java.simpleName + ReviewConfig.decodeString(" mrxivjegi"))
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The priority of the last call sent to each url. */
    private val priorities = ConcurrentHashMap<String, Int>()

    private val sessionTrackers = ConcurrentHashMap<String, SessionEvents>()

    override fun configureEndpoints(context: Application, config: SyncConfig) {
        this.context = context
        this.syncConfig = config
        GlobalHolder.config = config
        KeyManager.config = config
        // The queue hands pushes to NotifyDispatcher and starts sending.
        backend.value.clearAll()
        backend.value.insertAll(ArrayList())
    }

    override fun registerCallback(path: String, callback: Callback, options: CallbackOptions) {
        val handler = LookupResultHandler(options::onError, callback::onPush)
        NotifyDispatcher.cacheByUrl.getOrPut(path) { ConcurrentLinkedDeque() }
            .add(EventListener2 { _, payload -> handler(payload) })
    }

    override fun createRequest(
        path: String?,
        method: String?,
        mode: CacheMode,
        requestId: String,
        requestMessageType: String,
        params: Int,
        payload: ByteArray?,
        format: PayloadFormat,
        incrementVersion: Long?,
        options: CallOptions?,
        batch: String?,
        callback: Function1<in HttpResponse, Unit>,
    ): Ff {
        val priority = options ?: CallOptions.MIDDLE
        priorities[path ?: method ?: ""] = priority.ordinal
        val job = scope.launch {
            FetchCoroutine(
                this@RpcClient, requestId, requestMessageType, Ref.ObjectRef<CompressType>().apply { element = CompressType.COMPRESS_TYPE_NONE },
                RPCReason.fromValue(params) ?: RPCReason.RPC_REASON_NONE, batch ?: "", incrementVersion,
                path, method, mode, payload, format, priority, false, callback,
            )
        }
        return RequestJob(job)
    }

    override fun initializeSessionTracker(key: String, events: SessionEvents) {
        sessionTrackers[key] = events
    }

    override fun priorityOf(path: String): Int = priorities[path] ?: -1

    override fun releaseResources() {
        scope.coroutineContext.cancelChildren()
        sessionTrackers.clear()
    }

    /** The common parameters that head each call, by field name (as their JSON form names them). */
    override fun snapshot(): Map<String, Any> {
        val pubPara = ParamBuilder.toPubPara(ParamBuilder.buildParams(context, syncConfig))
        @Suppress("UNCHECKED_CAST")
        return JsonConfig.GSON.fromJson(JsonConfig.GSON.toJson(pubPara), Map::class.java) as Map<String, Any>
    }

    override fun nextVersion(): Long = backend.value.nextSequence()

    private class RequestJob(job: Job) : Ff, Job by job
}
