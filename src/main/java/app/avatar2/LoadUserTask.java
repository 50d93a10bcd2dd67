/*
 * Loads a user's profile in two steps and passes each result to the ContentViewModel's
 * userInfoState. First requestUserInfo on the shared UserInfoRepository fetches a UserInfo, which
 * is passed on if it is non-null. Then getUserInfo$default fetches it again. If that result is
 * non-null, its liveId is set from its LiveChannelInfo before it is passed on. The label field
 * marks the resume point: 1 after the first request suspends, 2 after the second. Failures from
 * either request propagate as exceptions, because nothing here catches them.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;

import app.block.UserInfoRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadUserTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    /**
     * User id sent to both repository calls. create copies it into each new instance.
     */
    public final String $userId;
    public final ContentViewModel this$0;

    public LoadUserTask(String userId, ContentViewModel profileViewModel, Continuation<? super LoadUserTask> continuation) {
        super(2, (Continuation) continuation);
        this.$userId = userId;
        this.this$0 = profileViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadUserTask(this.$userId, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadUserTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object distinctByTag = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        UserInfo userInfo;
        // Cases 0 and 1 run the same tail. Case 0 runs it when requestUserInfo returns at once;
        // case 1 runs it on resume after that call suspended.
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                String userId = this.$userId;
                // Set before the call so that a suspended request resumes in case 1.
                this.label = 1;
                obj = userInfoRepository.requestUserInfo(userId, this);
                if (obj == distinctByTag) {
                    return distinctByTag;
                }
                userInfo = (UserInfo) obj;
                // A null result skips this update, but the second request still runs.
                if (userInfo != null) {
                    this.this$0.userInfoState.i5(userInfo);
                }
                UserInfoRepository userInfoRepository2 = UserInfoRepository.instance;
                String requestedId = this.$userId;
                // Label 2 sends a later resume to case 2, which only checks the result before the
                // shared code after the switch.
                this.label = 2;
                obj = UserInfoRepository.getUserInfo$default(userInfoRepository2, requestedId, null, this, 6);
                if (obj == distinctByTag) {
                    return distinctByTag;
                }
                break;
            }

            case 1: {
                ResultKt.throwOnFailure(obj);
                userInfo = (UserInfo) obj;
                if (userInfo != null) {
                    this.this$0.userInfoState.i5(userInfo);
                }
                UserInfoRepository userInfoRepository2 = UserInfoRepository.instance;
                String requestedId = this.$userId;
                this.label = 2;
                obj = UserInfoRepository.getUserInfo$default(userInfoRepository2, requestedId, null, this, 6);
                if (obj == distinctByTag) {
                    return distinctByTag;
                }
                break;
            }

            // Resume after the second call; obj already holds its result.
            case 2:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only with an unexpected label. The exception message is built by the
                // same per-character shift within 33..127 used in the other tasks.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charVal = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charVal <= 127 && charVal >= 33) {
                        charVal -= 37;
                        int mod = charVal % 94;
                        if (mod < 0) {
                            mod += 94;
                        }
                        charVal = mod + 33;
                    }
                    chars[i] = (char) charVal;
                }
                throw new IllegalStateException(new String(chars));
        }

        // Reached from cases 0, 1 and 2, with obj holding the second request's result.
        userInfo = (UserInfo) obj;
        if (userInfo != null) {
            UserInfo loadedInfo = userInfo;
            String liveId;
            LiveChannelInfo channelInfo = loadedInfo.getLiveChannelInfo();
            // Either a missing channel info or a null live id leaves liveId as an empty string, so
            // setLiveId never receives null here.
            if (channelInfo == null || (liveId = channelInfo.getLiveId()) == null) {
                liveId = "";
            }
            // The UserInfo is changed in place, so the object passed next carries the live id.
            loadedInfo.setLiveId(liveId);
            UserInfo updatedInfo = loadedInfo;

            // userInfoState receives a second value here, after the one from the first request if
            // that one was non-null.
            this.this$0.userInfoState.i5(updatedInfo);
        }
        return Unit.INSTANCE;
    }
}
