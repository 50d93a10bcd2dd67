/*
 * Handles the response to the channel-list request that PayOrderFragment sends. A usable config is
 * saved for the order, reported through PayLauncher and stored as the presenter's items. Success
 * and error both end with rebuildItems, so the presenter rebuilds its list either way.
 */
package app.pay.checkout;

import app.network.ResponseCallback;
import app.pay.core.PayManager;
import pay.config.PayConfigResponse;

import com.base.paysdk.pay.util.JsonUtil;
import com.base.paysdk.pay.util.PayLauncher;

/**
 * 加载渠道列表
 */
public final class OrderLoadCallback implements ResponseCallback<PayConfigResponse> {

    public final PayChannelPresenter presenter;

    public OrderLoadCallback(PayChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PayConfigResponse data) {
        PayChannelPresenter presenter = this.presenter;
        // A config is accepted only when it has more than two entries. With null data, a null
        // list, or two or fewer entries, the items keep their earlier value, yet rebuildItems
        // still runs below. The break limits the body to one pass.
        while (data != null && data.getConfigList() != null && data.getConfigList().size() > 2) {
            // The order and config are saved before the result is reported and before the items
            // are replaced.
            PayManager.saveOrder(presenter.order, data);
            // decodes the obfuscated log prefix
            char[] chars = new char[24];
            for (int i = 0; i < 24; i++) {
                int c = "kix gsrjmk jvsq wivziv> ".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The reported text is a shifted-literal prefix, built with the same rule as
            // PluginBinder, followed by the whole response serialized to JSON.
            PayLauncher.notifyResult(presenter.host, presenter.order, new StringBuilder().append(new String(chars)).append(JsonUtil.toJson(data)).toString());
            presenter.items = data.getConfigList();
            break;
        }
        presenter.rebuildItems();
    }

    @Override
    public void onError(Exception error) {
        // Errors are not logged or reported here; the presenter just rebuilds from the items it
        // already holds.
        presenter.rebuildItems();
    }
}
