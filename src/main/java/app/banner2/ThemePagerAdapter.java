/*
 * A ViewPager2 adapter with one PrivateRoomListFragment page per theme in the given list. Each
 * page gets a Bundle holding the theme at its position as a Parcelable and the owner's lazy
 * argument string, which is empty when absent.
 */
package app.banner2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

import app.strings.StringTable.ReviewConfig;

import app.collections.CollectionUtil;

import java.util.List;

public final class ThemePagerAdapter extends FragmentStateAdapter {

    public final List<PrivateRoomThemeInfo> themes;
    public final PartyTabFragment owner;

    public ThemePagerAdapter(List<PrivateRoomThemeInfo> themes, PartyTabFragment owner, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.themes = themes;
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        // The page count follows the list passed at construction, so changes elsewhere to what the
        // owner shows are not reflected here.
        return this.themes.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        int savedTab = PrivateRoomListFragment.DEFAULT_PAGE;
        // A position outside the list yields null, and that null is put into the bundle as is.
        PrivateRoomThemeInfo theme = (PrivateRoomThemeInfo) CollectionUtil.getOrNull(position, this.themes);
        String token = (String) this.owner.lazyArguments.getValue();
        if (token == null) {
            char[] chars = new char[0];
            token = new String(chars);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(ReviewConfig.decodeString("tvmzexic{eppcpmwxcteveqw"), theme);
        bundle.putString(ReviewConfig.decodeString("jvsq"), token);
        Fragment fragment = new PrivateRoomListFragment();
        // The arguments are attached before the fragment is returned, so they are in place before
        // the pager adds it.
        fragment.setArguments(bundle);
        return fragment;
    }
}
