/*
 * Issues game requests through API interfaces built by GsonFactory, wraps each request flow with
 * AppUtils.wrapFlow, and starts collecting it in a scope taken from this view model.
 * searchGames$default and fetchRankGuide return the wrapped model so callers can observe the
 * result. fetchDetail starts its collection with collectWith and returns nothing.
 */
package app.bag3;

import app.api3.UserApi;
import app.event2.BaseResourceModel;
import app.event2.FlowResourceModel;
import app.live.api.LiveApi;
import app.live.model2.SpecieInfo;
import app.util.AppUtils;
import app.net5.GsonFactory;
import app.response.ServiceLocator;
import app.ui5.PostedLiveData;
import com.syradex.lite.vibe.app.lib_commons.model.GameRankGuideInfo;

public final class GameRankViewModel extends PostedLiveData<SpecieInfo> {

    /**
     * Static default-argument entry point: bit 2 of i replaces str2 and bit 4 replaces str3 with
     * an empty string, so i = 6 sends only str and two empty strings. str is always used as given,
     * because bit 1 is never checked.
     */
    public static BaseResourceModel searchGames$default(GameRankViewModel gameRankViewModel, String str, String str2, String str3, int i) {
        if ((i & 2) != 0) {
            str2 = "";
        }
        if ((i & 4) != 0) {
            str3 = "";
        }
        // Calling getClass() throws NullPointerException when the view model is null, before any
        // request is built.
        gameRankViewModel.getClass();
        FlowResourceModel flowResourceModelWrapFlow = AppUtils.wrapFlow(GsonFactory.getInstance(LiveApi.class, true, true).getGameConfig(str, str2, str3));
        flowResourceModelWrapFlow.collectInScope(androidx.lifecycle.Qu_2.u(gameRankViewModel), app.utils.DB.DEFAULT);
        return flowResourceModelWrapFlow;
    }

    public final void fetchDetail(String gameId) {
        // The wrapped model is not kept, so a caller cannot observe this request's result.
        BaseResourceModel.collectWith(AppUtils.wrapFlow(GsonFactory.getInstance(LiveApi.class, true, true).clickGame(gameId)), androidx.lifecycle.Qu_2.u(this));
    }

    public final BaseResourceModel<GameRankGuideInfo> fetchRankGuide() {
        // The request body comes from ServiceLocator.getFormBody(); collection starts before the
        // model is returned.
        FlowResourceModel flowResourceModelWrapFlow = AppUtils.wrapFlow(GsonFactory.getInstance(UserApi.class, true, true).getGameRankGuide(ServiceLocator.INSTANCE.getFormBody()));
        flowResourceModelWrapFlow.collectInScope(androidx.lifecycle.Qu_2.u(this), app.utils.DB.DEFAULT);
        return flowResourceModelWrapFlow;
    }
}
