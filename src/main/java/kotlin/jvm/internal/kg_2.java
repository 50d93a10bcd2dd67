package kotlin.jvm.internal;

import android.content.Context;
import android.view.View;

import com.syradex.lite.vibe.app.data.model.follow.AfterCallActionFollowData;
import com.syradex.lite.vibe.app.lib_commons.model.GuideData;

import java.io.File;
import java.util.List;

/**
 * Shared top-level helpers and state: the guide waiting to be shown, directory and file upkeep
 * for the download cache, and dp sizes for views.
 */
public final class kg_2 {
    /** The guide stored while it cannot be shown yet; cleared once a guide dialog shows. */
    public static GuideData u;
    /** The follow prompt stored while it cannot be shown yet; cleared once the follow dialog shows. */
    public static AfterCallActionFollowData i5;

    private kg_2() {
    }

    /** Creates the directory and any missing parents. */
    public static boolean aGr(Context context, File dir) {
        return dir.mkdirs();
    }

    /** Deletes the file. */
    public static boolean az9(Context context, File file) {
        return file.delete();
    }

    /** The given dp in pixels of the view's display, rounded. */
    public static int aDd(int dp, View view) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Refreshes the recent-contact snapshot after the cache changed (the recent-contact observers
     * call it once per batch): the snapshot takes the cache's entries, in the cache's order.
     */
    public static <T> void aHC(List<T> contacts, List<T> snapshot) {
        snapshot.clear();
        snapshot.addAll(contacts);
    }
}
