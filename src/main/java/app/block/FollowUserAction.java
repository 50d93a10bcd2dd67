/*
 * Runs a follow request as a suspendable coroutine whose progress lives in state, step and
 * userInfo, so it can resume after each of four suspending calls. On a successful API response it
 * invokes onResult with true, fetches the user's info and stores it. It then seeds a recent chat
 * contact, inserts the user into the cached follow list, and finally notifies listeners, updates
 * counts and reports a stat event. A failed response, a missing user info or any exception stops
 * the chain early. Failed responses and exceptions are reported through SessionObserver's failure
 * callbacks. Every exit returns Unit, except when a call suspends.
 */
package app.block;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Iterator;

import app.api3.AccountApi;
import eventbus.EventBus;
import app.guide.ChatTextStyler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;
import app.call.model.UserSession;
import app.net5.GsonFactory;
import app.report2.ReportSender;
import app.response.ApiResponse;
import app.room.util.AppUtils;
import text.DatingTextsManager;
import app.user.UserRepository;

/**
 * Follows a user, then refreshes the cached user info, recent contacts and follow lists.
 */
public final class FollowUserAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Fetched user info, kept across the suspensions at states 3 and 4 because locals of
     * invokeSuspend do not survive a return.
     */
    public UserInfo userInfo;
    /**
     * Resume label: 0 before the first call, then 1 to 4 after the follow request, the user-info
     * fetch, the save and the cached-list insert.
     */
    public int state;
    /**
     * Carried alongside state and passed to getCachedFollows and listenersOf; this code only ever
     * sets it to 1.
     */
    public int step;
    public final String uid;
    public final String scene;
    public final String source;
    /**
     * Called with TRUE once the follow request succeeds; no path here calls it with FALSE.
     */
    public final Function1<Boolean, Unit> onResult;
    public final String statFrom;
    public final String statPosition;

    public FollowUserAction(String uid, String scene, String source, Function1<? super Boolean, Unit> onResult,
            String statFrom, String statPosition, Continuation<? super FollowUserAction> continuation) {
        super(2, (Continuation) continuation);
        this.uid = uid;
        this.scene = scene;
        this.source = source;
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.statFrom = statFrom;
        this.statPosition = statPosition;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance from the same arguments, so state starts at 0 and the whole
        // chain runs again for the new continuation.
        return (Continuation) new FollowUserAction(uid, scene, source, onResult, statFrom, statPosition, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, and the new copy starts with a Unit result.
        return ((FollowUserAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        String uid = this.uid;
        finish: {
            Throwable error;
            failure: {
                int step;
                UserInfo userInfo;
                notifyListeners: {
                    afterSave: {
                        Object fetched;
                        afterFetch: {
                            Object response;
                            // Each nonzero state restores step, and userInfo from state 3 on, then
                            // jumps to the code after the call that suspended; a failed result at
                            // any of these resumes goes to the shared failure handler.
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state != 3) {
                                            if (state == 4) {
                                                step = this.step;
                                                userInfo = this.userInfo;
                                                try {
                                                    ResultKt.throwOnFailure(obj);
                                                    break notifyListeners;
                                                } catch (Exception e) {
                                                    error = e;
                                                    break failure;
                                                }
                                            }
                                            // Resumed in a state this coroutine never reaches.
                                            char[] chars = new char[47];
                                            // Each character from 33 to 127 is shifted down by 37
                                            // and wrapped into 33..126; others, such as spaces,
                                            // are copied unchanged.
                                            for (int i = 0; i < 47; i++) {
                                                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                                                if (c <= 127 && c >= 33) {
                                                    c -= 37;
                                                    int shifted = c % 94;
                                                    if (shifted < 0) {
                                                        shifted += 94;
                                                    }
                                                    c = shifted + 33;
                                                }
                                                chars[i] = (char) c;
                                            }
                                            String message = new String(chars);
                                            throw new IllegalStateException(message);
                                        }
                                        step = this.step;
                                        userInfo = this.userInfo;
                                        try {
                                            ResultKt.throwOnFailure(obj);
                                            break afterSave;
                                        } catch (Exception e) {
                                            error = e;
                                            break failure;
                                        }
                                    }
                                    step = this.step;
                                    try {
                                        ResultKt.throwOnFailure(obj);
                                        fetched = obj;
                                        break afterFetch;
                                    } catch (Exception e) {
                                        error = e;
                                        break failure;
                                    }
                                }
                                step = this.step;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                    response = obj;
                                } catch (Exception e) {
                                    error = e;
                                    break failure;
                                }
                            } else {
                                // Unlike the resume branches, a failed result here sits outside
                                // any try, so it propagates to the caller instead of reaching the
                                // failure callbacks.
                                ResultKt.throwOnFailure(obj);
                                try {
                                    AccountApi accountApi = GsonFactory.getInstance(AccountApi.class, true, true);
                                    String scene = this.scene;
                                    String source = this.source;
                                    // state and step are stored before the call so that, if it
                                    // suspends, the resume enters the state 1 branch instead of
                                    // sending the request again.
                                    this.step = 1;
                                    this.state = 1;
                                    // This object is passed as the continuation, so when the
                                    // request completes invokeSuspend runs again with the response
                                    // as obj.
                                    response = AccountApi.AccountApiDefaults.followUserDefault(accountApi, uid, scene, source, this);
                                    if (response == coroutineSuspended) {
                                        return coroutineSuspended;
                                    }
                                    step = 1;
                                } catch (Exception e) {
                                    error = e;
                                    break failure;
                                }
                            }
                            try {
                                ApiResponse apiResponse = (ApiResponse) response;
                                // An unsuccessful response ends the run with no user fetch, no
                                // listener updates and no onResult call; a null message is
                                // reported as an empty string.
                                if (!apiResponse.isSuccess()) {
                                    SessionObserver observer = SessionObserver.INSTANCE;
                                    ArrayList failureCallbacks = SessionObserver.failureCallbacks;
                                    String msg = apiResponse.getMsg();
                                    if (msg == null) {
                                        msg = "";
                                    }
                                    SessionObserver.notifyFailure(failureCallbacks, msg);
                                    break finish;
                                }
                                // Runs before the user fetch, so the caller hears of success even
                                // if later steps fail.
                                onResult.invoke(Boolean.TRUE);
                                UserInfoRepository repository = UserInfoRepository.INSTANCE;
                                this.step = step;
                                this.state = 2;
                                // With state 2 stored, the fetched UserInfo, possibly null,
                                // arrives as obj on resume.
                                fetched = repository.requestUserInfo(uid, this);
                                if (fetched == coroutineSuspended) {
                                    return coroutineSuspended;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failure;
                            }
                        }
                        try {
                            userInfo = (UserInfo) fetched;
                            // Null info: logs an error, reports a failure message, posts a
                            // UserSession with true and no user info, and returns before any
                            // cache, contact or count update.
                            if (userInfo == null) {
                                Logger.error(DatingTextsManager.formatText("Jspps{MrjsVitswmxsv}"), DatingTextsManager.formatText("hu1jspps{ ywivAArypp"));
                                SessionObserver.notifyFailure(SessionObserver.failureCallbacks, DatingTextsManager.formatText("ywiv mrjs mrzepmh"));
                                EventBus.post(new UserSession(uid, true, null, null));
                                return Unit.INSTANCE;
                            }
                            // The follow status is replaced with the value returned for it, and
                            // that value is logged and later posted with the UserSession.
                            String followStatus = androidx.appcompat.app.zM.jY(userInfo.getFollowStatus());
                            userInfo.setFollowStatus(followStatus);
                            Logger.info(DatingTextsManager.formatText("Jspps{MrjsVitswmxsv}"), DatingTextsManager.formatText("hu1jspps{ jspps{WxexywA").concat(followStatus));
                            // The user joins the followers list before the save, so
                            // friendListCallback sees it after the state 3 resume.
                            SessionObserver.followers.add(userInfo);
                            UserInfoRepository repository = UserInfoRepository.INSTANCE;
                            // userInfo and step are stored before saveUser because the state 3
                            // resume reads them back; the save's return value is otherwise
                            // ignored.
                            this.userInfo = userInfo;
                            this.step = step;
                            this.state = 3;
                            if (repository.saveUser(userInfo, this) == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failure;
                        }
                    }
                    try {
                        FriendListCallback friendListCallback = SessionObserver.friendListCallback;
                        if (friendListCallback != null) {
                            friendListCallback.onFriendsLoaded(SessionObserver.followers);
                        }
                        SessionObserver observer = SessionObserver.INSTANCE;
                        // A null uid becomes an empty string, used as the account of both the
                        // recent contact and the text message.
                        String userId = userInfo.getUid();
                        if (userId == null) {
                            userId = "";
                        }
                        // Both MsgService uses are skipped when it is null, though the text
                        // message is still built.
                        MsgService service = NimHelper.msgService();
                        if (service != null) {
                            // Creates an empty P2P recent contact stamped with the current time,
                            // then updates it with a text message taken from R.string.ss7, so a
                            // conversation entry appears for the followed user.
                            service.createEmptyRecentContact(userId, SessionTypeEnum.P2P, 0L, System.currentTimeMillis(),
                                    false);
                        }
                        IMMessage message = MessageBuilder.createTextMessage(userId, SessionTypeEnum.P2P,
                                ChatTextStyler.getStringById(R.string.ss7));
                        if (service != null) {
                            service.updateRecentByMessage(message, true);
                        }
                        String followStatus = userInfo.getFollowStatus();
                        // Posted with the original uid argument, not the uid read from userInfo.
                        EventBus.post(new UserSession(uid, true, userInfo, followStatus));
                        // With step 1, takes the cached follow list for that step; insertUser then
                        // adds the user to it and may suspend into state 4.
                        ArrayList list = SessionObserver.getCachedFollows(step);
                        this.userInfo = userInfo;
                        this.step = step;
                        this.state = 4;
                        if (SessionObserver.insertUser(userInfo, list, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                }
                try {
                    // Reached only after insertUser completes; adjusts the follow count, asks
                    // listeners of step 1 and of 3 to refresh, then redispatches the following and
                    // follower lists with both flags false.
                    UserRepository.adjustFollowCount(true);
                    SessionObserver observer = SessionObserver.INSTANCE;
                    Iterator iterator = SessionObserver.listenersOf(step).iterator();
                    while (iterator.hasNext()) {
                        ((FollowListener) iterator.next()).onRefresh();
                    }
                    Iterator otherIterator = SessionObserver.listenersOf(3).iterator();
                    while (otherIterator.hasNext()) {
                        ((FollowListener) otherIterator.next()).onRefresh();
                    }
                    SessionObserver.dispatchList(SessionObserver.followingUsers, SessionObserver.followingListeners, false, false);
                    SessionObserver.dispatchList(SessionObserver.followerUsers, SessionObserver.followerListeners, false, false);
                    // Sends a timed stat event with the source, variant name, the user's role,
                    // statFrom, statPosition and the followed uid.
                    ReportSender.sendTimedEvent(this.source, AppUtils.selectVariantName(), userInfo.getStatUserRole(), statFrom, statPosition, this.uid);
                    break finish;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Shared failure handler for exceptions caught after the first call; a null exception
            // message is passed on as an empty string.
            SessionObserver observer = SessionObserver.INSTANCE;
            ArrayList failureCallbacks = SessionObserver.failureCallbacks;
            String message = error.getMessage();
            if (message == null) {
                message = "";
            }
            SessionObserver.notifyFailure(failureCallbacks, message);
        }
        // Returned on every path that does not suspend, including failures, so callers cannot tell
        // success from this value.
        return Unit.INSTANCE;
    }
}
