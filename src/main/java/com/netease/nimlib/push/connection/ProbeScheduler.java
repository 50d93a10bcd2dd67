/*
 * Gates and runs ConnectProbe instances. A probe runs only if it is no older than the heartbeat
 * interval and the network type has not changed since it was created. schedule wraps a probe in a
 * BackgroundTask and submits it to a single background thread. runProbe does the same checks and
 * the probe on the calling thread. shutdown stops the executor from accepting work.
 */
package com.netease.nimlib.push.connection;

import strings.StringDecoder;

import android.os.SystemClock;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.NetworkHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dispatch3.BackgroundTask;

public class ProbeScheduler
{
    /**
     * One worker thread, so scheduled tasks run one at a time in submission order.
     */
    private final ExecutorService executor;

    public ProbeScheduler()
    {
        executor = Executors.newSingleThreadExecutor();
    }

    private static void checkAndProbe(ConnectProbe handler) {
        try {
            long now = SystemClock.elapsedRealtime();
            long timeout = AbTestPrefs.getHeartbeatMs();

            // The probe is skipped only when its age is strictly greater than the timeout.
            // Example: created at 10000, now 25000, timeout 10000 gives 15000 > 10000, so it is
            // skipped; an age of exactly 10000 still runs.
            if (((now - handler.getCreatedAt() > timeout))) {
                LogFacade.errorLog(StringDecoder.decode("[ifWsgoixXewoGsrxvsppiv"),
                        String.format(StringDecoder.decode("Womttmrk )w hyi xs i|giwwmzi hipe}> )w 1 )w B )w"),
                                handler, now, handler.getCreatedAt(), timeout));
                return;
            }

            int networkType = NetworkHelper.getNetworkType(SdkContext.getContext());
            if (networkType != handler.getNetworkType()) {
                LogFacade.errorLog(StringDecoder.decode("[ifWsgoixXewoGsrxvsppiv"),
                        String.format(StringDecoder.decode("Womttmrk )w hyi xs rix{svo x}ti glerkih> )w 1B )w"),
                                handler, handler.getNetworkType(), networkType));
                return;
            }

            // Runs synchronously; probe blocks until WsConnection delivers a result or its wait
            // expires.
            handler.probe();
        } catch (Throwable e) {
            // Any Throwable, including one from probe, is logged and swallowed, so callers never
            // see it.
            LogFacade.errorLog(StringDecoder.decode("[ifWsgoixXewoGsrxvsppiv"),
                    StringDecoder.decode("I|gitxmsr mr wglihypiXewo"), e);
        }
    }

    public static void runProbe(ConnectProbe handler) {
        checkAndProbe(handler);
    }

    public void schedule(ConnectProbe handler)
    {
        // A submit after shutdown is rejected by the executor with RejectedExecutionException.
        executor.submit(new BackgroundTask(handler, 9));
    }

    public void shutdown()
    {
        try {
            // Tasks already submitted still run; this neither waits for them nor interrupts them.
            executor.shutdown();
        } catch (Throwable e) {
            LogFacade.errorLog(StringDecoder.decode("[ifWsgoixXewoGsrxvsppiv"),
                    StringDecoder.decode("I|gitxmsr mr wlyxhs{r"), e);
        }
    }
}
