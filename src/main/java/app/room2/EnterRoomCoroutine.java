/*
 * Opens a live room, either full screen or as a chat dialog over the current live room screen.
 * When GarveFenHelper.isInterviewee() is true, it first loads the user info for the room id; if
 * that user is an anchor, it hands a toast block to gK.eI and stops. invokeSuspend is a state
 * machine: label records where to resume, and the coroutine itself is passed as the continuation,
 * so a suspended call re-enters invokeSuspend at the saved label.
 */
package app.room2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.bag3.LiveRoomViewModel;
import app.block.UserInfoRepository;
import app.call.controller.events.LiveRoomActivity;
import app.call.report.CallInfoBuilder;
import app.diag.MatchType;
import app.live.action.BaseLiveRoomActivity;
import app.livechat.dialog.LiveChatDialog;
import app.offline.GarveFenHelper;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import mode.ChatMode;

import qFu.pw_2;

import app.utils.gK;

import qRN.jP;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class EnterRoomCoroutine extends g2 implements pw_2 {
    /**
     * Resume point: 0 before starting, 1 while user info loads, 2 while the toast block is
     * pending.
     */
    public int label;
    public final String roomId;
    public final EntryMode mode;
    public final Context context;
    public final ChatMode callback;
    public final MatchType entrySource;

    public EnterRoomCoroutine(String roomId, EntryMode mode, Context context, ChatMode callback, MatchType entrySource, Continuation<? super EnterRoomCoroutine> completion) {
        super(2, (Continuation) completion);
        this.roomId = roomId;
        this.mode = mode;
        this.context = context;
        this.callback = callback;
        this.entrySource = entrySource;
    }

    public static final void showDialog(BaseLiveRoomActivity context, String roomId) {
        FragmentManager supportFragmentManager = context.getSupportFragmentManager();
        LiveRoomViewModel roomViewModel = context.roomViewModel;
        // The dialog receives the room's current mode from the view model, or -1 when no value has
        // been posted.
        Integer value = (Integer) roomViewModel.modeLiveData.getValue();
        LiveChatDialog.Launcher.show(supportFragmentManager, value == null ? -1 : value.intValue(), roomId);
    }

    public static final void openRoom(Context context, String roomId, ChatMode callback, MatchType entrySource) {
        // After the activity starts, the entry source name is stored with CallInfoBuilder under a
        // key decoded below; entrySource must not be null because name() is called on it.
        LiveRoomActivity.Launcher.start(context, roomId, callback);
        // Inline decoding of an obfuscated key
        char[] cs = new char[22];
        for (int i = 0; i < 22; i++) {
            int charAt = "ywivcglexxmrkcirxvergi".charAt(i);
            // Uses the same wrap-around shift of codes 33 to 127 as the gift separator in
            // RecentDigestCustomization.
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
        CallInfoBuilder.put(new String(cs), entrySource.name());
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a new instance with label 0 from the captured arguments and ignores the scope
        // argument, so each invoke starts a fresh run.
        return (Continuation<Unit>) (Continuation) new EnterRoomCoroutine(roomId, mode, context, callback, entrySource, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EnterRoomCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String roomId = this.roomId;
        checkAnchor: {
            // Any label other than 0, 1 or 2 is an invalid resume and throws
            // IllegalStateException.
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        mi.u(result);
                        return Unit.INSTANCE;
                    }
                    // Inline decoding of an obfuscated message
                    char[] cs = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                    throw new IllegalStateException(new String(cs));
                }
                mi.u(result);
            } else {
                mi.u(result);
                if (!GarveFenHelper.isInterviewee()) {
                    // Non-interviewees skip the lookup and go straight to the mode switch.
                    break checkAnchor;
                }
                // label is set before the call so that, if loading suspends, the next resume
                // treats result as the loaded UserInfo.
                this.label = 1;
                result = UserInfoRepository.loadUserInfo(UserInfoRepository.instance, roomId, this);
                if (result == suspended) {
                    return suspended;
                }
            }
            UserInfo userInfo = (UserInfo) result;
            // A null user info or a non-anchor leaves the labeled block and enters the room as
            // usual.
            if (userInfo != null && userInfo.isAnchor()) {
                // Anchors are not entered; a toast is shown on the main dispatcher instead
                this.label = 2;
                // When gK.eI does not suspend, or on resuming at label 2, the method returns
                // without entering the room.
                if (gK.eI(jP.u, new ToastCoroutine(2, null), this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
        }
        // Auto prefers the dialog when already on a live room screen and otherwise opens full
        // screen; HalfScreenDialog does nothing from any other context.
        switch (mode) {
            case Auto:
                if (context instanceof BaseLiveRoomActivity) {
                    showDialog((BaseLiveRoomActivity) context, roomId);
                    break;
                }
                openRoom(context, roomId, callback, entrySource);
                break;
            case FullScreen:
                openRoom(context, roomId, callback, entrySource);
                break;
            case HalfScreenDialog:
                if (context instanceof BaseLiveRoomActivity) {
                    showDialog((BaseLiveRoomActivity) context, roomId);
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
