package com.syradex.lib.cloudconfig.core

import android.content.ContentValues
import android.database.ContentObserver
import android.os.ConditionVariable
import android.os.Handler
import android.os.Looper
import app.defaults.ApiServiceFactory
import app.defaults.ConfigApi
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import app.concurrent.AppExecutors
import configapi.ConfigError
import app.config.api.ConfigListener
import app.config.api.ConfigOptions
import app.config.api.Updatable
import app.config.impl.ChangeNotifier
import app.config.impl.ErrorNotifier
import app.config.impl.JsonSettings
import app.config.impl.CardLoader
import app.config.impl.StartNotifier
import app.net.PackageCheck as ConfigContract
import app.net.SignatureKeyProvider
import app.network7.NetworkUtils
import app.config3.Logger
import app.service2.ApiLocator
import strings.StringDecoder
import textutils.StringUtils
import app.config3.MapStore
import unnamed.TextHelper

/**
 * Holds cloud config as namespace, then key, then JsonElement. configs and configObjects are
 * guarded by lock. fetchConfigs sends a request, including per-namespace stamps when the identity
 * matches the stored version. ConfigCallback feeds the returned JSON to updateConfigs.
 * updateConfigs diffs it against the current maps, replaces whole namespaces, drops cached
 * JsonSettings and persists the result through SignatureKeyProvider. It then signals a content URI
 * and, on the main thread, calls every ConfigListener and each Updatable registered for a changed
 * key. Callers of getConfigEntry and fetchConfigs wait on ready until initialized is true.
 */
object ConfigManager {
    @JvmField
    val configs = HashMap<String, Map<String, JsonElement>>()
    @JvmField
    val configObjects = HashMap<String, HashMap<String, JsonSettings>>()
    @JvmField
    val callbackMap = lazy { HashMap<String, ArrayList<Updatable>>() }
    @JvmField
    val callbacks = lazy { ArrayList<ConfigListener>() }
    @JvmField
    val pendingKeys = lazy { ArrayList<String>() }
    @JvmField
    val lock = Any()

    @JvmField
    var clientInfo: ConfigOptions? = null
    @JvmField
    var isFetching = false
    /**
     * Holds the identity of the last successful fetch. When it differs from the current identity,
     * fetchConfigs sends an empty category string.
     */
    @JvmField
    var currentVersion = ""

    @JvmField
    @Volatile
    var initialized: Boolean = false
    @JvmField
    val gson = Gson()
    /**
     * getConfigEntry and fetchConfigs block on this until it is opened, but only while initialized
     * is false.
     */
    @JvmField
    val ready = ConditionVariable()

    /**
     * Runs on the main looper. It reloads the JSON that updateConfigs persists under the same
     * decoded key and reapplies it.
     */
    @JvmField
    val changeObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(b: Boolean) {
            super.onChange(b)
            val storedConfigs: String? = SignatureKeyProvider.getString(StringDecoder.decode("psgepcgpsyhcgsrjmk"), StringDecoder.decode(""))
            // A null or empty stored string is ignored, so an empty store never clears the current
            // configs.
            if (storedConfigs != null && !StringUtils.isEmpty(storedConfigs)) {
                updateConfigs(storedConfigs)
            }
        }
    }

    @JvmStatic
    fun getCallbacks(): ArrayList<ConfigListener> = callbacks.value

    /**
     * Returns the numeric field named by the transformed key inside an object element, or 0. For
     * example, an object whose field holds 42 gives 42; a non-object, a missing field or a
     * non-numeric field gives 0.
     */
    fun readLongValue(value: JsonElement): Long {
        if (!value.isJsonObject) {
            return 0L
        }
        // Shift-decodes the obfuscated key
        val cs = CharArray(5)
        for (i in 0 until 5) {
            var charAt = "yxmqi"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var rem = charAt % 94
                if (rem < 0) {
                    rem += 94
                }
                charAt = rem + 33
            }
            cs[i] = charAt.toChar()
        }
        val field: JsonElement? = value.asJsonObject.get(String(cs))
        if (field != null && field.isJsonPrimitive && field.asJsonPrimitive.isNumber) {
            return field.asJsonPrimitive.asLong
        }
        return 0L
    }

    fun parseConfigMap(jsonStr: String): Map<String, Map<String, JsonElement>>? {
        return try {
            // The TypeToken keeps the nested generic map type that Gson needs to build a two-level
            // map.
            val type = object : TypeToken<Map<String, Map<String, JsonElement>>>() {}.type
            // Gson returns null for empty input, so callers must handle both null and an exception
            // result.
            gson.fromJson(jsonStr, type)
        } catch (ex: Exception) {
            val log: Logger? = CardLoader.logger()
            if (log != null) {
                log.e(StringDecoder.decode("GsrjmkQerekiv"), StringDecoder.decode("kwsr tevwi ivvsv%"), ex)
            }
            val errorMsg = ex.message ?: ""
            // On a parse failure, the raw JSON and the error message are recorded before returning
            // null. If clientInfo is null, the !! below throws out of this catch block instead.
            val svc: MapStore = (ApiLocator.getService(StringDecoder.decode("gsrjmkcviuyiwxcjemp")) as MapStore)
            svc.put(StringDecoder.decode("mxiqcreqi"), jsonStr)
            svc.put(StringDecoder.decode("viewsr"), errorMsg)
            svc.commitWith(clientInfo!!.schemaVersion)
            null
        }
    }

    /**
     * Like readLongValue, but for a whole namespace map, using the value TextHelper.lookup finds
     * for the same transformed key. A null map, a missing value or a non-numeric value gives 0.
     */
    fun readLongFrom(configMap: Map<String, JsonElement>?): Long {
        return if (configMap == null) 0L else {
            // Shift-decodes the obfuscated key
            val cs = CharArray(5)
            for (i in 0 until 5) {
                var charAt = "yxmqi"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var rem = charAt % 94
                    if (rem < 0) {
                        rem += 94
                    }
                    charAt = rem + 33
                }
                cs[i] = charAt.toChar()
            }
            val element = TextHelper.lookup(cs, configMap) as JsonElement?
            if (element != null && element.isJsonPrimitive && element.asJsonPrimitive.isNumber) element.asJsonPrimitive.asLong else 0L
        }
    }

    fun updateConfigs(jsonStr: String) {
        try {
            // A null or empty parse result skips the diff, the storage and the notification.
            // Listeners still get onSuccess from the task posted below.
            val parsed = parseConfigMap(jsonStr)
            val updatedNamespaces = ArrayList<String>()
            val updatedKeys = ArrayList<String>()

            if (parsed != null && parsed.isNotEmpty()) {
                synchronized(lock) {
                    for ((namespace, newValues) in parsed) {
                        val existing = configs[namespace]

                        // A key counts as changed when its namespace or key is new, or when both
                        // old and new values are objects with different stamps. For example, an
                        // old stamp of 3 against a new stamp of 4 counts as a change, but
                        // replacing a primitive "a" with "b" does not.
                        for ((key, newValue) in newValues) {
                            if (existing != null) {
                                val old = existing[key]
                                // Unchanged unless both are objects with differing stamps
                                if (old != null && (!old.isJsonObject || !newValue.isJsonObject
                                            || readLongValue(old) == readLongValue(newValue))) {
                                    continue
                                }
                            }
                            updatedNamespaces.add(namespace)
                            updatedKeys.add(key)
                        }
                        // Removed entries in existing but not in newValues
                        existing?.forEach { (k, _) ->
                            if (newValues[k] == null) {
                                updatedNamespaces.add(namespace)
                                updatedKeys.add(k)
                            }
                        }
                        // Namespaces missing from the parsed JSON keep their old maps.
                        configs[namespace] = newValues
                    }

                    // Cleared even when nothing changed, so getConfigEntry rebuilds every
                    // JsonSettings from the current configs.
                    configObjects.clear()
                    // Shift-decodes the obfuscated key
                    val cs = CharArray(18)
                    for (i in 0 until 18) {
                        var charAt = "psgepcgpsyhcgsrjmk"[i].code
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37
                            var rem = charAt % 94
                            if (rem < 0) {
                                rem += 94
                            }
                            charAt = rem + 33
                        }
                        cs[i] = charAt.toChar()
                    }
                    // The whole configs map is persisted under the same key that changeObserver
                    // reads, still inside the lock, so the stored copy matches memory.
                    SignatureKeyProvider.put(gson.toJson(configs), String(cs))
                }
                refreshLatestTime()
            }

            // Other observers of the content URI are signalled only when at least one key changed.
            if (updatedKeys.isNotEmpty()) {
                AppExecutors.runOnMainThread(ChangeNotifier.instance)
                if (clientInfo != null) {
                    try {
                        if (ConfigContract.matches()) {
                            // Passing changeObserver as the originating observer means Android
                            // does not call it back for this change, unless it opts into
                            // self-notifications. This avoids reapplying the same JSON.
                            clientInfo!!.context.contentResolver.notifyChange(ConfigContract.uri.value, changeObserver)
                        } else {
                            clientInfo!!.context.contentResolver.insert(ConfigContract.uri.value, ContentValues())
                        }
                    } catch (ex: Exception) {
                        val errorMsg = ex.message ?: ""
                        val svc: MapStore = (ApiLocator.getService(StringDecoder.decode("gsrjmkcrsxmj}cgscivvsv")) as MapStore)
                        svc.put(StringDecoder.decode("viewsr"), errorMsg)
                        svc.commitWith(clientInfo!!.schemaVersion)
                    }
                }
            }

            // Posted on every call that gets this far, so listeners receive onSuccess even when
            // nothing changed.
            AppExecutors.runOnMainThread(object : Runnable {
                override fun run() {
                    // Iterating a copy lets a listener add or remove listeners during onSuccess
                    // without breaking the loop.
                    for (callback in getCallbacks().toList()) {
                        callback.onSuccess()
                    }

                    if (updatedKeys.isNotEmpty()) {
                        // The two lists are filled in pairs, so index i gives the namespace and
                        // key of the same change.
                        for (i in updatedNamespaces.indices) {
                            val ns = updatedNamespaces[i]
                            val key = updatedKeys[i]
                            val updatables = callbackMap.value[ns + key]
                            if (updatables != null) {
                                // Because the cache was just cleared, this rebuilds the entry from
                                // the new value before its Updatables run.
                                getConfigEntry(ns, key) // initialize config if needed
                                for (updatable in updatables.toList()) {
                                    updatable.update()
                                }
                            }
                        }
                    }
                }
            })

        } catch (_: Exception) {
        }
    }

    fun refreshLatestTime() {
        var maxTime = -1L
        synchronized(lock) {
            // Takes the largest stamp across all namespaces, starting from -1, under the lock.
            for ((_, configMap) in configs) {
                val lastVersion = readLongFrom(configMap)
                if (lastVersion > maxTime) maxTime = lastVersion
            }
        }
    }

    fun getConfigEntry(namespace: String, key: String): JsonSettings {
        if (!initialized) {
            // Blocks the calling thread, including the main thread, until ready is opened.
            ready.block()
        }

        synchronized(lock) {
            // getOrPut already stores the new inner map, so the extra put inside apply writes the
            // same instance again.
            val subMap = configObjects.getOrPut(namespace) {
                HashMap<String, JsonSettings>().apply {
                    configObjects[namespace] = this
                }
            }

            return subMap.getOrPut(key) {
                // If the key is absent, JsonSettings receives a null value. The entry stays cached
                // until the next applied update clears configObjects.
                JsonSettings(namespace, key, configs[namespace]?.get(key))
            }
        }
    }

    fun fetchConfigs() {
        if (!initialized) {
            ready.block()
        }

        // While a request is in flight, later calls return without any notification.
        if (isFetching) return

        // The checks run in this order: missing options, then no network. Each is reported as a
        // ConfigError code and message on the main thread, and no request is sent.
        if (clientInfo == null) {
            val err = ConfigError.CONFIG_ERROR
            AppExecutors.runOnMainThread(ErrorNotifier(err.code, err.message))
            return
        }

        if (!NetworkUtils.isNetworkConnected(clientInfo!!.context)) {
            val err = ConfigError.NET_ERROR
            AppExecutors.runOnMainThread(ErrorNotifier(err.code, err.message))
            return
        }

        // Missing options, a missing identity provider or a null identity all give an empty
        // identity.
        val identity = clientInfo?.identityProvider?.getIdentity() ?: ""

        // Stamps are sent only when the identity matches the last successful one. For example,
        // namespaces a with stamp 5 and b with no stamp give a_5 and b_0, joined by the
        // transformed one-character separator. Any other identity sends an empty string.
        val categories = if (identity == currentVersion) {
            val collected = ArrayList<String>()
            synchronized(lock) {
                for ((ns, configMap) in configs) {
                    collected.add(ns + "_" + readLongFrom(configMap))
                }
            }
            if (collected.isEmpty()) "" else {
                // Shift-decodes the obfuscated separator
                val cs = CharArray(1)
                var charAt = "0"[0].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    val rem = charAt % 94
                    charAt = (if (rem < 0) rem + 94 else rem) + 33
                }
                cs[0] = charAt.toChar()
                collected.joinToString(String(cs))
            }
        } else ""

        // Set before enqueueing; both ConfigCallback paths clear it.
        isFetching = true
        val startTime = System.currentTimeMillis()
        AppExecutors.runOnMainThread(StartNotifier.instance)

        val api = ApiServiceFactory.getService() as ConfigApi
        // The call returns at once. The identity travels in ConfigCallback and is stored as
        // currentVersion only after a response.
        api.fetchSection(clientInfo?.secret ?: "", categories).enqueue(ConfigCallback(
            identity, startTime
        ))
    }
}
