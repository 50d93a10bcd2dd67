/*
 * Hands out NIM SDK service instances through typed accessors that all go through getService,
 * which checks NimSdkInitGate before asking NIMClient for the service. A caller on the main thread
 * gets null at once if the SDK is not ready, while other threads block for up to two seconds
 * before giving up. withAuthService instead defers its work until the gate reports ready.
 */
package com.netease.nim.base.common

import android.os.Looper
import logging.Logger
import logging.ErrorLog
import strings.StringDecoder
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.misc.MiscService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.nos.NosService

object NimHelper {

    private const val TAG = "NimHelper"

    @JvmStatic
    fun miscService(): MiscService? = getService(MiscService::class.java)

    @JvmStatic
    fun authService(): AuthService? = getService(AuthService::class.java)

    @JvmStatic
    fun authServiceObserver(): AuthServiceObserver? = getService(AuthServiceObserver::class.java)

    @JvmStatic
    fun chatRoomService(): ChatRoomService? = getService(ChatRoomService::class.java)

    @JvmStatic
    fun chatRoomServiceObserver(): ChatRoomServiceObserver? = getService(ChatRoomServiceObserver::class.java)

    @JvmStatic
    fun msgService(): MsgService? = getService(MsgService::class.java)

    @JvmStatic
    fun msgServiceObserve(): MsgServiceObserve? = getService(MsgServiceObserve::class.java)

    @JvmStatic
    fun nosService(): NosService? = getService(NosService::class.java)

    /**
     * Any exception thrown by the SDK version call yields an empty string instead of propagating.
     */
    val sdkVersion: String
        get() = runCatching {
            NIMClient.getSDKVersion()
        }.getOrDefault("")

    /**
     * Returns the SDK service once the SDK is ready. On the main thread it never waits;
     * elsewhere it waits up to 2 seconds. Returns null when the SDK is not ready or on error.
     */
    @JvmStatic
    fun <T> getService(c: Class<T>): T? {
        return try {
            if (!NimSdkInitGate.isReady()) {
                // The main-thread check comes before any waiting, so the UI thread is never
                // blocked by awaitReady.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Logger.error(StringDecoder.decode("RmqLiptiv"), StringDecoder.decode("kixWivzmgi fijsvi mrmx ,qemr xlvieh-"))
                    return null
                }
                // A false result from awaitReady within the 2000 ms limit ends with a logged error
                // and null.
                if (!NimSdkInitGate.awaitReady(2_000L)) {
                    Logger.error(StringDecoder.decode("RmqLiptiv"), StringDecoder.decode("kixWivzmgi fijsvi mrmx ,xmqisyx-"))
                    return null
                }
            }
            // Reached only when the gate is ready, either at entry or after the wait succeeded.
            NIMClient.getService(c)
        } catch (e: Exception) {
            // Any Exception, including one raised while waiting, is logged and turned into null.
            ErrorLog.log("kixWivzmgi ivvsv>", StringBuilder(), e, StringDecoder.decode("RmqLiptiv"))
            null
        }
    }

    /**
     * The lambda is crossinline because it runs later inside the runWhenReady block, not at the
     * call site; if authService() still returns null, action is silently skipped.
     */
    inline fun withAuthService(crossinline action: AuthService.() -> Unit) {
        NimSdkInitGate.runWhenReady {
            authService()?.action()
        }
    }

}
