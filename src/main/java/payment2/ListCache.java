/*
 * Process-wide memory caches: tag-keyed maps holding the all and popular NBModel lists, and one
 * list of Melrivo entries. Each store and read builds new element objects with the copy
 * constructors. Each collection is locked on itself while it is changed or read.
 */
package payment2;

import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.model.Melrivo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ListCache {
    public static final HashMap allListCache = new HashMap<>();
    public static final HashMap popularListCache = new HashMap<>();

    public static final ArrayList melrivoCache = new ArrayList<>();
    public static final ArrayList pendingCache = new ArrayList<>();

    public static void putAllList(String str, List<NBModel> list) {
        // An empty or null key silently skips storing; with a non-empty key the list must be
        // non-null, or the loop throws.
        if (!TextUtils.isEmpty(str)) {
            synchronized (allListCache) {
                ArrayList arrayList = new ArrayList();
                for (NBModel nBModel : list) {
                    arrayList.add(new NBModel(nBModel));
                }
                // Replaces any list stored earlier under the same key.
                allListCache.put(str, arrayList);
            }
        }
    }

    public static void putPopularList(String str, List<NBModel> list) {
        if (!TextUtils.isEmpty(str)) {
            synchronized (popularListCache) {
                ArrayList arrayList = new ArrayList();
                for (NBModel nBModel : list) {
                    arrayList.add(new NBModel(nBModel));
                }
                popularListCache.put(str, arrayList);
            }
        }
    }

    public static void putMelrivoList(List<Melrivo> list) {
        synchronized (melrivoCache) {
            // Cleared first, so only the latest reply's entries remain.
            melrivoCache.clear();
            for (Melrivo melrivo : list) {
                melrivoCache.add(new Melrivo(melrivo));
            }
        }
    }

    /**
     * Returns a new copy of the all list for the key, or null when the key is empty or has no
     * entry.
     */
    public static ArrayList getCachedList(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        synchronized (allListCache) {
            ArrayList arrayList = new ArrayList();
            List list = (List) allListCache.get(str);
            if (list != null) {
                for (NBModel nBModel : (List<NBModel>) list) {
                    arrayList.add(new NBModel(nBModel));
                }
                return arrayList;
            }
        }
        return null;
    }
}
