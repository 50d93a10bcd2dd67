/*
 * Holds process-wide payment data in static collections: channel lists in two maps keyed by
 * string, and a pending-item list that is replaced as a whole. Each writer locks the collection it
 * changes and stores new objects built from its inputs.
 */
package com.base.paysdk.pay.util;

import android.text.TextUtils;

import com.base.paysdk.pay.model.ChannelInfo;
import com.base.paysdk.pay.model.CloneableChannelInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PayCache {
    public static final ArrayList pendingItems = new ArrayList<>();
    public static final ArrayList productList = new ArrayList<>();
    public static final HashMap payMethodMap = new HashMap<>();
    public static final HashMap channelMap = new HashMap<>();

    /**
     * A null or empty key leaves the map untouched; otherwise the list under that key is replaced,
     * not merged.
     */
    public static void cacheChannels(String str, List<ChannelInfo> list) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        synchronized (channelMap) {
            ArrayList arrayList = new ArrayList();
            for (ChannelInfo channelInfo : list) {
                arrayList.add(new ChannelInfo(channelInfo));
            }
            channelMap.put(str, arrayList);
        }
    }

    public static void cacheItems(List<CloneableChannelInfo> list) {
        synchronized (pendingItems) {
            ArrayList arrayList = pendingItems;
            // Clearing happens inside the lock, so readers that also lock pendingItems never see a
            // mix of old and new items.
            arrayList.clear();
            for (CloneableChannelInfo cloneableChannelInfo : list) {
                arrayList.add(new CloneableChannelInfo(cloneableChannelInfo));
            }
        }
    }

    public static void cacheMethods(String str, List<ChannelInfo> list) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        synchronized (payMethodMap) {
            ArrayList arrayList = new ArrayList();
            for (ChannelInfo channelInfo : list) {
                arrayList.add(new ChannelInfo(channelInfo));
            }
            payMethodMap.put(str, arrayList);
        }
    }
}
