/*
 * Live data that publishes one shared CoinInfo for a user and keeps its coin count current. When
 * observing starts, it fills the coins from the user store if the user is cached, sets the valid
 * rate once from the cached user info, publishes, and then registers with the app event bus. Coin
 * events delivered on the main thread, or passed in directly by CoinFetcher, overwrite the coin
 * count and republish the same CoinInfo object.
 */
package app.call7;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import app.call.model.IntBox;

import eventbus.AppEventBus;
import eventbus.Subscribable;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.user.UserRepository;

import app.block.UserInfoRepository;

import app.ui5.PostedLiveData;

/**
 * Publishes the coin balance and valid rate of a user and follows coin updates.
 */
@Subscribable
public final class CoinViewModel extends PostedLiveData<CoinInfo> {

    /**
     * Id used to look up the cached user when observing starts; it must be set before then for an
     * initial value to be published.
     */
    public String userId;
    /**
     * Single instance mutated and republished on every update, so observers always receive the
     * same object.
     */
    public final CoinInfo coinInfo = new CoinInfo(0);

    @Override
    public final void onStopObserving() {
        AppEventBus.instance.postIfRegistered(this);
    }

    @Override
    public final void onStartObserving() {
        String userId = this.userId;
        // Without a cached user no initial value is published, but the view model still registers
        // for coin events.
        UserInfo info = UserInfoRepository.getCachedUser(userId);
        if (info != null) {
            int coins = UserRepository.store.getCoins();
            CoinInfo coinInfo = this.coinInfo;
            coinInfo.coins = coins;
            // The valid rate is taken only once; later starts keep the first value loaded.
            if (coinInfo.validRate < 0) {
                coinInfo.validRate = info.getValidRate();
            }
            this.liveData.i5(coinInfo);
        }
        // Registration comes after the initial publish, so the cached count is sent before any
        // coin event can change it.
        AppEventBus.instance.registerIfAnnotated(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onCoinsUpdate(IntBox event) {
        CoinInfo coinInfo = this.coinInfo;
        coinInfo.coins = event.value;
        this.liveData.i5(coinInfo);
    }
}
