/*
 * Wraps game info in a final field of an entry with view type 16.
 */
package app.feed.items;

import adapter.MultiTypeItem;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;

public final class GameInfoItem implements MultiTypeItem {
    public final GameInfo gameInfo;
    public GameInfoItem(GameInfo  gameInfo){this.gameInfo=gameInfo;}
    @Override public int getItemType(){ return 16; }
}
