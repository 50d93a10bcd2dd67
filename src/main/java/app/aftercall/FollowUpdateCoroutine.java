/*
 * Applies the outcome of a follow request for the after-call fragment. When success is false, it
 * shows a failure toast, clears followRequested and stops. Otherwise it fetches the anchor's
 * UserInfo through ChatApi and saves it back with a status computed by zM.jY. It then posts a
 * UserSession event, shows a toast, sends a timed report, dismisses the fragment and clears
 * followRequested. The label marks the suspension point: 1 after getUserInfo and 2 after
 * updateUserInfo.
 */
package app.aftercall;

import app.activity.ToastUtils;
import app.call.model.UserSession;
import app.chat.service.ChatApi;
import app.room.util.AppUtils;
import app.report2.ReportSender;
import app.strings.ReviewConfig;

import androidx.appcompat.app.zM;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import eventbus.EventBus;

import FormatUtil.MessageBuilder2;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class FollowUpdateCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public int label;
    /**
     * Keeps the fetched UserInfo across the updateUserInfo suspension, because the label-2 resume
     * needs it for the event.
     */
    public UserInfo user;
    /**
     * These are captured inputs, and create copies all three into each new instance.
     */
    public final boolean success;
    public final String anchorUid;
    public final AfterCallFollowFragment fragment;

    public FollowUpdateCoroutine(boolean success, String anchorUid, AfterCallFollowFragment fragment, Continuation<? super FollowUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.success = success;
        this.anchorUid = anchorUid;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        AfterCallFollowFragment fragment = this.fragment;
        String anchorUid = this.anchorUid;
        UserInfo userInfo;
        // The label-2 resume and the normal path after getUserInfo both leave this block and share
        // the event, toast, report and dismiss steps below.
        statusUpdated:
        {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        // Unexpected state: decode the message and fail
                        char[] chars = new char[47];
                        for (int index = 0; index < 47; index++) {
                            char c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                            if (c <= 127 && c >= '!') {
                                int shifted = (c - '%') % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = (char) (shifted + '!');
                            }
                            chars[index] = c;
                        }
                        String message = new String(chars);
                        throw new IllegalStateException(message);
                    }
                    // Resumed after the follow status was stored
                    userInfo = this.user;
                    ResultKt.throwOnFailure(result);
                    break statusUpdated;
                } else {
                    // Resumed after getUserInfo, control falls through to read result as the
                    // UserInfo.
                    ResultKt.throwOnFailure(result);
                }
            } else {
                ResultKt.throwOnFailure(result);
                if (!success) {
                    Lazy lazy = ToastUtils.mainLooperLazy;
                    ToastUtils.showShortRes(R.string.nqp);
                    // Reset here on failure, and again at the end on success.
                    fragment.followRequested = false;
                    return Unit.INSTANCE;
                }
                ChatApi chatApi = (ChatApi) RalraTia.RalraTiaCompanion.resolveInstance(ChatApi.class);
                // ChatApi is resolved from RalraTia each time it is needed. If there is no
                // instance, the coroutine fails hard instead of skipping the update.
                if (chatApi == null) {
                    {
                        String e = MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), ChatApi.class, " mrxivjegi").toString();
                        throw new IllegalStateException(e);
                    }
                }
                this.label = 1;
                result = chatApi.getUserInfo(anchorUid, this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            userInfo = (UserInfo) result;
            // A null UserInfo skips the status update, but the event, toast, report and dismissal
            // below still run.
            if (userInfo != null) {
                userInfo.setFollowStatus(zM.jY(userInfo.getFollowStatus()));
                ChatApi chatApi = (ChatApi) RalraTia.RalraTiaCompanion.resolveInstance(ChatApi.class);
                if (chatApi == null) {
                    {
                        String e = MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), ChatApi.class, " mrxivjegi").toString();
                        throw new IllegalStateException(e);
                    }
                }
                // Saved before a possible suspension. If updateUserInfo completes at once, control
                // leaves the block with userInfo already set.
                this.user = userInfo;
                this.label = 2;
                if (chatApi.updateUserInfo(userInfo, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        EventBus eventBus = EventBus.instance;
        String followStatus = userInfo != null ? userInfo.getFollowStatus() : null;
        // The event carries the anchor id, true, the user (possibly null) and its status, which is
        // null when the user is.
        EventBus.post(new UserSession(anchorUid, true, userInfo, followStatus));
        Lazy lazy2 = ToastUtils.mainLooperLazy;
        ToastUtils.showShortRes(R.string.nai);
        String variant = AppUtils.selectVariantName();
        ReportSender.sendTimedEvent(
                ReviewConfig.decodeString("geppcirhckymhictst1yt"),
                variant,
                ReviewConfig.decodeString("erglsv"),
                ReviewConfig.decodeString(""),
                ReviewConfig.decodeString(""),
                anchorUid
        );
        // Only the success path dismisses the fragment, because the failure path returns earlier.
        fragment.dismiss();
        fragment.followRequested = false;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies success, anchorUid and fragment. The scope argument is not kept because no step
        // reads it.
        return (Continuation<Unit>) (Continuation) new FollowUpdateCoroutine(success, anchorUid, fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Starts a fresh instance at label 0 with Unit as the resume value.
        return ((FollowUpdateCoroutine) (Object) create((CoroutineScope) o1, (Continuation<?>) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
