/*
 * Coroutine body that gives a ResultListener failure code -13 with a message built from the
 * surface's width and height. It does nothing if cancelled is set or no listener was given.
 */
package app.engine

import app.game.callback.ResultListener
import app.strings.StringTable
import com.syradex.lib.game.engine.Cocos2dxGLSurfaceView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class SurfaceSizeNotifier(
    val cancelled: Ref.BooleanRef,
    val callback: ResultListener?,
    val target: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        notifyFailure()
    }

    private fun notifyFailure() {
        // Checked on each run, so setting the ref before launch suppresses the callback.
        if (cancelled.element) return
        if (callback == null) return
        // Throws if target is null or not a Cocos2dxGLSurfaceView.
        val surface = target as Cocos2dxGLSurfaceView
        callback.onFailure(
            -13,
            StringTable.decodeString("Qe}fi keqiZmi{,") +
                    surface.width + StringTable.decodeString("0 ") + surface.height + StringTable.decodeString(
                "- gsrxemriv hsiw rsx qexgl keqi viwspyxmsr viuymviqirxw2"
            )
        )
    }
}
