package app.room;

import app.activity.ToastUtils;
import app.api4.ApiService;
import app.api4.DenaryServiceHolder;
import app.experience.SplashActivity;
import app.live.message.LiveStatus;
import app.live.message.RoomType;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.proto.splash.RoomJumpType;
import app.proto.splash.SplashScreen;
import kotlin.coroutines.CoroutineContext;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;
import kotlinx.coroutines.Job;

import dispatchers.DispatcherProvider;

import java.util.concurrent.CancellationException;

/**
 * Takes the splash screen's jump target and asks ApiService for its live status. On success it
 * hands off to RoomJoinUser on DispatcherProvider.dispatcher; on failure it shows the error
 * message as a toast. savedResult and holder are reused across suspension points and hold
 * different types for each label.
 */
public final class RoomJoin extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object savedResult;
    public String roomId;
    public int label;
    public Object holder;
    public final SplashScreen launchData;
    public final SplashActivity owner;

    public RoomJoin(SplashActivity splashActivity, SplashScreen splashScreen, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.launchData = splashScreen;
        this.owner = splashActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        SplashScreen launchData = this.launchData;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoomJoin(this.owner, launchData, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomJoin) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Result2 result2;
        SplashActivity splashActivity;
        // Resuming at label 2 breaks out of this block straight to the Failure check. The result
        // there is a Success, so nothing more runs.
        resumed:
        {
            String uid;
            SplashScreen splashScreen;
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        result2 = (Result2) this.savedResult;
                        splashActivity = (SplashActivity) this.holder;
                        kotlin.ResultKt.throwOnFailure(obj);
                        break resumed;
                    }
                    char[] cArr = new char[47];
                    // undo the character shift
                    for (int i2 = 0; i2 < 47; i2++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cArr[i2] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(cArr));
                }
                // At label 1 the fields hold the uid, the activity and the SplashScreen, all saved
                // before the first suspension.
                uid = this.roomId;
                splashActivity = (SplashActivity) this.savedResult;
                splashScreen = (SplashScreen) this.holder;
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                kotlin.ResultKt.throwOnFailure(obj);
                splashScreen = this.launchData;
                SplashScreen.JumpRule jumpRule = splashScreen.getJumpRule();
                // With no jump rule or no uid there is nothing to look up, so the coroutine ends
                // without sending a request.
                if (jumpRule == null) {
                    return kotlin.Unit.INSTANCE;
                }
                uid = jumpRule.getUid();
                if (uid == null) {
                    return kotlin.Unit.INSTANCE;
                }
                ApiService apiService = DenaryServiceHolder.getInstance();
                // Only the chat-room jump object maps to ROOM_TYPE_CHAT. Every other value,
                // including an unset one, uses ROOM_TYPE_COMMON.
                RoomType fromValue = splashScreen.getJumpObject() == RoomJumpType.SPLASH_SCREEN_JUMP_OBJECT_CHAT_ROOM ? RoomType.ROOM_TYPE_CHAT : RoomType.ROOM_TYPE_COMMON;
                // These three fields must be filled before label becomes 1, because locals are
                // lost if updateName suspends.
                this.holder = splashScreen;
                splashActivity = this.owner;
                this.savedResult = splashActivity;
                this.roomId = uid;
                this.label = 1;
                obj = apiService.updateName(uid, fromValue, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            result2 = (Result2) obj;
            if (result2 instanceof Success) {
                LiveStatus liveStatus = (LiveStatus) ((Success) result2).value;
                // adJob is cancelled before the handoff. The same happens on any failure that is
                // not a cancellation.
                Job job = splashActivity.adJob;
                if (job != null) {
                    job.cancel(null);
                }
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.DEFAULT;
                CoroutineContext coroutineContext = DispatcherProvider.dispatcher;
                RoomJoinUser roomJoinUser = new RoomJoinUser(liveStatus, splashActivity, splashScreen, uid, null);
                // For label 2 the fields switch roles: holder keeps the activity and savedResult
                // keeps the result. roomId is cleared because it is no longer needed.
                this.holder = splashActivity;
                this.savedResult = result2;
                this.roomId = null;
                this.label = 2;
                if (CoroutineLauncher.withContext(coroutineContext, roomJoinUser, this) == suspended) {
                    return suspended;
                }
            }
        }
        if (result2 instanceof Failure) {
            Throwable exceptionOrNull = ((Failure) result2).error;
            // A CancellationException shows no toast and leaves adJob running.
            if (!(exceptionOrNull instanceof CancellationException)) {
                Job job2 = splashActivity.adJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                // String.valueOf turns a null message into the text "null" instead of failing.
                ToastUtils.showShortToast(String.valueOf(exceptionOrNull.getMessage()));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
