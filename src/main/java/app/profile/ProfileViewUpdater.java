package app.profile;

import android.widget.ImageView;
import android.widget.TextView;

import app.activity.DialogFactory.LevelConfigs;
import app.block.CounterStateHolder;
import app.fragment.ActivityChecker.AppUtils;
import app.ui6.TimeUtils.ViewUtils;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

/**
 * Applies a refreshed profile to MeFragment's views. It runs after UserInfoRefresher has set
 * fragment.userInfo.
 */
public final class ProfileViewUpdater extends quN.g2 implements qFu.pw_2 {
    public final MeFragment fragment;
    public final UserInfo info;

    public ProfileViewUpdater(MeFragment meFragment, UserInfo userInfo, qxy.al_2<? super ProfileViewUpdater> continuation) {
        fragment = meFragment;
        info = userInfo;
        super(2, (qxy.al_2) continuation);
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2<qp5.nN>) (qxy.al_2) new ProfileViewUpdater(fragment, info, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileViewUpdater) create((app.utils.Cs) obj, (qxy.al_2) obj2)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qAu.g suspended = qAu.g.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        TextView nameText = (TextView) fragment.nameViewHolder.getValue();
        if (nameText != null) {
            // Name and level come from the stored fragment.userInfo. The free-call card count
            // below comes from the response in info.
            UserProperties userInfo = fragment.userInfo;
            // A null stored user clears the name text.
            nameText.setText(userInfo != null ? userInfo.getNickName() : null);
        }

        fragment.refreshLevelBadge();

        UserProperties userInfo = fragment.userInfo;
        ImageView levelIconView = (ImageView) fragment.levelIconHolder.getValue();

        if (!(userInfo == null || levelIconView == null)) {
            // The icon is shown only for a non-negative level, but it is loaded either way.
            AppUtils.setVisible(levelIconView, userInfo.getLevelV2() >= 0);
            LevelConfigs.loadLevelIcon(userInfo.getLevelV2(), levelIconView, userInfo.isAnchor());
        }

        // This runs after the visibility set above, so the flag always wins.
        if (fragment.hideSocialElements) {
            ViewUtils.setGone((ImageView) fragment.levelIconHolder.getValue());
        }

        CounterStateHolder.counterFlow.setValue(new Integer(info.getFreeCallCardNum()));

        fragment.bindUserInfo(false);
        fragment.setupVipCard();
        return qp5.nN.u;
    }
}
