/*
 * Supplies the reward dialog's ViewPager2 with two PlayGameRewardFragment pages. Position 0 is
 * built from getDailyRewardInfo() and every other position from getWeeklyRewardInfo(). Each page
 * gets a type name rotated from a literal and the host dialog's room params.
 */
package app.live.ui3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syradex.lite.vibe.app.live.data.PlayGameAllRewardInfo;
import com.syradex.lite.vibe.app.live.data.PlayGameRewardInfo;

import app.live.room3.PlayGameRewardFragment;

public final class RewardPagerAdapter extends FragmentStateAdapter {

    public final PlayGameAllRewardInfo allRewards;
    public final PlayGameRewardDialog host;

    public RewardPagerAdapter(PlayGameAllRewardInfo allRewards, PlayGameRewardDialog host, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.allRewards = allRewards;
        this.host = host;
    }

    @Override
    public final Fragment createFragment(int position) {
        PlayGameRewardDialog dialog = host;
        PlayGameAllRewardInfo pager = allRewards;
        PlayGameRewardFragment fragment;
        int i = 0;
        // Only position 0 takes this branch. Any other index falls to the else branch, and
        // getItemCount allows just 1 as the other index.
        if (position == 0) {
            int defaultIndex2 = PlayGameRewardFragment.DEFAULT_INDEX2;
            PlayGameRewardInfo pagerIndex = pager.getDailyRewardInfo();
            // Decode the literal by rotating printable ASCII characters.
            char[] typeName = new char[5];
            while (i < typeName.length) {
                int value = "hemp}".charAt(i);
                boolean isPrintable = value <= 127 && value >= 33;
                // Codes 33 to 127 are rotated into the range 33 to 126, and the inner + 94 keeps
                // the remainder non-negative. For example, 35 gives ((-2 % 94) + 94) % 94 + 33 =
                // 125.
                typeName[i] = (char) (isPrintable ? (((value - 37) % 94 + 94) % 94) + 33 : value);
                i++;
            }
            String typeNameStr = new String(typeName);
            int flag = PlayGameRewardDialog.DEFAULT_FLAG;
            fragment = PlayGameRewardFragment.Factory.newInstance(pagerIndex, typeNameStr, dialog.getRoomParams());
        } else {
            int defaultIndex2 = PlayGameRewardFragment.DEFAULT_INDEX2;
            PlayGameRewardInfo pagerIndex = pager.getWeeklyRewardInfo();
            // The shared counter i is still 0 here, because only one branch runs per call.
            char[] typeName = new char[6];
            while (i < typeName.length) {
                int value = "{iiop}".charAt(i);
                boolean isPrintable = value <= 127 && value >= 33;
                typeName[i] = (char) (isPrintable ? (((value - 37) % 94 + 94) % 94) + 33 : value);
                i++;
            }
            String typeNameStr = new String(typeName);
            int flag = PlayGameRewardDialog.DEFAULT_FLAG;
            fragment = PlayGameRewardFragment.Factory.newInstance(pagerIndex, typeNameStr, dialog.getRoomParams());
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, which matches the two branches in createFragment and the page indices that
        // RewardPageChangeCallback handles.
        return 2;
    }
}
