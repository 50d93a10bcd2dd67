package app.call.card;

import android.widget.ImageView;

import app.block.UserInfoRepository;
import app.image3.ImageLoader;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.thirdlib.agora_ui.ui.CallScreenView;
import com.syradex.lite.vibe.app.thirdlib.agora_ui.widget.CallIncomingUserInfoCardView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that CallScreenView launches when an incoming call shows: it fetches the
 * caller's full profile (UserInfoRepository.getUserInfo: cache, database, then the network),
 * keeps it on the card and shows its name and avatar on the incoming user card.
 */
public final class IncomingCallUpdater extends quN.g2 implements Function2<Object, Object, Object> {
    public int label;
    private final CallScreenView card;

    public IncomingCallUpdater(CallScreenView card, Continuation<? super Unit> completion) {
        super(2, (Continuation) completion);
        this.card = card;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new IncomingCallUpdater(card, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((IncomingCallUpdater) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = UserInfoRepository.INSTANCE.getUserInfo(card.getUserId(), "", this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        UserInfo user = (UserInfo) result;
        if (user == null) {
            return Unit.INSTANCE;
        }
        card.setUserInfo(user);
        CallIncomingUserInfoCardView userCard = card.getUserInfoCard();
        if (userCard != null) {
            if (userCard.nameView != null) {
                userCard.nameView.setText(user.getNickName());
            }
            ImageView avatar = userCard.avatarView;
            if (avatar != null) {
                ImageLoader.INSTANCE.loadUrlWithPlaceholder(avatar.getContext(), avatar, user.getAvatarUrl());
            }
        }
        return Unit.INSTANCE;
    }
}
