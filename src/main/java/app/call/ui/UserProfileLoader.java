package app.call.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.List;

import app.activity.LevelConfigs;
import app.block.UserInfoRepository;
import app.callstate.CallRecord;
import app.image3.ImageLoader;
import app.ui6.ViewUtils;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the user for the call record's contactName (the peer's id) and fills in the avatar, nickname and level badge.
 */
public final class UserProfileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final CallUserFragment fragment;

    public UserProfileLoader(CallUserFragment callUserFragment, Continuation<? super UserProfileLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = callUserFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserProfileLoader(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserProfileLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // The fragment is read before the branch because both the first run and the resume use it
        // after the switch.
        CallUserFragment callUserFragment = this.fragment;
        if (i != 0) {
            // label 1 resumes after the user load. Any value other than 0 or 1 is an invalid
            // resume.
            if (i != 1) {
                char[] chars = new char[47];
                for (int j = 0; j < 47; j++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[j] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            UserInfoRepository userInfoRepository = UserInfoRepository.INSTANCE;
            CallRecord callRecord = callUserFragment.callRecord;
            String publicId = callRecord != null ? callRecord.contactName : null;
            this.label = 1;
            // A missing call record passes a null publicId to the load unchanged.
            $result = UserInfoRepository.loadUserWithDefaults(userInfoRepository, publicId, null, this, 6);
            if ($result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // The result must be a UserInfo or null. A null result leaves every view unchanged.
        UserProperties userProperties = (UserInfo) $result;
        if (userProperties != null) {
            FragmentActivity activity = callUserFragment.activity;
            // The avatar loads only when both the activity and the icon view exist. The nickname
            // and badge are still set.
            if (activity != null) {
                ImageView iconView = callUserFragment.iconView;
                if (iconView != null) {
                    Lazy lazy = ImageLoader.serviceLazy;
                    ImageLoader.loadUrlWithDefaults(activity, iconView, userProperties.getAvatarUrl(), 0.0f, 0, 56);
                }
            }
            TextView hintText = callUserFragment.hintText;
            if (hintText != null) {
                hintText.setText(userProperties.getNickName());
            }
            ImageView badgeIcon = callUserFragment.badgeIcon;
            if (badgeIcon != null) {
                // Level 0 counts as visible. Only a negative level hides the badge.
                ViewUtils.setVisible(badgeIcon, userProperties.getLevel() >= 0);
            }
            List<LevelConfig> configs = LevelConfigs.configs;
            int level = userProperties.getLevel();
            boolean anchor = userProperties.isAnchor();
            // The level icon is requested even when badgeIcon is null or was just hidden.
            LevelConfigs.loadLevelIcon(level, callUserFragment.badgeIcon, anchor);
        }
        return Unit.INSTANCE;
    }
}
