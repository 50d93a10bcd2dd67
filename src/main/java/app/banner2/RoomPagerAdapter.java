/*
 * A ViewPager2 adapter that makes one LiveWallFragment2 page per sub-tab of a LiveWallFragment, or
 * a single fallback page when the list is empty. A sub-tab page receives the tab's TransParams tag
 * and mode type. Each of these becomes the decoded value of an empty input when the TransParams or
 * the field is missing. The fallback page receives only the tag.
 */
package app.banner2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.syradex.lite.vibe.app.lib_commons.model.TransParams;

import app.strings.StringTable.ReviewConfig;

public final class RoomPagerAdapter extends FragmentStateAdapter {
    public final LiveWallFragment data;

    public RoomPagerAdapter(LiveWallFragment data, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.data = data;
    }

    @Override
    public final int getItemCount() {
        // The count never drops below 1, which matches the fallback branch below: three sub-tabs
        // give three pages, and none gives one page.
        return !this.data.subTabs.isEmpty()
                ? this.data.subTabs.size()
                : 1;
    }

    @Override
    public final Fragment createFragment(int position) {
        LiveWallFragment2 fragment;

        // The size check sends a position beyond the list to the fallback page instead of letting
        // get throw.
        if (!this.data.subTabs.isEmpty() && this.data.subTabs.size() > position) {
            int indexZero = LiveWallFragment2.INDEX_ZERO;
            String tag = ReviewConfig.decodeString("pmziczmhiscteki");
            // TransParams is read twice, once for the tag and once for the mode type, and each
            // read is null-checked on its own.
            TransParams params = this.data.subTabs.get(position).getTransParams();
            String paramTag = params == null ? null : params.getTag();
            String safe = paramTag == null ? ReviewConfig.decodeString("") : paramTag;
            TransParams params2 = this.data.subTabs.get(position).getTransParams();
            String modeType = params2 == null ? null : params2.getModeType();
            String safeType = modeType == null ? ReviewConfig.decodeString("") : modeType;
            fragment = LiveWallFragment2.LiveWallFactory.newInstance(tag, null, null, safe, safeType, 6);
        } else {
            int indexZero = LiveWallFragment2.INDEX_ZERO;
            char[] chars = new char[15];
            // Rotates printable ASCII characters to decode the tag
            for (int index = 0; index < 15; index++) {
                int c = "pmziczmhiscteki".charAt(index);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            // The fallback passes null for every optional argument except the tag.
            fragment = LiveWallFragment2.LiveWallFactory.newInstance(new String(chars), null, null, null, null, 30);
        }

        return fragment;
    }
}
