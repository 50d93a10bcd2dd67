/*
 * Finds, in the app's own package, the broadcast receivers declared for an action that are
 * assignable to a given class, and creates instances of them. find() loads the list on its first
 * call and caches it, including an empty list. Each call returns the first receiver found, or
 * null.
 */
package com.netease.nimlib.mixpush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 在本应用中查找响应指定action的广播接收器，并创建其实例
 */
public class ReceiverFinder<T extends BroadcastReceiver> {
    /**
     * Null until the first find(). After that it is reused for every later call, whatever action
     * or baseClass those calls pass.
     */
    private List<T> receivers;

    /**
     * The list is assigned before any check, so a null context or a failed query still leaves a
     * cached empty list and load is never tried again.
     */
    private void load(Context context, String action, Class baseClass) {
        receivers = new ArrayList<>();
        if (context == null) {
            return;
        }

        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());

        PackageManager packageManager = context.getPackageManager();
        try {
            List<ResolveInfo> resolveInfoList = packageManager.queryBroadcastReceivers(intent, PackageManager.GET_RESOLVED_FILTER);
            if (resolveInfoList == null) {
                return;
            }

            for (ResolveInfo resolveInfo : resolveInfoList) {
                if (resolveInfo.activityInfo != null) {
                    String pkg = resolveInfo.activityInfo.packageName;
                    // The intent is already limited to this package; this check also drops any
                    // resolved entry whose package differs.
                    if (pkg.equals(context.getPackageName())) {
                        String receiverName = resolveInfo.activityInfo.name;
                        if (baseClass.isAssignableFrom(Class.forName(receiverName))) {
                            // Each match is created through its public no-argument constructor. A
                            // class that cannot be loaded or created throws, and the whole loop
                            // stops there.
                            T receiver = (T) Class.forName(receiverName).newInstance();
                            receivers.add(receiver);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable ends the scan and is logged. Receivers added before the failure stay
            // in the list and can still be returned.
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[31];
            for (int i = 0; i < 31; i++) {
                int charOrigin = "jmrhRMQTywlVigimzivMrriv ivvsv ".charAt(i);
                if (charOrigin <= 127 && charOrigin >= 33) {
                    int shifted = DB.hW(charOrigin, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charOrigin = shifted + 33;
                }
                chars[i] = (char) charOrigin;
            }
            b_2.l(builder.append(new String(chars)).append(e).toString());
        }
    }

    public T find(Context context, String action, Class baseClass) {
        if (receivers == null) {
            load(context, action, baseClass);
        }
        // When several receivers match, only the first in the order the query returned them is
        // used.
        return receivers.size() > 0 ? receivers.get(0) : null;
    }
}
