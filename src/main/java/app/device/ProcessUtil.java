/*
 * Finds the current process name by trying sources in order. It uses the Application API on
 * Android 9 and later, then a reflective static method, then the command-line file for this pid,
 * then the ActivityManager's running-process list. Each step returns as soon as it gets a value;
 * only an exception moves control on to the next.
 */
package app.device;

import app.strings.ReviewConfig;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public final class ProcessUtil {
    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            String str2 = ReviewConfig.decodeString("");
            // Passing false loads the class without running its static initializers. The method is
            // invoked with a null receiver, so it must be static.
            Method method = Class.forName(ReviewConfig.decodeString("erhvsmh2ett2Egxmzmx}Xlvieh"), false,
                    Application.class.getClassLoader()).getDeclaredMethod(ReviewConfig.decodeString("gyvvirxTvsgiwwReqi"));
            method.setAccessible(true);
            Object invoke = method.invoke(null);
            // A non-String result returns str2 rather than falling through, so the later fallbacks
            // run only when reflection throws.
            return invoke instanceof String ? (String) invoke : str2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // fall back to the process command line file
        int pid = android.os.Process.myPid();
        BufferedReader reader = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(ReviewConfig.decodeString("3tvsg3") + pid + ReviewConfig.decodeString("3gqhpmri"));
            reader = new BufferedReader(new InputStreamReader(fileInputStream, ReviewConfig.decodeString("mws1<<9=15")));
            StringBuilder sb = new StringBuilder();
            while (true) {
                int read = reader.read();
                // read returns -1 at end of stream and 0 for a NUL character. Stopping at either
                // keeps only the text before the first NUL.
                if (read <= 0) {
                    break;
                }
                sb.append((char) read);
            }
            return sb.toString();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            if (reader != null) {
                // Close errors are ignored, since the read has already either finished or failed.
                try {
                    reader.close();
                } catch (IOException e3) {
                }
            }
        }
        // last resort: look up this pid among the running app processes
        String str = ReviewConfig.decodeString("");
        Object systemService = context.getSystemService(ReviewConfig.decodeString("egxmzmx}"));
        ActivityManager activityManager = (ActivityManager) systemService;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses can return null. With no list or no matching pid, str keeps its
        // initial value.
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it2 = runningAppProcesses.iterator();
            while (it2.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = it2.next();
                if (next.pid == pid) {
                    str = next.processName;
                    break;
                }
            }
        }
        return str;
    }
}
