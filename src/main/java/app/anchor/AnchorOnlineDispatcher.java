/*
 * Turns anchor-online commands into anchor-online notifications posted on the app event bus.
 * Commands are held back while tracked activities are active and the session flag delegate is
 * true. dispatchThrottled keeps a per-anchor timestamp map, so each anchor reaches dispatch at
 * most once per 60 seconds. Held commands wait in an insertion-ordered set. Each session-flag
 * change calls onFlagChanged, which launches a FlushPendingCmds coroutine to drain that set.
 */
package app.anchor;

import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorOnlineCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import app.activity.ActivityTracker2;

import app.model8.NotificationType2;
import app.model8.SessionEntry;

import kotlin.reflect.KProperty;

import app.utils.Q5;
import app.utils.acf;

import kotlinx.coroutines.CoroutineDispatcher;

import qRN.jP;

import app.chat.recent.SessionFlagHolder;

import eventbus.AppEventBus;


import app.push.channel.PushChannelInfo;

/**
 * 主播上线调度器: 处理限频和待处理命令队列
 */
public final class AnchorOnlineDispatcher implements SessionFlagHolder.FlagListener {

    /**
     * Last accepted dispatch time in epoch milliseconds, keyed by anchor uid. Nothing in this
     * class removes entries, so the map gains one entry per distinct anchor.
     */
    public final HashMap<String, Long> lastFetchTimes = new HashMap<>();
    /**
     * Commands deferred by dispatch, kept in arrival order. A set ignores an add of a command
     * equal to one already queued.
     */
    public final LinkedHashSet pendingCmds = new LinkedHashSet();

    public AnchorOnlineDispatcher() {
        // Registers with the shared listener list only if not already present, so a second
        // registration of this instance does not cause a double flush.
        ArrayList listeners = SessionFlagHolder.INSTANCE.getListeners();
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    public final void dispatch(AnchorOnlineCmd cmd) {
        String anchorUid = cmd.getAnchorUid();
        if (anchorUid == null) return;

        String msg = cmd.getMsg();
        if (msg == null) return;

        ActivityTracker2.INSTANCE.getClass();
        // Deferral needs both conditions: at least one active activity and a true flag delegate.
        // In every other case the notification is posted at once, with a null first argument and
        // the uid and message wrapped in a SessionEntry.
        if (ActivityTracker2.activeCount > 0) {
            if (SessionFlagHolder.INSTANCE.getFlagDelegate()) {
                this.pendingCmds.add(cmd);
                return;
            }
        }
        AppEventBus bus = AppEventBus.instance;
        AppEventBus.post(new PushChannelInfo(null, new SessionEntry(anchorUid, msg), NotificationType2.ANCHOR_ONLINE));
    }

    public final void dispatchThrottled(AnchorOnlineCmd cmd) {
        String anchorUid = cmd.getAnchorUid();
        if (anchorUid == null) return;

        long currentTimeMillis = System.currentTimeMillis();
        Long last = (Long) this.lastFetchTimes.get(anchorUid);
        // For example, with last = 10_000 and now = 69_999, the gap is 59_999, which is under
        // 60000, so the call is dropped; at now = 70_000 it passes. The timestamp changes only on
        // a pass, so dropped calls do not extend the window.
        if (last != null && currentTimeMillis - last.longValue() < 60000) return;

        this.lastFetchTimes.put(anchorUid, Long.valueOf(currentTimeMillis));
        dispatch(cmd);
    }

    @Override
    public final void onFlagChanged(boolean isInForeground) {
        acf scope = acf.u;
        CoroutineDispatcher dispatcher = Q5.u;
        // Each flag change starts a new flush coroutine on the acf scope with the jP.u context.
        // That coroutine does nothing when isInForeground is true.
        qOz.gK.fg(scope, jP.u, null,
                new FlushPendingCmds(isInForeground, this, null), 2);
    }
}
