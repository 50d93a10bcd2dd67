/*
 * View model exposing one SafeLiveData of user gift items, created with a null initial value.
 */
package app.avatar2;

import app.livedata.SafeLiveData;
import com.syradex.lite.vibe.app.lib_commons.model.user.UserGiftItem;

import java.util.List;

public final class GiftListViewModel extends androidx.lifecycle.Lx {
    public final SafeLiveData<List<UserGiftItem>> giftList = new SafeLiveData<>(null);
}
