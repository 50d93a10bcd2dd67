/*
 * Profile entry of view type 25 holding name, avatar URL, level, subtitle, intimacy info and a
 * mutable selected flag, built by a constructor whose mask picks defaults.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

/**
 * 定义列表项（实现数据接口）
 * user item view type
 */
public final class ProfileItem implements MultiTypeItem {
    public final String name;
    public final String avatarUrl;
    public final int level;
    public final String subtitle;
    public boolean selected;
    public final IntimacyRelationInfo intimacyInfo;

    public ProfileItem(){
        // Mask 63 sets all six bits, giving empty strings, level 0, null intimacy info and
        // selected set to true.
        this(null,null,0,null,null,63);
    }

    // mask bits select which arguments fall back to their defaults
    public ProfileItem(String name, String avatarUrl, int level, String intimacy,
                       IntimacyRelationInfo intimacyInfo, int mask) {
        // Each set bit overrides its argument: 1 name, 2 avatarUrl, 4 level, 8 intimacy, 32
        // intimacyInfo. For example, mask 5 blanks name and zeroes level and keeps the rest as
        // passed.
        if((mask&1) != 0){
            char[] chars=new char[0];
            name=new String(chars);
        }
        if((mask&2) != 0){
            char[] chars=new char[0];
            avatarUrl=new String(chars);
        }
        if((mask&4) != 0){
            level=0;
        }
        if((mask&8) != 0){
            char[] chars=new char[0];
            intimacy=new String(chars);
        }
        // Bit 16 alone decides selected because there is no selected argument, so any mask without
        // that bit yields false.
        boolean selected = (mask&16) != 0;
        if((mask&32) != 0){
            intimacyInfo=null;
        }

        this.name = name;
        this.avatarUrl = avatarUrl;
        this.level = level;
        // The intimacy argument is stored as subtitle.
        this.subtitle = intimacy;
        this.selected = selected;
        this.intimacyInfo = intimacyInfo;
    }
    @Override public int getItemType(){ return 25; }
}
