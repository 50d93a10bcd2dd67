/*
 * Live room component that shows a second video stream alongside the anchor's inside an overlay.
 * 初始化视图 inflates the overlay stub once, caches the root, video and bottom containers, and posts a
 * ViewHeightTask. That task calls adjustHeight, either directly or through a LayoutHeightListener
 * once layout has run. adjustHeight sizes both containers from the root height, then binds the
 * anchorUid stream to the video container and the given uid to the bottom container through
 * RtcManager. In picture-in-picture mode it posts event 4148 instead of binding. 清除要素 empties and
 * hides the overlay; anchorUid is taken from room params or room info.
 */
package app.live.ui5;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import app.account.BuilderUtil;
import app.account.LiveEvents;
import logging.Logger;
import app.config8.RtcManager;
import app.live.features.TaggedValue;
import app.live.model2.PkRoomState;
import app.live.room.LiveRoomBase;
import app.strings.StringTable;
import app.tasks2.ViewPostTask;
import org.greenrobot.eventbus.Subscribe;
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import eventbus.Subscribable;
import logging.CharArrayLog;
import app.ui6.ViewUtils;

import org.greenrobot.eventbus.ThreadMode;

@Subscribable
public final class LiveRoomOverlay extends LiveRoomBase {
    /**
     * Built once in the static block as the shifted prefix plus the simple class name. It is also
     * used by ViewHeightTask, LayoutHeightListener and DelayedViewTask.
     */
    public static final String TAG;
    /**
     * Null until 初始化视图 finds it, so every use checks for null first.
     */
    public ViewGroup videoContainer;
    /**
     * Also acts as the marker that setup has been done: 初始化视图 searches for the containers only
     * while this is null. A layout without the stub therefore repeats the search on every call.
     */
    public ViewStub overlayStub;
    /**
     * Looked up once from the host activity; 清除要素 clears it so the next 初始化视图 looks it up again.
     */
    public View anchorView;
    /**
     * Remote uid rendered into videoContainer; it is 0 when neither room params nor room info
     * provide one.
     */
    public int anchorUid;
    public ViewGroup rootContainer;
    public ViewGroup bottomContainer;

    static {
        // shift every printable char back to restore the text
        char[] cs = new char[3];
        for (int i = 0; i < 3; i++) {
            int ch = "hu1".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cs[i] = (char) ch;
        }
        TAG = new String(cs).concat(LiveRoomOverlay.class.getSimpleName());
    }

    @Override
    public final void onRelease() {
        Logger logger = Logger.INSTANCE;
        char[] cs = new char[9];
        for (int i = 0; i < 9; i++) {
            int ch = "srHiwxvs}".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cs[i] = (char) ch;
        }
        String msg = new String(cs);
        Logger.info(TAG, msg);
        this.清除要素(false);
    }

    /**
     * Empties the video and bottom containers and makes them INVISIBLE (4), which keeps their
     * layout space. It then hides the root container and drops anchorView. The root container's
     * own children are removed only when b is true; both callers here pass false.
     */
    public final void 清除要素(boolean b) {
        ViewGroup viewGroup = this.videoContainer;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            viewGroup.setVisibility(4);
        }
        ViewGroup viewGroup2 = this.bottomContainer;
        if (viewGroup2 != null) {
            viewGroup2.removeAllViews();
            viewGroup2.setVisibility(4);
        }
        Logger logger = Logger.INSTANCE;
        char[] cs = new char[20];
        for (int i = 0; i < 20; i++) {
            int ch = "lmhiHsyfpiVirhivZmi{".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cs[i] = (char) ch;
        }
        String msg = new String(cs);
        logger.d(TAG, msg);

        if (b && this.rootContainer != null) {
            ViewGroup 根容器 = this.rootContainer;
            if (根容器 != null) {
                根容器.removeAllViews();
            }
        }
        ViewGroup 根容器2 = this.rootContainer;
        if (根容器2 != null) {
            ViewUtils.setVisible(根容器2, false);
        }
        this.anchorView = null;
    }

    /**
     * Prepares the overlay for a second stream identified by uid. Only the first successful call
     * inflates the stub and caches the three containers. Every call re-posts the anchor task and
     * the sizing task, so sizing runs after the current main-thread message rather than inside
     * this call.
     */
    public final void 初始化视图(int uid) {
        ViewStub stub = this.overlayStub;
        Activity activity = null;
        if (stub == null) {
            View rootView = this.rootView;
            View findViewById = rootView.findViewById(com.syradex.lite.vibe.app.R.id.oa8);
            ViewStub viewStub;
            if (findViewById instanceof ViewStub) {
                viewStub = (ViewStub) findViewById;
            } else {
                viewStub = null;
            }
            this.overlayStub = viewStub;
            View view;
            if (viewStub != null) {
                view = viewStub.inflate();
            } else {
                view = null;
            }
            // If the stub is missing or already inflated, the root container (i__) is found
            // directly. The lookups below then search inside it, and findViewById also matches the
            // view itself.
            if (view == null) {
                view = rootView.findViewById(com.syradex.lite.vibe.app.R.id.i__);
            }
            this.rootContainer = (ViewGroup) view.findViewById(com.syradex.lite.vibe.app.R.id.i__);
            this.videoContainer = (ViewGroup) view.findViewById(com.syradex.lite.vibe.app.R.id.fhb);
            this.bottomContainer = (ViewGroup) view.findViewById(com.syradex.lite.vibe.app.R.id.fhh);
            Logger logger = Logger.INSTANCE;
            String msg = StringTable.decodeString("qGyvLswxGsrxemrivA") + this.videoContainer + StringTable.decodeString("0qErsxlivLswxGsrxemrivA") + this.bottomContainer;
            Logger.info(TAG, msg);
        }
        if (this.anchorView == null) {
            Activity host = this.host;
            // anchorView is searched in the host activity's window, not inside rootView.
            this.anchorView = (host != null ? host : activity).findViewById(com.syradex.lite.vibe.app.R.id.i_8);
        }
        View tempVal = this.anchorView;
        if (tempVal != null) {
            tempVal.post(new ViewPostTask(this, 6));
        }
        ViewGroup 根容器3 = this.rootContainer;
        if (根容器3 != null) {
            // Posted to the root container so its measured height is read later; ViewHeightTask
            // waits for a layout pass if the height is still 0.
            根容器3.post(new ViewHeightTask(uid, 根容器3, this));
        }
    }

    /**
     * Makes the video container visible and binds the anchorUid stream to it through
     * RtcManager.engine.setRemoteVideoRender, logging the returned code. In picture-in-picture
     * mode it skips the binding and posts event 4148 through LiveEvents. Nothing happens until
     * 初始化视图 has found the container.
     */
    public final void 刷新视频() {
        ViewGroup viewGroup = this.videoContainer;
        if (viewGroup != null) {
            ViewUtils.setVisible(viewGroup, true);
            androidx.fragment.app.FragmentActivity activity = this.host;
            boolean inPip = PipHelper.isInPipMode(activity == null ? null : activity);
            String tag = TAG;
            // Shared by both branches' decoding loops; only one branch runs per call.
            int i = 0;
            if (inPip) {
                Logger logger = Logger.INSTANCE;
                char[] cs = new char[27];
                for (; i < 27; i++) {
                    int ch = "virhivGyvLswxZmhis tmt qshi".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[i] = (char) ch;
                }
                CharArrayLog.info(cs, tag);
                AppEventBus bus = AppEventBus.INSTANCE;
                LiveEvents.post(4148, null);
            } else {
                RtcManager rtcManager = RtcManager.INSTANCE;
                int anchorUid = this.anchorUid;
                int result = RtcManager.engine.setRemoteVideoRender(anchorUid, viewGroup, false);
                Logger logger2 = Logger.INSTANCE;
                StringBuilder builder = new StringBuilder();
                char[] cs = new char[19];
                for (; i < 19; i++) {
                    int ch = "virhivGyvLswxZmhisA".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[i] = (char) ch;
                }
                Logger.info(tag, builder.append(new String(cs)).append(result).toString());
            }
        }
    }

    /**
     * height is the root container's height and uid is the stream for the bottom container. A
     * positive height sets both containers to 39% of it, with the fraction cut off: 1000 gives
     * 390, and 1001 gives 390.39, which becomes 390. A height of 0 or less keeps the current sizes
     * but still refreshes and binds.
     */
    public final void adjustHeight(int height, int uid) {
        if (height > 0) {
            View view = this.videoContainer;
            ViewGroup.LayoutParams layoutParams;
            if (view != null) {
                layoutParams = view.getLayoutParams();
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                // The layout params object is changed in place; no setLayoutParams or
                // requestLayout call follows in this method.
                layoutParams.height = (int) (height * 0.39);
            }
            View bottom = this.bottomContainer;
            ViewGroup.LayoutParams layoutParams1;
            if (bottom != null) {
                layoutParams1 = bottom.getLayoutParams();
            } else {
                layoutParams1 = null;
            }
            if (layoutParams1 != null) {
                layoutParams1.height = (int) (height * 0.39);
            }
        }
        View view = this.videoContainer;
        int i = 0;
        if (view != null) {
            // Kind 0 logs the height that was passed in beside both containers' heights, which are
            // read when the posted task runs rather than now.
            view.post(new DelayedViewTask(height, 0, this));
        }
        // The anchor video is refreshed before the bottom stream is bound, so both containers are
        // visible once the bottom container exists.
        刷新视频();
        ViewGroup bottom = this.bottomContainer;
        if (bottom != null) {
            ViewUtils.setVisible(bottom, true);
            // The uid is unmuted before its render is set up; onLiveStatus mutes the PK target
            // with true when a PK ends.
            RtcManager.INSTANCE.muteAudioAndVideo(uid, false);
            androidx.fragment.app.FragmentActivity activity = this.host;
            boolean inPip = PipHelper.isInPipMode(activity == null ? null : activity);
            String tag = TAG;
            if (inPip) {
                Logger logger = Logger.INSTANCE;
                char[] cs = new char[31];
                for (; i < 31; i++) {
                    int ch = "virhivErsxlivLswxZmhis tmt qshi".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[i] = (char) ch;
                }
                CharArrayLog.info(cs, tag);
                AppEventBus bus = AppEventBus.INSTANCE;
                LiveEvents.post(4148, null);
            } else {
                // Binds the uid passed in, not anchorUid, to the bottom container.
                int result = RtcManager.engine.setRemoteVideoRender(uid, bottom, false);
                Logger logger2 = Logger.INSTANCE;
                StringBuilder builder = new StringBuilder();
                char[] cs = new char[24];
                for (; i < 24; i++) {
                    int ch = "virhivErsxlivLswxZmhis A".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    cs[i] = (char) ch;
                }
                Logger.info(tag, builder.append(new String(cs)).append(result).toString());
            }
        }
    }

    @Override
    public final void onRoomParamsReady() {
        BaseRoomParams params = this.roomParams;
        // Missing room params reset anchorUid to 0 instead of keeping the previous value.
        this.anchorUid = params != null ? params.getAnchorUid() : 0;
    }

    /**
     * Logs the PK flag and acts only when it is false. A non-zero target anchor uid causes the
     * overlay to be cleared and that uid to be muted; in every non-PK case 刷新视频 then runs again.
     * After a clear, the anchor stream is rebound into an emptied container that 刷新视频 makes
     * visible again.
     */
    @Override
    public final void onLiveStatus(PkRoomState state) {
        boolean isPkLive = state.getPkStatus();
        Logger logger = Logger.INSTANCE;
        StringBuilder builder = new StringBuilder();
        char[] cs = new char[28];
        for (int i = 0; i < 28; i++) {
            int ch = "srW{mxglVssqQshi0mwErglsvToA".charAt(i);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            cs[i] = (char) ch;
        }
        String msg = builder.append(new String(cs)).append(isPkLive).toString();
        String str = TAG;
        Logger.info(str, msg);

        if (!isPkLive) {
            int targetUid = state.getTargetAnchorUid();
            if (targetUid != 0) {
                this.清除要素(false);
                RtcManager.INSTANCE.muteAudioAndVideo(targetUid, true);
            }
            this.刷新视频();
        }
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo info) {
        AnchorInfo anchorInfo = info.getAnchorInfo();
        String tempVal;
        if (anchorInfo != null) {
            tempVal = anchorInfo.getAnchorUid();
        } else {
            tempVal = null;
        }
        String noNullVal = tempVal;
        this.anchorUid = noNullVal != null ? Integer.parseInt(noNullVal) : 0;
    }

    @Override
    public final void bindView(View rootView) {
    }

    /**
     * Delivered on the main thread. Tag 4158 always, and tag 4148 only in picture-in-picture mode,
     * log a line when the video container is VISIBLE (0). Every other tag is ignored, and no
     * branch changes any view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(TaggedValue taggedValue) {
        int i = 0;
        String str = TAG;
        int tag = taggedValue.tag;
        if (tag != 4148) {
            if (tag == 4158) {
                View view = this.videoContainer;
                if (view != null && view.getVisibility() == 0) {
                    Logger logger = Logger.INSTANCE;
                    char[] cs = new char[12];
                    for (; i < 12; i++) {
                        int ch = "to tmt irxiv".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        cs[i] = (char) ch;
                    }
                    BuilderUtil.emitCharArray(cs, logger, str);
                }
            }
        } else {
            androidx.fragment.app.FragmentActivity activity = this.host;
            if (PipHelper.isInPipMode(activity == null ? null : activity)) {
                View view = this.videoContainer;
                if (view != null && view.getVisibility() == 0) {
                    Logger logger = Logger.INSTANCE;
                    char[] cs = new char[12];
                    for (; i < 12; i++) {
                        int ch = "to tmt irxiv".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        cs[i] = (char) ch;
                    }
                    BuilderUtil.emitCharArray(cs, logger, str);
                }
            }
        }
    }

    /**
     * Arguments go straight to LiveRoomBase; the overlay views stay null until 初始化视图 runs.
     */
    public LiveRoomOverlay(View rootView, androidx.lifecycle.LifecycleOwner owner, boolean flag) {
        super(rootView, owner, flag);
    }
}
