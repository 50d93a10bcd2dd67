/*
 * Static holder filled by MemoryCanaryMonitor.init and read by its onTick: the application, an
 * initialized flag, the ActivityManager and both memory classes.
 */
package app.memory;

import android.app.ActivityManager;
import android.app.Application;

import app.input.AppGlobals;

import com.syradex.lib.scommon.RPCReason;

public final class MemoryState {
    public static volatile Application appContext;
    public static volatile boolean initialized;
    public static ActivityManager activityManager;
    public static int memoryClass;
    public static int largeMemoryClass;
    
    public MemoryState(AppGlobals globals) {
        RPCReason.RPC_REASON_USER_ACTION.getValue();
    }
}
