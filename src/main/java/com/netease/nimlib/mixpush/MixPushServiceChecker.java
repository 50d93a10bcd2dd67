/*
 * Confirms that the app's manifest declares the services and receivers that push channels need. It
 * checks them against PackageManager data and throws MixPushException naming the first one not
 * found. There are two ways to check: by package info for a list of service class names, or by
 * resolving a given intent and matching the component class name.
 */
package com.netease.nimlib.mixpush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import java.util.ArrayList;
import java.util.List;

public class MixPushServiceChecker {

    // Reverses the character shift applied to the stored literals.
    private static String decodeText(String str) {
        char[] buf = new char[str.length()];
        int i = 0;
        while (i < str.length()) {
            int count = str.charAt(i);
            if (count <= 127 && count >= 33) {
                int shifted = DB.hW(count, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                count = shifted + 33;
            }
            buf[i] = (char) count;
            i++;
        }
        return new String(buf);
    }

    /**
     * Finds each name in the caller's list among the declared services and removes it once found.
     * The caller's list is modified, and any names left over after the search cause an exception.
     */
    public static void checkServicesRegistered(Context context, ArrayList<String> serviceClazzList) throws MixPushException {
        PackageInfo packageInfo = null;
        try {
            // Flag 4 is PackageManager.GET_SERVICES, which fills packageInfo.services. Without it
            // the array would be null.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so this path wraps the lookup failure
            // instead of returning a result.
            throw new MixPushException(decodeText("ger+x jmrh tegoekiReqi2"), e);
        }
        // When the package declares no services, every requested name remains and the check below
        // throws.
        if (packageInfo != null && packageInfo.services != null) {
            ServiceInfo[] serviceInfoList = packageInfo.services;
            int length = serviceInfoList.length;
            ServiceInfo serviceInfo = null;
            for (int i = 0; i < length; i++) {
                serviceInfo = serviceInfoList[i];
                if (!TextUtils.isEmpty(serviceInfo.name) && serviceClazzList.contains(serviceInfo.name)) {
                    // remove deletes one occurrence. A name listed twice in the caller's list
                    // therefore keeps one copy and is reported as missing.
                    serviceClazzList.remove(serviceInfo.name);
                    if (serviceClazzList.isEmpty()) {
                        // Returns as soon as every requested name is matched, skipping the
                        // remaining services.
                        return;
                    }
                }
            }
        }
        // Only the first name left in the list appears in the message. An empty input list never
        // throws.
        if (!serviceClazzList.isEmpty()) {
            throw new MixPushException(String.format(decodeText("@wivzmgi erhvsmh>reqiA&)5(w& 3B mw qmwwmrk0 tpiewi gligo mx mr ErhvsmhQermjiwx"), serviceClazzList.iterator().next()));
        }
    }

    public static void checkServiceRegistered(PackageManager pm, Intent intent, String serviceClazz) throws MixPushException {
        // Flag 64 is PackageManager.GET_RESOLVED_FILTER. The match itself depends only on the
        // exact class name among the services that handle the intent.
        List<ResolveInfo> list = pm.queryIntentServices(intent, 64);
        for (ResolveInfo info : list) {
            ServiceInfo serviceInfo = info.serviceInfo;
            if (serviceInfo != null && serviceClazz.equals(serviceInfo.name)) {
                return;
            }
        }
        throw new MixPushException(String.format(decodeText("@wivzmgi erhvsmh>reqiA&)5(w& 3B mw qmwwmrk0 tpiewi gligo mx mr ErhvsmhQermjiwx"), serviceClazz));
    }

    public static void checkReceiverRegistered(PackageManager pm, Intent intent, String receiverClazz) throws MixPushException {
        // Receivers are matched the same way, by exact class name among those resolving the
        // intent.
        List<ResolveInfo> list = pm.queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : list) {
            ActivityInfo activityInfo = info.activityInfo;
            if (activityInfo != null && receiverClazz.equals(activityInfo.name)) {
                return;
            }
        }
        throw new MixPushException(String.format(decodeText("@vigimziv erhvsmh>reqiA&)5(w& 3B mw qmwwmrk0 tpiewi gligo mx mr ErhvsmhQermjiwx"), receiverClazz));
    }
}
