/*
 * Loads the recharge reward details for one level and exposes them through rewards. loadRewards
 * gets the LiveApi from GsonFactory and builds the detail flow for the level. It then has a
 * FlowResourceModel collect that flow into rewards within the view model scope, which ties the
 * collection to the view model's lifetime.
 */
package app.bag3;

import com.syradex.lite.vibe.app.live.data.RechargeRewardInfo;

import androidx.lifecycle.ViewModelKt;
import app.live.api.LiveApi;
import app.ui5.PostedLiveData;
import app.net5.GsonFactory;
import app.event2.BaseResourceModel;
import app.event2.FlowResourceModel;
import app.result.LiveValue;

import kotlinx.coroutines.flow.Flow;

public final class RechargeRewardViewModel extends PostedLiveData<RechargeRewardInfo> {
    public final LiveValue<RechargeRewardInfo> rewards = new LiveValue<>(null);


    public final void loadRewards(int levelId) {
        Flow result = GsonFactory.getInstance(LiveApi.class, true, true).getLiveGiftBagDetail(levelId);
        BaseResourceModel.collectWith(new FlowResourceModel<RechargeRewardInfo>(result, rewards), ViewModelKt.getViewModelScope(this));
    }

}
