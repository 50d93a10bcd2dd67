/*
 * Starts a sync for one SSR project unless its id is already in the holder's shared pending list.
 * For a duplicate, it logs a warning and calls onError on the callback if one is given. Otherwise
 * it adds the id to the list and launches a ProjectSyncer with a SyncTracker that shares the same
 * list, and the tracker removes the id when the sync succeeds or fails.
 */
package app.offline2;

import app.collections.ListJoiner;

import app.archive.Log2;

import app.garvefen.sync.ProjectSyncLauncher;

import app.garvefen.sync.ProjectSyncer;

import com.syradex.lib.offline_resource.model.SSRProject;

import java.util.ArrayList;

import offlinesync.callback.ResultCallback;

import offlinesync.callback.SyncTracker;

public final class ProjectSync {
    public static void syncProject(SSRProject sSRProject, ResultCallback resultCallback, String str) {
        String sb;
        OfflineHolder offlineHolder = OfflineHolder.instance;
        offlineHolder.getClass();
        ArrayList arrayList = OfflineHolder.pendingCallbacks;
        // The check runs before the add, so a second request for the same id while the first is
        // pending does not launch another syncer.
        if (ListJoiner.containsId(arrayList, sSRProject.getId())) {
            StringBuilder sb2 = new StringBuilder();
            // decode the log message character by character
            char[] cArr = new char[28];
            // Characters in 33..127 are offset from 37 modulo 94, lifted by 94 when negative, then
            // raised by 33; other characters pass through unchanged.
            for (int i = 0; i < 28; i++) {
                int charAt = "mx mw gligomrk wwv0 tvsnigx>".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    int i2 = (charAt - 37) % 94;
                    if (i2 < 0) {
                        i2 += 94;
                    }
                    charAt = i2 + 33;
                }
                cArr[i] = (char) charAt;
            }
            sb2.append(new String(cArr));
            sb2.append(sSRProject.getId());
            String sb3 = sb2.toString();
            Log2.w("f67ba6274", sb3);
            if (resultCallback != null) {
                new IllegalStateException(sb3);
                resultCallback.onError();
                return;
            }
            return;
        }
        String id = sSRProject.getId();
        // A null id is stored as the empty string, which matches how SyncTracker maps a null id
        // before removing it.
        if (id == null) {
            char[] cArr2 = new char[0];
            sb = new String(cArr2);
        } else {
            sb = id;
        }
        // The id must be in the list before the launch, since the tracker's removal is the only
        // way shown that frees it again.
        arrayList.add(sb);
        ProjectSyncLauncher.launch(new ProjectSyncer(sSRProject, new SyncTracker(resultCallback, arrayList), str));
    }
}
