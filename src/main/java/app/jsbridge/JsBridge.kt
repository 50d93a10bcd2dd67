/*
 * Carries messages both ways between a WebView page and native handlers. Incoming calls arrive
 * through callNative, which pulls a JSON array from the page; evaluate and handleMessage parse it
 * and run handleRequest in a coroutine for each entry, and sendToJs writes the reply back.
 * Outgoing requests wait in pendingRequests until the page calls register and sets ready.
 * scheduleFlush then posts one WHAT message, and the main-thread handler drains the queue in a
 * batch. The handler keeps each request's callback under a generated id.
 */
package app.jsbridge

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.config3.Logger
import app.jsbridge.api.JsEvaluator
import app.jsbridge.api.JsHandler
import app.device.JsonUtil
import app.jsbridge.provider.MethodProvider
import app.strings.ReviewConfig
import app.text.JavaUnescape
import app.text.TextChecks
import app.text.TextCuts
import app.ui.handler2.WeakMainHandler
import app.utils.LifecycleHelper
import com.google.gson.reflect.TypeToken
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.js_bridge.model.JsBridgeResponseModel
import com.syradex.lib.js_bridge.model.JsResponseBody
import com.syradex.lib.js_bridge.model.NativeRequestModel
import com.syradex.lib.js_bridge.utils.GsonUtils
import java.io.IOException
import java.io.StringWriter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 专注于 JS 与 Native 通信的桥接类
 * 负责处理 JS 调用、消息处理和事件分发
 */
open class JsBridge(val context: Context, val webView: JsEvaluator) {

    // 日志器
    private val loggerLazy: Logger? by lazy {
        // The logger is looked up once, because lazy caches the result. A lookup that fails or
        // finds nothing stays null, so every logger?. call after that does nothing.
        val serviceName = ReviewConfig.decodeString("ccettcnsmrxchijeypx")
        runCatching {
            val ralraTia = RalraTia.getInstance()
            // 先从缓存中取服务实例，没有则按实现类创建并放回缓存
            var router = ralraTia.softRouterInstanceMap?.get(Logger::class.java, serviceName) as? Logger
            // On a cache miss, the implementation class is created by reflection and stored, so
            // later lookups reuse the same instance.
            if (router == null) {
                val implClass = ralraTia.routersMap.get(Logger::class.java, serviceName) as Class<*>?
                router = implClass?.newInstance() as? Logger
                if (router != null) {
                    ralraTia.softRouterInstanceMap?.put(Logger::class.java, serviceName, router)
                }
            }

            router
        }.onFailure { it.printStackTrace() }
            .getOrNull()
    }

    val logger: Logger?
        get() = loggerLazy

    // 已注册的原生方法
    val nativeHandlers: MutableMap<String, JsHandler> = HashMap()

    // 待发送的 JS 消息队列和主线程调度
    val pendingRequests = mutableListOf<NativeRequestModel>()
    /**
     * Only WHAT messages are handled; they drain pendingRequests on the main thread.
     */
    val handler: WeakMainHandler<JsBridge>

    /**
     * Stays false until the page calls register; until then scheduleFlush queues nothing.
     */
    @Volatile
    var ready: Boolean = false

    /**
     * Set while a WHAT message is posted but not yet handled, so a burst of scheduleFlush calls
     * posts only one message.
     */
    @Volatile
    var flushScheduled: Boolean = false
    val pendingCallbacks: MutableMap<String, (Map<String, Any?>) -> Unit> = HashMap()

    // 消息序列号，用于生成唯一的回调 id
    var messageSeq = 0L

    /**
     * The lambda does not rebind this, so synchronized(this) below locks the bridge itself and
     * also guards messageSeq.
     */
    init {
        // 初始化主线程处理器
        handler = WeakMainHandler({ msg ->
            //处理消息
            when (msg.what) {
                WHAT -> {
                    synchronized(this) {
                        if (pendingRequests.isNotEmpty()) {
                            try {
                                // The queue is copied and then cleared, so requests added while
                                // the batch is being sent wait for the next flush.
                                val batch = pendingRequests.toList().also {
                                    pendingRequests.clear()
                                }

                                batch.forEach { request ->
                                    try {
                                        // The id combines a running counter with the current time,
                                        // for example sequence 3 at time 1000 gives prefix +
                                        // "3_1000". The counter makes ids unique even when two
                                        // requests share a millisecond.
                                        val id = ReviewConfig.decodeString("erhvsmhc") + (++messageSeq) + "_" + System.currentTimeMillis()

                                        // The callback is stored under the same id that goes to
                                        // the page, so a later reply with that id can be matched
                                        // to it.
                                        pendingCallbacks[id] = request.callback

                                        val model = JsBridgeResponseModel().apply {
                                            this.id = id
                                            this.type = ReviewConfig.decodeString("viu")
                                            this.data = request.data
                                            this.name = request.name
                                        }

                                        sendToJs(model)
                                    } catch (t: Throwable) {

                                    }
                                }
                            } catch (e: Exception) {

                                logger?.e(ReviewConfig.decodeString("GsqqsrNwFvmhki"), ReviewConfig.decodeString("hiepViuyiwx ivvsv>") + e.message, e)
                            }
                        }

                        // 重置flush标志并检查是否需要继续调度
                        flushScheduled = false

                        scheduleFlush()
                    }
                }
            }
        }, this)
    }

    /**
     * 处理 JS 请求
     */
    suspend fun handleRequest(bridge: JsBridge, model: JsBridgeResponseModel) {
        // The reply reuses this model, so its id and name go back to the page unchanged and only
        // type and data are replaced.
        val callback = bridge.nativeHandlers[model.name]

        // 设置响应类型
        model.type = ReviewConfig.decodeString("viwt")

        if (callback == null) {
            // 特殊处理 isSupportMethod
            if (model.name == "isSupportMethod") {
                // 从 data 中取出要查询的方法名列表
                val data = model.data
                // Data is cast straight to a map. A non-map payload throws here and ends this
                // coroutine without a reply.
                val methodNameObj: Any? = data?.let {
                    (it as Map<*, *>)[ReviewConfig.decodeString("qixlshw")]
                }
                val methodNameList = ArrayList<Any?>()

                if (methodNameObj != null) {
                    // Anything other than a list leaves the query empty, and the answer is then an
                    // empty map.
                    if (methodNameObj is List<*>) {
                        val list = methodNameObj.map { it }
                        methodNameList.addAll(list)
                    }
                }

                val supportedNames = ArrayList(bridge.nativeHandlers.keys)

                // 其他模块提供的可用方法
                val providerName = ReviewConfig.decodeString("ccettcnsmrxchijeypx")
                // The provider is found the same way as the logger: from the instance cache first,
                // then by creating it reflectively. Here the lookup runs again on every
                // isSupportMethod call.
                val provider: MethodProvider? = runCatching {
                    val ralraTia = RalraTia.getInstance()
                    var found = ralraTia.softRouterInstanceMap?.get(MethodProvider::class.java, providerName) as? MethodProvider
                    if (found == null) {
                        val implClass = ralraTia.routersMap.get(MethodProvider::class.java, providerName) as Class<*>?
                        found = implClass?.newInstance() as? MethodProvider
                        if (found != null) {
                            ralraTia.softRouterInstanceMap?.put(MethodProvider::class.java, providerName, found)
                        }
                    }
                    found
                }.onFailure { it.printStackTrace() }
                    .getOrNull()

                if (provider != null) {
                    val extraNames = provider.supportedMethods()
                    if (extraNames != null) {
                        supportedNames.addAll(extraNames)
                    }
                }

                val result: JsResponseBody = JsResponseBody()

                // Names from registered handlers and from the provider are checked together. For
                // example, with handler "a" registered, the query ["a","b"] gives {"a":1,"b":0}.
                val checkResult: (String) -> Boolean = { method ->
                    supportedNames.contains(method)
                }

                val dataMap = HashMap<String, Any>()
                @Suppress("UNCHECKED_CAST")
                for (methodName in methodNameList as List<String>) {
                    dataMap[methodName] = if (checkResult(methodName)) 1 else 0
                }
                result.data = dataMap

                // 将 JsResponseBody 转换为 Map
                val data1 = try {
                    JsonUtil.fromJsonMap(JsonUtil.toJson(result), Any::class.java)
                }catch (_: Exception){
                    mapOf()
                }

                model.data = data1
                bridge.sendToJs(model)
            }
            // 未注册的方法
            else{
                // A name with no handler is answered with status 10000 and empty data instead of
                // being dropped, so the page still gets a reply for its id.
                val result: JsResponseBody = JsResponseBody().apply {
                    status = 10000
                    data = emptyMap<String, Any>()
                }

                // 将 JsResponseBody 转换为 Map
                val data = try {
                    JsonUtil.fromJsonMap(JsonUtil.toJson(result), Any::class.java)
                }catch (_: Exception){
                    mapOf()
                }

                model.data = data
                bridge.sendToJs(model)
            }
        } else{
            // 执行注册的回调
            val res = callback.sendRequest(model.data) as JsResponseBody?

            // 将 JsResponseBody 转换为 Map
            val data = try {
                JsonUtil.fromJsonMap(JsonUtil.toJson(res?:JsResponseBody()), Any::class.java)
            }catch (_: Exception){
                mapOf()
            }

            model.data = data
            bridge.sendToJs(model)
        }
    }

    /**
     * WebView 调用此方法触发 JS call 后获取返回
     */
    fun evaluate(responseStr: String) {
        // Any parse or dispatch failure is logged together with the raw string and not rethrown,
        // so the page's call ends quietly.
        runCatching {
            handleMessage(responseStr)
        }
            .onFailure {
                logger?.e(
                    ReviewConfig.decodeString("GsqqsrNwFvmhki"),
                    ReviewConfig.decodeString("lerhpiViwtsrwi ivvsv>") + it.message + " " + responseStr,
                    it
                )
            }
    }

    // JS 调用原生的方法
    @JavascriptInterface
    fun callNative() {
        // WebView calls this method on a background thread. The script's result string is passed
        // to evaluate.
        LifecycleHelper.launchWithLifecycle {
            webView.evaluate(ReviewConfig.decodeString("nezewgvmtx>NWFvmhki2cjixglQiwwekiUyiyi,-")) { msg ->
                evaluate(msg as String)
            }
        }
    }

    /**
     * Each check returns early, so a WHAT message is posted only when the page is ready, nothing
     * is already posted or pending, and the queue has entries.
     */
    fun scheduleFlush() {
        // 仅在存在待发送消息且未安排任务时投递
        if (!ready) {
            return
        }
        if (flushScheduled) {
            return
        }
        if (handler.hasMessages(WHAT)) {
            return
        }
        if (pendingRequests.isEmpty()) {
            return
        }
        flushScheduled = true
        handler.sendEmptyMessage(WHAT)
    }

    fun handleMessage(responseStr: String) {
        logger?.d(
            ReviewConfig.decodeString("GsqqsrNwFvmhki"),
            ReviewConfig.decodeString("nw gepp rexmzi> ") + responseStr
        )

        val messageArray = getMessageArray(responseStr)

        // The LifecycleOwner search runs again for each message. Coroutines started in an owner's
        // scope are cancelled when that lifecycle is destroyed; GlobalScope ones are not.
        messageArray.forEach { i ->
            // 沿 ContextWrapper 链查找 LifecycleOwner，找不到时使用全局作用域
            var current: Context? = context
            var owner: LifecycleOwner? = null
            while (current != null) {
                if (current is LifecycleOwner) {
                    owner = current
                    break
                }
                // The search walks down through ContextWrapper base contexts and stops at the
                // first context that is not a wrapper.
                current = if (current is ContextWrapper) current.baseContext else null
            }
            val scope = if (owner != null) owner.lifecycle.coroutineScope else GlobalScope
            scope.launch {
                handleRequest(this@JsBridge, i)
            }
        }
    }

    private fun getMessageArray(responseStr: String): Array<JsBridgeResponseModel> {
        val result = try {
            GsonUtils.gson.fromJson<Array<JsBridgeResponseModel>>(
                responseStr,
                TypeToken.getArray(JsBridgeResponseModel::class.java).type
            )
        } catch (e: Exception) {
            // 解析失败时先反转义，必要时去掉首尾各一个字符后再解析
            val unescaped = try {
                // The writer starts at twice the input length.
                val writer = StringWriter(responseStr.length * 2)
                JavaUnescape.TRANSLATOR.translate(responseStr, writer)
                writer.toString()
            } catch (e1: IOException) {
                throw RuntimeException(e1)
            }
            // The text is cut only when it starts and ends with the delimiter, and then only one
            // character is removed at each end. A second parse failure goes up to evaluate.
            val json = if (TextChecks.isWrapped(ReviewConfig.decodeString("&").toCharArray(), unescaped)) {
                TextCuts.cutEnds(unescaped, 1, 1)
            } else {
                unescaped
            }
            GsonUtils.gson.fromJson<Array<JsBridgeResponseModel>>(
                json,
                TypeToken.getArray(JsBridgeResponseModel::class.java).type
            )
        }
        return result
    }

    //给JS发送的 数据
    fun sendToJs(model: JsBridgeResponseModel) {
        // The replacements run in order, each on the output of the one before, so changing their
        // order changes which inserted characters get rewritten again.
        val responseStr = runCatching {
            GsonUtils.gson.toJson(model)
                .replace(ReviewConfig.decodeString("`"), ReviewConfig.decodeString("``"), false)
                .replace(ReviewConfig.decodeString("&"), ReviewConfig.decodeString("`&"), false)
                .replace(ReviewConfig.decodeString("+"), ReviewConfig.decodeString("`+"), false)
                .replace(ReviewConfig.decodeString("\u000C"), ReviewConfig.decodeString("`j"), false)
                .replace(ReviewConfig.decodeString("\t"), ReviewConfig.decodeString("`x"), false)
                .replace(ReviewConfig.decodeString("\r"), ReviewConfig.decodeString("`v"), false)
                .replace(ReviewConfig.decodeString("\n"), ReviewConfig.decodeString("`r"), false)
                .replace(ReviewConfig.decodeString(","), ReviewConfig.decodeString("`y446<"), false)
                .replace(ReviewConfig.decodeString("-"), ReviewConfig.decodeString("`y446="), false)
        }.getOrElse {
            // If serialization fails, the failure is logged and a fixed fallback string is sent in
            // its place.
            Log.e(ReviewConfig.decodeString("NwsrYxmpw ivvsv"), it.toString())

            ReviewConfig.decodeString("!#")
        }

        logger?.d(ReviewConfig.decodeString("GsqqsrNwFvmhki"), ReviewConfig.decodeString("rexmzi gepp nw> ").plus(responseStr))
        LifecycleHelper.launchWithLifecycle {
            // The escaped JSON goes into a script template. The null callback means no result is
            // read back.
            webView.evaluate(String.format(ReviewConfig.decodeString("nezewgvmtx>NWFvmhki2clerhpiQiwweki,+)w+-"), responseStr), null)
        }
    }

    /**
     * 注册方法
     * 支持 JavaScript 调用此方法
     */
    @JavascriptInterface
    fun register() {
        logger?.d(ReviewConfig.decodeString("GsqqsrNwFvmhki"), ReviewConfig.decodeString("nw gepp rexmzi xs vikmwxiv"))

        LifecycleHelper.launchWithLifecycle {
            // Setting ready and flushing in the same block lets requests queued before the page
            // registered go out right away.
            ready = true
            scheduleFlush()
        }
    }

    /**
     * WHAT is the only message code the handler responds to; scheduleFlush also uses it to check
     * for an already posted flush.
     */
    companion object {
        // 批量发送待处理请求的消息类型
        private const val WHAT = 19013921
    }
}
