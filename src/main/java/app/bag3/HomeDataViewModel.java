/*
 * Holds UserInfo as its posted value, plus two LiveValue holders for banner and game lists that
 * both start out null.
 */
package app.bag3;

import app.result.LiveValue;
import app.ui5.PostedLiveData;
import com.syradex.lite.vibe.app.lib_commons.model.CmsBannerInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;

import java.util.List;

public final class HomeDataViewModel extends PostedLiveData<UserInfo> {
    public final LiveValue<List<CmsBannerInfo>> bannerList = new LiveValue<>(null);
    public final LiveValue<List<GameInfo>> gameList = new LiveValue<>(null);
}
