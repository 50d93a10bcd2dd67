/*
 * Runnable that performs one of eight UI-side actions on a single target chosen by mode. The
 * actions cover cancelling a future, selecting a live-room tab from its entry source, computing a
 * panel offset, entering a room, binding a camera for an outbound call, focusing chat input with
 * the soft keyboard, and forwarding to other helpers. Branches that can fail at run time catch the
 * exception, print it and return. Other branches simply return when a needed field is null.
 */
package app.callbacks4;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.syradex.lite.vibe.app.R;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;

import kotlin.NoWhenBranchMatchedException;

import logging.Logger;
import app.call.session.PlayerFragment;
import app.callstate.CallRecord;
import app.chat.input.ChatInputPanel;
import app.diag.MomentSource;
import app.display.ScreenMetrics;
import app.live.room.ui.LiveRoomActivity;
import app.live.room3.LiveRoomFragment;
import app.util4.AppUtils;
import app.fragment.DeviceUtils;
import decoding.StringDecoder;
import live.pk.PkRoomFragment2;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class UiActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    /**
     * Target comes first and mode last.
     */
    public UiActionRunnable(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // cancel(true) allows the future's running task to be interrupted.
        Activity activity;
        EditText editText;
        int tabTitleRes;
        switch (this.mode) {
            case 0:
                ((ListenableFuture) this.target).cancel(true);
                return;
            case 1:
                ((androidx.emoji2.text.gK.aK) this.target).fg();
                return;
            case 2:
                LiveRoomActivity liveRoomActivity = (LiveRoomActivity) this.target;
                MomentSource momentSource = liveRoomActivity.entrySource;
                // With no entry source recorded, no tab changes.
                if (momentSource != null) {
                    // The tag and message prefix are produced at run time by StringDecoder.
                    Logger.INSTANCE.d(StringDecoder.decode("YwivMrjsEgx"), StringDecoder.decode("mrmxYwivMrjsXef> ") + momentSource);
                    // Only Information and Moment map to a tab title resource; any other source
                    // throws NoWhenBranchMatchedException.
                    switch (momentSource) {
                        case Information:
                            tabTitleRes = R.string.nno;
                            break;
                        case Moment:
                            tabTitleRes = R.string.stf;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // indexOf returns -1 when the title is not among tabIds, and then no tab is
                    // selected.
                    int index = liveRoomActivity.tabIds.indexOf(Integer.valueOf(tabTitleRes));
                    if (index >= 0) {
                        // binding must be non-null here; otherwise reading tabs throws
                        // NullPointerException.
                        TabLayout tabLayout = (liveRoomActivity.binding != null ? liveRoomActivity.binding : null).tabs;
                        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
                        if (tabAt != null) {
                            tabAt.select();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                PkRoomFragment2 pkRoomFragment2 = (PkRoomFragment2) this.target;
                int[] iArr = new int[2];
                // leftList must be non-null before its window position is read.
                View leftList = pkRoomFragment2.leftList;
                (leftList == null ? null : leftList).getLocationInWindow(iArr);
                int i2 = iArr[1];
                int offset;
                // A window y of 0 falls back to a fixed 360 dp converted to pixels. Otherwise the
                // offset is the distance from the list's top to the screen bottom plus the
                // navigation bar height. For example, screen height 2400, y 1600 and a 120 px bar
                // give 920.
                if (i2 == 0) {
                    offset = (int) AppUtils.dipToPxFloat(360);
                } else {
                    int distance = ScreenMetrics.screenHeight - i2;
                    Handler handler = DeviceUtils.mainHandler;
                    FragmentActivity hostFragment = pkRoomFragment2.hostFragment;
                    offset = DeviceUtils.getNavigationBarHeight(hostFragment != null ? hostFragment : null) + distance;
                }
                pkRoomFragment2.panelOffset = offset;
                return;
            case 4:
                LiveRoomFragment liveRoomFragment = (LiveRoomFragment) this.target;
                int i3 = LiveRoomFragment.defaultState;
                // enterRoom gets a string decoded at run time; any exception is printed and
                // dropped.
                try {
                    // Rotates printable ASCII characters to decode the string.
                    char[] cs = new char[11];
                    // Same per-character shift as the other decoded strings; characters outside 33
                    // to 127 are copied as they are.
                    for (int i = 0; i < 11; i++) {
                        int charAt = "tswxHipe}ih".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    liveRoomFragment.enterRoom(new String(cs));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 5:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                try {
                    // The provider is stored on the fragment before the call-record check, so it
                    // is kept even when nothing is bound. Failures from get or binding are printed
                    // and logged with the fragment's logTag.
                    ProcessCameraProvider cameraProvider = playerFragment.connectionManager = playerFragment.cameraInfoHolder.get();
                    CallRecord callRecord = playerFragment.callRecord;
                    // Binds only when a call record exists and is outbound.
                    if (callRecord == null || !callRecord.isOutbound) {
                        return;
                    }
                    playerFragment.bindCamera(cameraProvider, playerFragment.overlayPreview);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Logger logger = Logger.INSTANCE;
                    Logger.logError(playerFragment.logTag, e3.toString());
                    return;
                }
            case 6:
                ChatInputPanel chatInputPanel = (ChatInputPanel) this.target;
                editText = chatInputPanel.inputEditText;
                // Without an input field, the whole action is skipped.
                if (editText != null) {
                    editText.requestFocus();
                    // The cursor moves to the end only on the first activation; inputActive then
                    // stays true, so later focus keeps the user's selection.
                    if (!chatInputPanel.inputActive) {
                        editText.setSelection(editText.getText().length());
                        chatInputPanel.inputActive = true;
                    }
                    Container container = chatInputPanel.container;
                    activity = container.activity;
                    // Rotates printable ASCII characters to decode the string.
                    char[] cs = new char[12];
                    // Decodes the system service name at run time with the same shift; the result
                    // is cast to InputMethodManager.
                    for (int i = 0; i < 12; i++) {
                        int charAt = "mrtyxcqixlsh".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    ((InputMethodManager) activity.getSystemService(new String(cs))).showSoftInput(editText, 0);
                    // The container's proxy is told the panel expanded only after focus and the
                    // keyboard request.
                    container.proxy.onInputPanelExpand();
                    return;
                }
                return;
            default:
                MessageListPanelEx.aK((MessageListPanelEx) this.target);
                return;
        }
    }
}
