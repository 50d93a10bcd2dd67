/*
 * Refreshes a MeFragment's profile views from the freshly fetched UserInfo; UserInfoRefresher runs
 * it on the main dispatcher after it has stored the merged cached user in the fragment.
 * invokeSuspend runs straight through without suspending. It sets the name, level badge and level
 * icon from the fragment's userInfo and publishes the free call card count from the fetched info.
 * It then asks the fragment to rebind its user views and VIP card.
 */
package app.profile;

import android.widget.ImageView;
import android.widget.TextView;

import app.activity.LevelConfigs;
import app.block.CounterStateHolder;
import app.fragment.AppUtils;
import app.ui6.ViewUtils;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

public final class ProfileViewUpdater extends quN.g2 implements qFu.pw_2 {
    public final MeFragment fragment;
    /**
     * The user object returned by the request, used here only for the free call card count; the
     * views set in this class read fragment.userInfo instead.
     */
    public final UserInfo info;

    public ProfileViewUpdater(MeFragment meFragment, UserInfo userInfo, kotlin.coroutines.Continuation<? super ProfileViewUpdater> continuation) {
        fragment = meFragment;
        info = userInfo;
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProfileViewUpdater(fragment, info, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileViewUpdater) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        TextView nameText = (TextView) fragment.nameViewHolder.getValue();
        if (nameText != null) {
            UserProperties userInfo = fragment.userInfo;
            nameText.setText(userInfo != null ? userInfo.getNickName() : null);
        }

        fragment.refreshLevelBadge();

        UserProperties userInfo = fragment.userInfo;
        ImageView levelIconView = (ImageView) fragment.levelIconHolder.getValue();

        if (!(userInfo == null || levelIconView == null)) {
            // A level below zero hides the icon; for example level 3 shows it and loads the icon
            // for 3, with isAnchor passed along to the loader.
            AppUtils.setVisible(levelIconView, userInfo.getLevelV2() >= 0);
            LevelConfigs.loadLevelIcon(userInfo.getLevelV2(), levelIconView, userInfo.isAnchor());
        }

        if (fragment.hideSocialElements) {
            // Runs after the visibility step above, so hiding social elements wins even when the
            // level is zero or more.
            ViewUtils.setGone((ImageView) fragment.levelIconHolder.getValue());
        }

        CounterStateHolder.counterFlow.setValue(new Integer(info.getFreeCallCardNum()));

        fragment.bindUserInfo(false);
        fragment.setupVipCard();
        return kotlin.Unit.INSTANCE;
    }
}
