/*
 * Logs under the supervisor tag, then runs the callback held in SupervisorReceiver.eventSupplier;
 * when none is stored, only the log line is written.
 */
package app.supervisor;

import app.feedback.LoggerFacade;

import com.syradex.lib.gartatia.lifecycle.supervisor.Supervisor;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ReadyNotifier implements Runnable {

    @Override
    public final void run() {
        LoggerFacade.instance.i(Supervisor.getTAG(), "c1e4d2197");
        Function0<Unit> callback = SupervisorReceiver.eventSupplier;
        if (callback != null) {
            callback.invoke();
        }
    }
}
