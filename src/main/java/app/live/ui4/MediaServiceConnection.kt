/*
 * Receives the binding to MediaProjectionService for a ScreenCaptureFragment. When the binder is
 * the service's LocalBinder, it stores the service on the fragment and installs a stop callback.
 * That callback shows a MomentDialog and posts a LiveHighlightsCmd, both using the room title from
 * the fragment's view model. Binders of any other type are ignored, including the connect log.
 */
package app.live.ui4

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import logging.Logger
import app.anim.MomentDialog
import app.strings.StringTable
import com.syradex.lite.vibe.app.lib_commons.services.live.MediaProjectionService
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.LiveHighlightsCmd
import eventbus.AppEventBus as EventDispatcher

class MediaServiceConnection(
    val host: ScreenCaptureFragment
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (binder is MediaProjectionService.LocalBinder) {
            val svc = binder.getService()
            val h = host
            h.service = svc
            // If getService returns null, the host's service is set to null and no stop callback
            // is installed.
            if (svc != null) {
                // Runs later, on stop; viewModel!! throws if the fragment's view model is null by
                // then.
                svc.onStopCallback = {
                    Logger.debug(
                        StringTable.decode("QihmeTvsnigxmsrGsrxvsppiv"),
                        StringTable.decode("wls{WleviHmepsk")
                    )
                    MomentDialog.show(h.host, h.viewModel!!.getRoomTitle(), true)
                    val evt = LiveHighlightsCmd()
                    evt.setLiveId(h.viewModel!!.getRoomTitle())
                    EventDispatcher.post(evt)
                }
            }
            Logger.debug(
                StringTable.decode("QihmeTvsnigxmsrGsrxvsppiv"),
                StringTable.decode("srWivzmgiGsrrigxih gsrrigxmsr ") + name
            )
        }
    }

    /**
     * Only logs; the host's service and its stop callback are left in place.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.debug(
            StringTable.decode("QihmeTvsnigxmsrGsrxvsppiv"),
            StringTable.decode("srWivzmgiHmwgsrrigxih ") + name
        )
    }
}
