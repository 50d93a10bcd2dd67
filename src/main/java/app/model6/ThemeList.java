/*
 * Holds a list of PrivateRoomThemeInfo as passed in. The reference is kept, not copied, so later
 * changes to that list show here.
 */
package app.model6;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

import java.util.List;

public final class ThemeList {
    public final List<PrivateRoomThemeInfo> themes;

    public ThemeList(List<PrivateRoomThemeInfo> themes) {
        this.themes = themes;
    }
}
