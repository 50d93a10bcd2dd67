/*
 * Routes a click on a NativeListAdapter row to a payment step chosen by the row's viewType. It
 * only proceeds when the adapter's listener is set, zM.hv() is false, and presenter, item,
 * activity and tranOdr are all non-null. Types 3, 5, 7 and 10 start a TransactionFlow with a
 * callback wrapping the presenter, and so does type 4 from API 30. Types 6, 8 and 9, and type 4
 * below API 30, open a screen for a result and then call PaymentLauncher.requestOrderCancel with a
 * gateway. Types 0 to 2 and any other value do nothing.
 */
package app.payment.list;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.zM;

import app.core5.Logger;
import androidx.activity.ComponentActivity;
import app.tran.TransactionFlow;
import app.tranlist.HostCompleteCallback;
import app.tranlist.HostNotifyCallback;
import app.tranlist.TranListCallback;
import app.tranlist.TranListPresenter;
import app.tranlist.TranListRefreshCallback;
import app.strings.ReviewConfig;
import app.ui.cardlist.CardListActivity;
import app.ui.client.ClientPickerActivity;
import app.ui.netbank.NetBankListActivity;
import app.pay.wallet.MelrivoActivity;
import payment2.PaymentLauncher;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOption;

public final class NativeItemClickListener implements View.OnClickListener {

    /**
     * Held so that each click reads the adapter's current listener rather than one fixed at bind
     * time.
     */
    public final NativeListAdapter adapter;

    /**
     * The row's data, captured when onBindViewHolder creates this listener. Its viewType selects
     * the branch, and its code, data and iconUri feed the flows.
     */
    public final NativeListData item;

    public NativeItemClickListener(
            NativeListAdapter adapter,
            NativeListData nativeListData,
            int position) {

        this.adapter = adapter;
        this.item = nativeListData;
    }

    @Override
    public final void onClick(View v) {

        // Both conditions are checked on every click, and if either fails the click is dropped
        // without logging.
        if (adapter.listener != null && !zM.hv()) {
            // The fragment's presenter supplies both the activity that launches screens and
            // tranOdr, the order whose id the branches use.
            TranListPresenter presenter = adapter.listener.presenter;
            if (presenter != null && item != null) {
                // Logs the clicked viewType under TranListPresenter.prefKey before any branch is
                // taken, including for header types.
                String decodeString = ReviewConfig.decodeString("srMxiqGpmgo >") + item.viewType;
                Logger.log(TranListPresenter.prefKey, decodeString);
                // Without both an activity and an order there is nothing to launch, so the else
                // branch logs both values instead.
                if (presenter.activity != null && presenter.tranOdr != null) {
                    // Flows and screens below start only when this is non-empty, while the
                    // requestOrderCancel calls receive it as it is.
                    String orderId = presenter.tranOdr.getmOdrId();
                    switch (item.viewType) {
                        // Starts DalviRia only when both the order id and the item code are
                        // non-empty.
                        case 3:
                            if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(item.code)) {
                                String code = item.code;
								// Uses RouteMode.ONE with TranListCallback; case 4 on API 30 and
								// above builds the same flow but with TranListRefreshCallback.
								new TransactionFlow.DalviRia(code, PaymentLauncher.PayRoute.RouteMode.ONE)
										.init(orderId, new TranListCallback(presenter), presenter.activity);
                            }
                            break;
                        case 4:
                            // Below API 30 this type opens ClientPickerActivity and requests
                            // cancellation on ytmGateway, and from API 30 it takes the DalviRia
                            // path in the else branch instead.
                            if (Build.VERSION.SDK_INT < 30) {
                                if (!TextUtils.isEmpty(orderId)) {
                                    ComponentActivity activity = presenter.activity;
                                    int defaultValue = ClientPickerActivity.DEFAULT_VALUE;
                                    if (!TextUtils.isEmpty(orderId) && activity != null) {
                                        Intent intent = new Intent(activity, ClientPickerActivity.class);
                                        // decode the intent extra key
                                        char[] key = new char[5];
                                        for (int k = 0; k < 5; k++) {
                                            int c = "shvMh".charAt(k);
                                            if (c <= 127 && c >= 33) {
                                                c -= 37;
                                                int shifted = c % 94;
                                                // Java's % keeps the dividend's sign, so a negative
                                                // remainder is lifted by 94 to keep the result
                                                // within 33 to 126.
                                                if (shifted < 0) {
                                                    shifted += 94;
                                                }
                                                c = shifted + 33;
                                            }
                                            key[k] = (char) c;
                                        }
                                        intent.putExtra(new String(key), orderId);
                                        // Each screen gets its own request code: 10004 here, 10002
                                        // for MelrivoActivity, 10001 for NetBankListActivity, 10003
                                        // for CardListActivity.
                                        activity.startActivityForResult(intent, 10004);
                                    }
                                }
                                // Runs after the picker launch attempt whether or not the picker
                                // was started, passing ytmGateway.
                                PaymentLauncher.requestOrderCancel(presenter.activity, orderId, PaymentLauncher.Gateway.ytmGateway);
                            } else if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(item.code)) {
                                String code = item.code;
								new TransactionFlow.DalviRia(code, PaymentLauncher.PayRoute.RouteMode.ONE)
										.init(orderId, new TranListRefreshCallback(presenter), presenter.activity);
                            }
                            break;
                        // Types 5 and 7 share OtherFlow. Type 5 passes TranOption.MELRIVO and type 7
                        // passes TranOption.NB. Both need an order id and an item code.
                        case 5:
                        case 7:
                            if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(item.code)) {
                                // The item's data, code and icon URI all travel into OtherFlow
                                // along with the order id.
                                String tranData = item.data;
                                String code = item.code;
                                String iconUrl = item.iconUri;
                                new TransactionFlow.OtherFlow(tranData, code,
                                        item.viewType == 5 ? TranOption.MELRIVO : TranOption.NB,
                                        PaymentLauncher.PayRoute.RouteMode.ONE, iconUrl)
                                        .init(orderId, new HostNotifyCallback(presenter), presenter.activity);
                            }
                            break;
                        case 6:
                            ComponentActivity activity = presenter.activity;
                            int noFlags = MelrivoActivity.NO_FLAGS;
                            // Same launch pattern as type 4 below API 30 and types 8 and 9: an
                            // intent to a screen, the order id under the decoded key, and a result
                            // requested.
                            if (!TextUtils.isEmpty(orderId) && activity != null) {
                                Intent intent = new Intent(activity, MelrivoActivity.class);
                                // decode the intent extra key
                                char[] key = new char[5];
                                for (int k = 0; k < 5; k++) {
                                    int c = "shvMh".charAt(k);
                                    if (c <= 127 && c >= 33) {
                                        c -= 37;
                                        int shifted = c % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        c = shifted + 33;
                                    }
                                    key[k] = (char) c;
                                }
                                intent.putExtra(new String(key), orderId);
                                activity.startActivityForResult(intent, 10002);
                            }
                            // The gateway differs per branch: appGateway here, nbGateway for type
                            // 8, webGateway for type 9 and ytmGateway for type 4.
                            PaymentLauncher.requestOrderCancel(presenter.activity, orderId, PaymentLauncher.Gateway.appGateway);
                            break;
                        case 8:
                            ComponentActivity activity8 = presenter.activity;
                            int defaultPosition = NetBankListActivity.DEFAULT_POSITION;
                            if (!TextUtils.isEmpty(orderId) && activity8 != null) {
                                Intent intent8 = new Intent(activity8, NetBankListActivity.class);
                                // decode the intent extra key
                                char[] key = new char[5];
                                for (int k = 0; k < 5; k++) {
                                    int c = "shvMh".charAt(k);
                                    if (c <= 127 && c >= 33) {
                                        c -= 37;
                                        int shifted = c % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        c = shifted + 33;
                                    }
                                    key[k] = (char) c;
                                }
                                // The key comes from the same string as in the other branches, so
                                // all four screens read the order id under one extra name.
                                intent8.putExtra(new String(key), orderId);
                                activity8.startActivityForResult(intent8, 10001);
                            }
                            PaymentLauncher.requestOrderCancel(presenter.activity, orderId, PaymentLauncher.Gateway.nbGateway);
                            break;
                        case 9:
                            ComponentActivity activity9 = presenter.activity;
                            int cardListDefault = CardListActivity.DEFAULT_VALUE;
                            if (!TextUtils.isEmpty(orderId) && activity9 != null) {
                                Intent intent9 = new Intent(activity9, CardListActivity.class);
                                // decode the intent extra key
                                char[] key = new char[5];
                                for (int k = 0; k < 5; k++) {
                                    int c = "shvMh".charAt(k);
                                    if (c <= 127 && c >= 33) {
                                        c -= 37;
                                        int shifted = c % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        c = shifted + 33;
                                    }
                                    key[k] = (char) c;
                                }
                                intent9.putExtra(new String(key), orderId);
                                activity9.startActivityForResult(intent9, 10003);
                            }
                            PaymentLauncher.requestOrderCancel(presenter.activity, orderId, PaymentLauncher.Gateway.webGateway);
                            break;
                        case 10:
                            // Logs a fixed message first, then starts SimpleFlow, which takes no
                            // item code, only the order id.
                            String dec = ReviewConfig.decodeString("gpmgo sxliv xver stxmsr");
                            Logger.log(TranListPresenter.prefKey, dec);
                            if (!TextUtils.isEmpty(orderId)) {
                                new TransactionFlow.SimpleFlow()
										.init(orderId, new HostCompleteCallback(presenter), presenter.activity);
                            }
                            break;
                        // Header types 0 and 1, type 2 and any unlisted type ignore the click.
                        case 0:
                        case 1:
                        case 2:
                        default:
                            break;
                    }
                } else {
                    // Logs a fixed prefix followed by the activity and tranOdr values, joined by a
                    // second fixed string.
                    String dec = ReviewConfig.decodeString("srMxiqGpmgo ivvsv>");
                    Logger.log(TranListPresenter.prefKey, dec + presenter.activity + ReviewConfig.decodeString("0 ") + presenter.tranOdr);
                }
            }
        }
    }
}
