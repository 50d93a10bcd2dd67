/*
 * Defers one of several actions as a Runnable picked by an integer kind, casting target and arg to
 * that branch's types when run. The actions include releasing a surface and its texture,
 * delivering a capture result, merging a page of items into PageCache and reporting settings
 * success. Others load a web view, show a PK result badge and pass a string to the picture
 * selector. Kinds above 7 or below 0 reach the default branch.
 */
package app.dispatch3;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.callbacks4.OutputRequest;
import app.camera.CacheLoader;
import app.live.features.PkMatchInfo;
import app.live.features.PkTeamInfo;
import live.pk.PkResultView;
import cache.PageCache;
import app.collections.ListJoiner;
import settings.SettingsManager;

import com.syradex.lib.offline_webview.web.OfflineWebView;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.luck.picture.lib.PictureSelectorActivity;
import com.netease.nimlib.report.extension.i;
import com.netease.nimlib.report.u;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MiscActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). The target and arg passed with it must match that branch's
     * casts, or ClassCastException is thrown when the runnable executes.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public MiscActionRunnable(final int kind, final Object target, final Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final Surface surface = (Surface) this.target;
                final SurfaceTexture surfaceTexture = (SurfaceTexture) this.arg;
                // The surface is released before the SurfaceTexture.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 1: {
                final OutputRequest.ResultListener listener = (OutputRequest.ResultListener) this.target;
                final OutputRequest.Result result = (OutputRequest.Result) this.arg;
                ((CacheLoader) listener).onResult(result);
                return;
            }
            case 2:
                throw null;
            case 3: {
                final Integer key = (Integer) this.target;
                final List list = (List) this.arg;
                // A page for the current key, or for a key matching neither the current nor the
                // target key, is ignored. A page for the target key is prepended to
                // PageCache.items, and mergeCount grows by one. At counts 0 to 4 the page is
                // prepended. At count 5 the items are cleared, the count returns to 0, and that
                // page is dropped.
                if (ListJoiner.areEqual(PageCache.currentKey, key)) {}
                else if (ListJoiner.areEqual(PageCache.targetKey, key)) {
                    if (PageCache.mergeCount >= 5) {
                        List<Map<String, Object>> items;
                        if ((items = PageCache.items) == null) {
                            items = null;
                        }
                        items.clear();
                        PageCache.mergeCount = 0;
                    }
                    else {
                        List<Map<String, Object>> items;
                        if ((items = PageCache.items) == null) {
                            items = null;
                        }
                        items.addAll(0, (Collection<? extends Map<String, Object>>)list);
                        ++PageCache.mergeCount;
                    }
                }
                return;
            }
            case 4: {
                final SettingsManager.Callback callback = (SettingsManager.Callback) this.target;
                final SettingsManager instance = SettingsManager.INSTANCE;
                // Only the callback's onSuccess is invoked, with no data passed to it.
                callback.onSuccess();
                return;
            }
            case 5: {
                final OfflineWebView offlineWebView = (OfflineWebView) this.target;
                final String s = (String) this.arg;
                OfflineWebView.loadWithState(offlineWebView, s);
                return;
            }
            case 6: {
                final PkResultView pkResultView = (PkResultView) this.target;
                final LiveRoomInfo liveRoomInfo = (LiveRoomInfo) this.arg;
                // Both win values are read null-safely: a missing match info or team info yields
                // null for that side. The two values go to showResultBadge in order, self first
                // and then the PK target, either of which may be null.
                final PkMatchInfo matchInfo = liveRoomInfo.getPkMatchInfo();
                PkTeamInfo selfInfo;
                if (matchInfo == null) {
                    selfInfo = null;
                }
                else {
                    selfInfo = matchInfo.getSelfInfo();
                }
                final Integer win = (selfInfo == null) ? null : selfInfo.getWin();
                final PkMatchInfo matchInfo2 = liveRoomInfo.getPkMatchInfo();
                PkTeamInfo pkTargetInfo;
                if (matchInfo2 == null) {
                    pkTargetInfo = null;
                }
                else {
                    pkTargetInfo = matchInfo2.getPkTargetInfo();
                }
                pkResultView.showResultBadge(win, (pkTargetInfo == null) ? null : pkTargetInfo.getWin());
                return;
            }
            case 7: {
                final PictureSelectorActivity pictureSelectorActivity = (PictureSelectorActivity) this.target;
                final String s2 = (String) this.arg;
                final int xx = PictureSelectorActivity.Xx;
                pictureSelectorActivity.ahN(s2);
                return;
            }
            default: {
                u.u((u) this.target, (i) this.arg);
            }
        }
    }
}
