/*
 * Handles the config response requested by TranListFragment when its disk cache has no usable
 * config. On success with more than two config entries, it caches the response as JSON under a key
 * built from the order's mid, country and channel. It then passes a shifted label plus that JSON
 * to PaymentLauncher.submitOrder and stores the list on the presenter. Success and error both end
 * in presenter.rebuildItems, so the screen refreshes from whatever configList already holds.
 */
package app.tranlist;

import app.bootstrap3.SdkBootstrap;
import app.cache5.DiskCache;
import androidx.activity.ComponentActivity;
import app.http4.ResponseCallback;
import app.sdk.payment.PaymentRouter;
import payment2.JsonUtils;
import payment2.PaymentLauncher;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

public final class ConfigLoadCallback implements ResponseCallback<ConfigResponse> {
    public final TranListPresenter presenter;

    public ConfigLoadCallback(TranListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ConfigResponse cfgResp) {
        TranListPresenter presenter = this.presenter;
        // A null response, a null list, or a list of two or fewer entries is treated like an
        // error: nothing is cached or submitted, and only the rebuild below runs.
        if (cfgResp != null && cfgResp.getConfigList() != null && cfgResp.getConfigList().size() > 2) {
            TranOdr tranOdr = presenter.tranOdr;
            // The cache key needs the order, so without one the response is still submitted and
            // applied but not saved.
            if (tranOdr != null) {
                String key = PaymentRouter.buildKey(tranOdr.getMid(), tranOdr.getCountry(), tranOdr.getChannelId());
                String json = JsonUtils.toJson(cfgResp);
                DiskCache.getInstance(SdkBootstrap.application).put(key, json);
            }
            ComponentActivity activity = presenter.activity;
            TranOdr currentOdr = presenter.tranOdr;
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[24];
            // shift printable ASCII characters back by four
            for (int i = 0; i < 24; i++) {
                int charAt = "kix gsrjmk jvsq wivziv> ".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            PaymentLauncher.submitOrder(activity, currentOdr, builder.append(new String(chars)).append(JsonUtils.toJson(cfgResp)).toString());
            presenter.configList = cfgResp.getConfigList();
        }
        // Runs on every path because rebuildItems ends by hiding the progress indicator that the
        // fragment showed before loading.
        presenter.rebuildItems();
    }

    @Override
    public void onError(Exception e) {
        this.presenter.rebuildItems();
    }
}
