/*
 * Assembles the common parameter map sent with requests from app, device, locale, telephony and
 * network data. The Android Context and a ConfigSource are resolved lazily through the RalraTia
 * router tables on first use. fillParams caches slow-changing values in a shared map, buildParams
 * copies that map and adds per-call values, and collectInfo adds user values from config's
 * preferences on top. config must be assigned before buildParams or fillParams runs, since both
 * dereference it with !!.
 */
package device2

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import codec.AppEntry
import com.syradex.lib.ralratia.RalraTia
import app.config3.AppProvider
import app.config3.ConfigSource
import app.device.AppInfo
import app.device.LocaleUtil
import app.device.NetworkTypeHelper
import app.device.DeviceInfo2 as SystemCheck
import java.util.HashMap
import java.util.UUID
import kotlin.math.abs
import FormatUtil.MessageBuilder2
import settings.RequestConfig
import strings.StringDecoder
import text.StringUtils
import unnamed.ContextHelper

object DeviceInfo2 {
    /** The same object, for callers that reach it through a field. */
    @JvmField
    val instance: DeviceInfo2 = this

    /**
     * Read by every builder method; while it is null, requireConfig throws and collectInfo skips
     * the preference values.
     */
    var config: RequestConfig? = null
    /**
     * Looks up the AppProvider in the RalraTia cache first. If it is missing, it instantiates the
     * registered class and caches it. Any lookup failure is printed, then raised as an error on
     * first use of context.
     */
    private val contextHolder = lazy {
        // The same encoded name is used for both router lookups, so the provider and the config
        // source share one key.
        val name = enc("ccettcnsmrxchijeypx")
        var provider: AppProvider? = null
        try {
            val joint = RalraTia.getInstance()
            var instance = joint.softRouterInstanceMap?.get(AppProvider::class.java, name) as? AppProvider
            if (instance == null) {
                // On a cache miss the registered class is created reflectively with its no-arg
                // constructor and then cached, so later lookups reuse that instance.
                val type = joint.routersMap.get(AppProvider::class.java, name) as Class<*>?
                instance = type?.newInstance() as? AppProvider
                if (instance != null) {
                    joint.softRouterInstanceMap?.put(AppProvider::class.java, name, instance)
                }
            }
            provider = instance
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (provider == null) {
            error(MessageBuilder2.build("Riih mqtp ", StringBuilder(), AppProvider::class.java, " mrxivjegi"))
        }
        provider.application
    }
    private val context by contextHolder
    /**
     * Same lookup as contextHolder, but a failure leaves the value null instead of throwing, and
     * buildParams then skips its ConfigSource fields.
     */
    private val appInfoHolder = lazy {
        val name = enc("ccettcnsmrxchijeypx")
        var source: ConfigSource? = null
        try {
            val joint = RalraTia.getInstance()
            var instance = joint.softRouterInstanceMap?.get(ConfigSource::class.java, name) as? ConfigSource
            if (instance == null) {
                val type = joint.routersMap.get(ConfigSource::class.java, name) as Class<*>?
                instance = type?.newInstance() as? ConfigSource
                if (instance != null) {
                    joint.softRouterInstanceMap?.put(ConfigSource::class.java, name, instance)
                }
            }
            source = instance
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        source
    }
    private val appInfo by appInfoHolder
    /**
     * Filled by fillParams and only ever handed out as a copy by buildParams.
     */
    private val map = HashMap<String, String>()
    /**
     * Counts the entries written during the last fillParams run and is reset to zero at the start
     * of each run.
     */
    var index: Int = 0

    // Shifts every printable ASCII character by -37 within the 94-character range starting at '!'
    private fun enc(value: String): String {
        val chars = CharArray(value.length)
        for (i in value.indices) {
            var code = value[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // The shift can go below 33, and Kotlin's % keeps the sign: '!' (33) gives -4,
                // which wraps to 90, then 123, which is '{'.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    /**
     * Returns config, or throws IllegalStateException through error() when it has not been set.
     */
    @JvmStatic
    fun requireConfig(): RequestConfig = config ?: error(enc("Riih Gepp Rix{svoQerekiv mrmxRix{svo jmvwx"))

    val appContext: Context
        get() = context

    val infoMap: ConfigSource?
        get() = appInfo

    /**
     * Without config preferences only the base parameters are returned. Otherwise userId and token
     * are stored through AppEntry.encodeValue and baseUrl as is, with blank values left out.
     * Preference headers are added last, so they overwrite any parameter that has the same key.
     */
    fun collectInfo(): HashMap<String, String?> {
        val dx = config
        if (dx == null || dx.preferences == null) {
            return buildParams()
        }
        val preferences = dx.preferences
        preferences?.clear()
        val o = buildParams()
        val userId = preferences?.userId
        if (userId != null && !StringUtils.isEmpty(userId)) {
            o[enc("eper")] = AppEntry.encodeValue(userId)
        }
        val token = preferences?.token
        if (token != null && !StringUtils.isEmpty(token)) {
            o[enc("per")] = AppEntry.encodeValue(token)
        }
        val baseUrl = preferences?.baseUrl
        if (baseUrl != null && !StringUtils.isEmpty(baseUrl)) {
            o[enc("vik")] = baseUrl
        }
        preferences?.reset()
        o.putAll(preferences?.headers ?: HashMap())
        return o
    }

    /**
     * Counts the fillParams calls made by buildParams, which stops calling at three.
     */
    var retryCount: Int = 0
    var initialized: Boolean = false
    /**
     * Stays -1 until fillParams derives a value; once set, it persists across later runs even when
     * neither source is present.
     */
    var bucket: Int = -1
    /**
     * 构建调用不同接口之间都需要添加的参数
     * 里面包含了设备等公共参数
     *
     * @return 参数
     */
    fun buildParams(): HashMap<String, String?> {
        // Refills only while the cache looks incomplete. fillParams writes eleven entries, plus
        // one when detectFlag is true and one when bucket is set, so a run with neither stays
        // below twelve and is retried, but at most three times in total.
        if (retryCount < 3 && map.size < 12) {
            retryCount++
            fillParams()
        }
        // Copying keeps per-call values and any edits by the caller out of the shared cache.
        val params = HashMap<String, String?>(map)
        // A fresh random UUID is generated for every call.
        params[StringDecoder.decodeString("yymh")] = UUID.randomUUID().toString()

        val rix = StringDecoder.decodeString("rix")
        params[rix] = NetworkTypeHelper.getNetworkTypeName(context)
        // Without a ConfigSource the result holds only the cached and per-call entries above.
        val value = appInfo ?: return params
        params[StringDecoder.decodeString("wmh")] = value.deviceId
        params[StringDecoder.decodeString("hmh")] = value.locale
        params[StringDecoder.decodeString("emh")] = value.version
        params[StringDecoder.decodeString("kemh")] = value.region
        params[StringDecoder.decodeString("gle")] = value.baseUrl
        params[StringDecoder.decodeString("wyf")] = value.apiKey
        params[StringDecoder.decodeString("efwpsx")] = value.userAgent
        // This is the same key as the country entry from fillParams, so the config region, or else
        // the upper-cased package name, replaces that cached value in the copy.
        if (!StringUtils.isEmpty(config!!.region)) {
            params[StringDecoder.decodeString("gsy")] = config!!.region.uppercase()
        } else {
            params[StringDecoder.decodeString("gsy")] = value.packageName?.uppercase()
        }
        return params
    }

    /**
     * Synchronized so that concurrent refills do not interleave their writes to map.
     */
    @Synchronized
    fun fillParams() {
        index = 0

        map[StringDecoder.decodeString("erq")] = config!!.path
        index++

        map[StringDecoder.decodeString("ziv")] = AppInfo.getVersionName(context)
        index++

        val versionCode = AppInfo.getVersionCode(context).toString()
        map[StringDecoder.decodeString("zivg")] = versionCode
        index++

        map[StringDecoder.decodeString("gsy")] = ContextHelper.getCountryCode(context).uppercase()
        // 获取系统语言
        index++

        val value = LocaleUtil.toLocaleTag(LocaleUtil.getDefaultLocale())
        map[StringDecoder.decodeString("wper")] = AppEntry.encodeValue(value)
        index++

        if (SystemCheck.detectFlag()) {
            map[StringDecoder.decodeString("tj")] = StringDecoder.decodeString("levqsr}")
            map[StringDecoder.decodeString("swi|")] = SystemCheck.readValue()
        } else {
            map[StringDecoder.decodeString("tj")] = StringDecoder.decodeString("erhvsmh")
        }
        // Android版本号
        index++

        map[StringDecoder.decodeString("sw")] = Build.VERSION.SDK_INT.toString()
        // 手机系统品牌
        index++

        map[StringDecoder.decodeString("fvh")] = StringUtils.trim(Build.BRAND).toString()
        // 手机型号
        index++

        map[StringDecoder.decodeString("qsh")] = StringUtils.trim(Build.MODEL).toString()
        // 运营商
        index++

        val operatorKey = StringDecoder.decodeString("mwt")
        // A missing manager, or an exception while reading the operator, is stored as an empty
        // string rather than left out.
        val manager: TelephonyManager? = ContextHelper.getTelephonyManager(context)
        val networkOperator: String? = if (manager != null) {
            try {
                manager.networkOperator
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        map[operatorKey] = networkOperator ?: ""
        // 包名

        index++
        map[StringDecoder.decodeString("tok")] = context.packageName

        index++
        val maxRetries = config!!.maxRetries
        // A maxRetries other than -1 takes priority; otherwise the deviceId hash is used. abs of a
        // remainder by 100 gives 0 to 99, e.g. -250 gives -50, then 50.
        if (maxRetries != -1) {
            bucket = abs(maxRetries % 100)
        } else if (appInfo != null) {
            bucket = abs(appInfo!!.deviceId!!.hashCode() % 100)
        }
        // When this entry is added, index ends at 12; otherwise it ends at 11.
        if (bucket != -1) {
            map[StringDecoder.decodeString("fygoix")] = bucket.toString()
            index++
        }
    }
}
