/*
 * Answers two questions about the running app: whether it runs as an instant app, and what its
 * process is named. The instant-app check uses the platform API from API level 26 and a reflective
 * static call below that. The process-name lookup matches the own pid against the activity
 * manager's process and service lists. Both methods catch every Throwable and fall back to false
 * or to the package name.
 */
package app.device5;

import app.strings.ReviewConfig;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.widget.DB;

import java.lang.reflect.Method;

public final class AppProcessUtils {

    public static boolean isInstantApp2(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Use PackageManager to check if the app is instant
            android.content.pm.PackageManager pm = context.getPackageManager();
            return pm.isInstantApp();
        } else {
            // The reflective call passes null as its target, so the method it finds must be
            // static; a non-Boolean result or any Throwable ends at false.
            try {
                // Reflection fallback for older Android versions
                Class<?> clazz = Class.forName(
                        ReviewConfig.decodeString("gsq2ksskpi2erhvsmh2kqw2gsqqsr2{vettivw2MrwxerxEttw")
                );
                Method method = clazz.getMethod(
                        ReviewConfig.decodeString("mwMrwxerxEtt"),
                        Context.class
                );
                Object result = method.invoke(null, context);
                if (result instanceof Boolean) {
                    return (Boolean) result;
                }
            } catch (Throwable ignored) {
                // swallow any exceptions
            }
            return false;
        }
    }

    public static String getCurrentProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            // Decode the system service name
            char[] serviceChars = new char[8];
            // Each character in 33..127 goes through DB.hW, is wrapped into 0..93 and is shifted
            // up by 33; other characters are copied unchanged.
            for (int index = 0; index < 8; index++) {
                int ch = "egxmzmx}".charAt(index);
                if (ch <= 127 && ch >= 33) {
                    int wrapped = DB.hW(ch, 33, 4, 94);
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    ch = wrapped + 33;
                }
                serviceChars[index] = (char) ch;
            }
            ActivityManager am = (ActivityManager) context.getSystemService(new String(serviceChars));
            if (am == null) {
                return context.getPackageName();
            }

            // Check running app processes
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process != null && process.pid == pid) {
                    return process.processName;
                }
            }

            // Check running services
            for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
                if (service != null && service.pid == pid) {
                    return service.process;
                }
            }
        } catch (Throwable ignored) {
            // swallow exceptions
        }
        return context.getPackageName();
    }
}
