/*
 * Exposes a content provider that accepts only inserts; query, getType, delete and update are
 * no-ops. insert never returns a URI. When AppContextHolder is not initialised, the work is posted
 * to the worker handler as an InsertTask; otherwise processStatisticsUri runs on the calling
 * thread. processStatisticsUri picks one of three actions by matching substrings in the URI path.
 * One enqueues the values with a priority on StatsScheduler, one only logs, and one logs and asks
 * the scheduler to flush.
 */
package com.syradex.lib.statistics.ipc;

import strings.StringDecoder;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import app.tracking3.StatsScheduler;

import app.debug.ReportLog;
import app.debug.StatisticsProviderHelper;

import java.lang.reflect.Field;
import java.util.HashMap;

import text.StringUtils;

import kotlin.Lazy;

import app.stats2.InsertTask;
import app.adid.AppContextHolder;

public final class StatisticsProvider extends ContentProvider {
    public static final int defaultCode = 0;

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        // Returning true reports that the provider loaded; it does no setup of its own.
        return true;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues contentValues) {
        // Before initialisation the insert is deferred to the worker thread rather than dropped.
        if (!AppContextHolder.initialized) {
            ReportLog.workerHandler.post(new InsertTask(this, uri, contentValues));
        } else {
            processStatisticsUri(uri, contentValues);
        }
        return null;
    }

    public static void processStatisticsUri(Uri uri, ContentValues contentValues) {
        String path = uri.getPath();
        // A null or blank path does nothing. The branches are tested in order, so a path matching
        // more than one substring takes only the first match.
        if (path != null && !StringUtils.isBlank(path)) {
            if (StringUtils.contains(path, StringDecoder.decode("ehhpsk"), false)) {
                // Without values there is nothing to enqueue, and the event is not logged.
                if (contentValues == null) {
                    return;
                }
                Handler handler = ReportLog.workerHandler;
                ReportLog.logEvent(StringDecoder.decode("11MTG11mrwivx1kix1ehh1psk"));
                boolean providerReady = StatisticsProviderHelper.providerReady;
                HashMap hashMap2 = new HashMap();
                // Read the backing map directly where the hidden field is still reachable
                if (Build.VERSION.SDK_INT <= 28) {
                    try {
                        // Any reflection failure is swallowed, which leaves the map empty so the
                        // copy loop below fills it.
                        Field declaredField = ContentValues.class.getDeclaredField("mValues");
                        declaredField.setAccessible(true);
                        Object obj = declaredField.get(contentValues);
                        if (obj != null && (obj instanceof HashMap)) {
                            // On this path the map is the same object stored in the field, not a
                            // copy, so the remove below also changes contentValues.
                            hashMap2 = (HashMap) obj;
                        }
                    } catch (Exception unused) {
                    }
                }
                // Used on SDK 29 and above, after a reflection failure, or when the backing map is
                // empty; every value is copied as a string.
                if (hashMap2.isEmpty()) {
                    for (String str : contentValues.keySet()) {
                        hashMap2.put(str, contentValues.getAsString(str));
                    }
                }
                // The priority defaults to 0 when the key is absent or its value is null. A
                // non-numeric value makes parseInt throw NumberFormatException out of this method.
                int i = 0;
                if (hashMap2.containsKey(StringDecoder.decode("OI]cPSKcTVMSVMX]"))) {
                    // The priority entry is removed, so it is passed separately and not enqueued
                    // as data.
                    String str2 = (String) hashMap2.remove(StringDecoder.decode("OI]cPSKcTVMSVMX]"));
                    if (str2 != null) {
                        i = Integer.parseInt(str2);
                    }
                }
                Lazy lazyInstance = StatsScheduler.lazyInstance;
                StatsScheduler.Companion.getInstance().enqueue(hashMap2, i);
            } else if (StringUtils.contains(path, StringDecoder.decode("vitemv"), false)) {
                Handler handler = ReportLog.workerHandler;
                ReportLog.logEvent(StringDecoder.decode("11MTG11mrwivx1kix1vitemv1psk1teveq"));
            } else if (StringUtils.contains(path, StringDecoder.decode("jpywl"), false)) {
                Handler handler = ReportLog.workerHandler;
                ReportLog.logEvent(StringDecoder.decode("11MTG11mrwivx1kix1jpywl"));
                Lazy lazyInstance = StatsScheduler.lazyInstance;
                // A flush is requested with arguments 0L and false.
                StatsScheduler.Companion.getInstance().scheduleFlush(0L, false);
            }
        }
    }

    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
