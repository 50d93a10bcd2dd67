package app.binding

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.bridge2.MapService
import com.syradex.lib.game.engine.web.process.MainProcessService

class MainServiceConnection : ServiceConnection {
    var service : MapService? = null

    var pendingCallback : (() -> Unit)? = null

    var context: Context? = null

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        // queryLocalInterface returns the service object directly only when it lives in this
        // process; otherwise the binder is wrapped in a proxy so calls cross processes.
        service = binder.queryLocalInterface(shiftDecode("gsq2oels}eev2pmf2keqi2irkmri2{if2M[ifzmi{XsQemr")) as? MapService ?: MapService.MapServiceStub.MapServiceProxy().apply {
            this.remote = binder
        }
        pendingCallback?.invoke()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
        // Rebinds with the last context and callback, so the callback runs again after
        // reconnecting.
        bind(context, pendingCallback)
    }

    override fun onBindingDied(name: ComponentName?) {
        service = null
        bind(context, pendingCallback)
    }

    fun bind(context: Context?, callback: (() -> Unit)?) {
        pendingCallback = callback
        if (context != null) {
            this.context = context
            val intent = Intent(context.applicationContext, MainProcessService::class.java)
            context.applicationContext.bindService(intent, this, Context.BIND_AUTO_CREATE)
        }
        // If already connected, the callback runs at once; otherwise onServiceConnected runs it. A
        // null context only replaces the stored callback.
        if (service != null) {
            pendingCallback?.invoke()
        }
    }

    // Rotates printable ASCII characters back by a fixed offset
    private fun shiftDecode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Characters 33..127 shift back by 37 and wrap within 94; e.g. 35 → -2 → 92 → 125.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        /**
         * One shared connection, created once even under concurrent first access.
         */
        val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MainServiceConnection() }
    }
}
