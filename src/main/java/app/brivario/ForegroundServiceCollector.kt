/*
 * Takes a one-time snapshot, at construction, of the class names of foreground services running in
 * the calling process. The list never changes afterwards, and equality, hashing and the bracketed
 * text form such as "[a.B, c.D]" all derive from it alone.
 */
package app.brivario

import android.app.ActivityManager
import android.os.Process
import app.memory.MemoryState
import app.strings.ReviewConfig

/**
 * 前台服务采集器
 *
 * 采集当前应用运行中的前台服务列表。
 *
 * @property serviceNames 前台服务类名列表
 */
public class ForegroundServiceCollector(marker: Any?) {
    public val serviceNames: List<String>

    /**
     * 采集当前前台服务的类名列表
     */
    init {
        val result = ArrayList<String>()
        ReviewConfig.readString("qiqsv}1gerev}>weji1xek")
        var runningServices: List<ActivityManager.RunningServiceInfo> = emptyList()
        ReviewConfig.readString("")
        try {
            // Int.MAX_VALUE asks for every running service. Any throwable leaves the list empty
            // rather than failing construction.
            runningServices = MemoryState.activityManager.getRunningServices(2147483647)
        }catch (e: Throwable) {
            // 获取失败时按空列表处理
        }
        val myUid = Process.myUid()
        val myPid = Process.myPid()
        val iterator = runningServices.iterator()
        while (iterator.hasNext()) {
            val runningService = iterator.next()
            val serviceUid = runningService.uid
            // A service is kept only when its uid and pid both match this process and it runs in
            // the foreground. Services of other apps, or of this app's other processes, are
            // skipped.
            if (serviceUid != myUid || runningService.pid != myPid || !runningService.foreground) {
                continue
            }
            result.add(runningService.service.className)
        }
        serviceNames = result
    }

    public constructor() : this(null)

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForegroundServiceCollector) return false
        if (serviceNames != other.serviceNames) return false
        return true
    }

    public override fun hashCode(): Int {
        return serviceNames.hashCode()
    }

    public override fun toString(): String {
        return serviceNames.toTypedArray().contentToString()
    }

    /**
     * 前台服务采集器伴生对象
     */
    public companion object ServiceCollectorCompanion {
    }
}
