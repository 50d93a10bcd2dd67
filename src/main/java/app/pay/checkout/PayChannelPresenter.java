/*
 * Turns the order's list of payment methods into the channel list a checkout screen shows, and can
 * resume the payment option saved from an earlier checkout. A caller sets items and order, then
 * calls rebuildItems. That method sorts and filters the methods into filtered, records the wallet
 * and auto-pay entries it meets, and pushes copies into the fragment's adapter. When auto-pay is
 * on, it then reads the saved choice from SharedPrefs and hands it to updateAutoPay, which
 * dispatches a wallet callback or sends a status query built by buildQueryParams; many other
 * outcomes end in the handler's showNotice. onDestroy clears host and view, so later passes skip
 * the screen updates.
 */
package app.pay.checkout;

import app.strings.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.DB;

import app.pay.PayManager;
import app.pay.PaySdk;
import app.pay.config.PayConfig;
import pay.callback.PayListener;
import androidx.activity.ComponentActivity;
import app.host.Destroyable;
import app.network.ApiRequest;
import app.network.ApiUrls;
import app.pay.request.BankQueryRequest;
import app.pay.request.WalletQueryRequest;
import app.share.util2.ShareUtils;
import app.store.DeviceInfo2;
import app.store.Logger;
import app.store.SharedPrefs;
import pay.ui.PayChannelAdapter;
import pay.ui2.BasePayActivity;

import com.base.paysdk.pay.model.OptionCodeKey;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.model.PaymentMethod;
import com.base.paysdk.pay.util.OrderQueryCallback;
import com.base.paysdk.pay.util.PayDispatcher;
import com.base.paysdk.pay.util.ResetCallback;
import com.base.paysdk.pay.util.SessionUtil;
import com.base.paysdk.pay.util.WalletQueryCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class PayChannelPresenter implements Destroyable {
    /**
     * Set from the constructor's BasePayActivity and cleared by onDestroy.
     */
    public ComponentActivity host;
    /**
     * rebuildItems casts this to PayOrderFragment to reach its adapter, recyclerView and listener,
     * so any other implementation fails with a ClassCastException there.
     */
    public EventChannelHolder view;
    /**
     * Not set by the constructor; callers assign it before rebuildItems. rebuildItems sorts this
     * list in place, so its owner sees the new order.
     */
    public List<PaymentMethod> items;
    public PayOrder order;

    public final Context appContext;
    /**
     * Raw list of the PaymentMethod entries kept by the last rebuildItems pass. It is only cleared
     * when items is non-empty, so an empty or null items leaves the previous entries in place for
     * the adapter update.
     */
    public final ArrayList filtered = new ArrayList<>();
    /**
     * -1 means no enabled wallet entry with the specific code was seen; rebuildItems stores that
     * entry's priority here. Like the other state fields, it is not reset between passes.
     */
    public int walletPosition = -1;
    public boolean walletEnabled = false;

    /**
     * Priority of the enabled type-0 entry, which also switches autoPayEnabled on.
     */
    public int selectedPosition = -1;
    public boolean autoPayEnabled = false;
    public static final Logger.LogTag lookupKey;

    static {
        // Builds the tag character by character. Characters outside 33..127 pass through
        // unchanged; a negative result from DB.hW is moved into 0..93 by adding 94 before the 33
        // offset is applied.
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "Te}RexmziQemr".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        lookupKey = new Logger.LogTag(new String(chars));
    }

    public PayChannelPresenter(BasePayActivity host, EventChannelHolder view) {
        this.host = host;
        this.view = view;
        // The application context outlives the activity, so it stays usable after onDestroy drops
        // host.
        appContext = host.getApplicationContext();
    }

    /** Shifts each printable ASCII character back by 37 within the 94-character printable range. */
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            // Only printable ASCII 33..127 is remapped; spaces and other characters are copied as
            // they are. For c = 40 the steps give 3, then 36; for c = 34 the difference is -3, and
            // the Java remainder keeps it negative, so 94 is added to give 91, then 124.
            int c = encoded.charAt(i);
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
        return new String(chars);
    }

    public final void rebuildItems() {
        List<PaymentMethod> items = this.items;
        ArrayList filtered = this.filtered;

        // Filtering runs only on a non-empty list; the view update below runs either way.
        if (items != null && items.size() != 0) {
            filtered.clear();
            List<PaymentMethod> sorted = this.items;
            Collections.sort(sorted);

            for (PaymentMethod bean : sorted) {
                int status = bean.enable;
                // Disabled entries are dropped before their type is looked at, so none of the
                // branches below sees enable != 1.
                if (status != 1) {
                    continue;
                }

                int index = bean.type;
                // A type-0 entry is a setting, not a row: it records the selection position and
                // turns auto-pay on, since status is already known to be 1.
                if (index == 0) {
                    this.selectedPosition = bean.priority;
                    this.autoPayEnabled = status == 1;
                    continue;
                }
                // Type 3 is never listed. The order's UPI option value, which may be null, goes to
                // ShareUtils.getHandlerPaths instead.
                if (index == 3) {
                    PayOrder currentOrder = order;
                    String upiValue = currentOrder != null ? currentOrder.getExtPayType(new OptionCodeKey(PayType.UPI, null)) : null;
                    ShareUtils.getHandlerPaths(host, upiValue);
                    continue;
                }

                // The wallet entry with this code is kept out of the list; its position and flag
                // later decide the dispatchCallback call after the adapter update.
                if (bean.type == 5 && decode("544=").equals(bean.code)) {
                    walletPosition = bean.priority;
                    walletEnabled = bean.enable == 1;
                    continue;
                }

                if (bean.type == 5 && decode("544:").equals(bean.code)) {
                    if (order != null) {
                        // Without an order there is no option value to pass, so the release call
                        // is skipped.
                        app.pay.core.PayManager.releaseProviders(order.getExtPayType(new OptionCodeKey(PayType.WALLETS, bean.code)), PayType.WALLETS, bean.code);
                    }
                    continue;
                }

                index = bean.type;
                if (index == 5) {
                    if (order != null) {
                        app.pay.core.PayManager.releaseProviders(order.getExtPayType(new OptionCodeKey(PayType.WALLETS, bean.code)), PayType.WALLETS, bean.code);
                    }
                    continue;
                }
                // Net-banking rows (type 7) are listed only when the order carries a non-empty
                // option value for that bank code; with no order they are dropped.
                if (index == 7) {
                    if (order != null) {
                        int providerMode = app.pay.core.PayManager.mode;
                        if (!TextUtils.isEmpty(order.getExtPayType(new OptionCodeKey(PayType.NET_BANKING, bean.code)))) {
                            filtered.add(bean);
                        }
                    }
                    continue;
                }

                // Types 1, 4, 6, 8 and 9 fall through and are listed as they are. Type 10 only
                // releases its SimplePay providers, and any other type is dropped.
                if (index != 1 && index != 9 && index != 4 && index != 6 && index != 8) {
                    if (index == 10 && order != null) {
                        app.pay.core.PayManager.releaseProviders(order.getExtPayType(new OptionCodeKey(PayType.SimplePay, bean.code)), PayType.SimplePay, bean.code);
                    }
                    continue;
                }

                filtered.add(bean);
            }
        }

        if (this.view != null) {
            ArrayList<PaymentMethod> itemList = new ArrayList<>();

            // Each kept entry is rebuilt as a new PaymentMethod with the same nine fields, so the
            // adapter holds its own objects, separate from items.
            for (Object obj : filtered) {
                PaymentMethod item = (PaymentMethod) obj;
                int status = item.enable;
                if (status == 1) {
                    int type = item.type;
                    String name = item.name;
                    String iconUrl = item.icon;
                    Drawable icon = item.drawable;
                    int position = item.priority;
                    String code = item.code;
                    String sdkName = item.sdkPayType;
                    String groupKey = item.pMidGroup;

                    PaymentMethod copy = new PaymentMethod(0);
                    copy.type = type;
                    copy.name = name;
                    copy.icon = iconUrl;
                    copy.code = code;
                    copy.drawable = icon;
                    copy.priority = position;
                    copy.enable = status;
                    copy.sdkPayType = sdkName;
                    copy.pMidGroup = groupKey;

                    itemList.add(copy);
                }
            }

            PayChannelAdapter adapter = ((PayOrderFragment) view).adapter;
            if (adapter != null) {
                // Clearing before addAll replaces the adapter's rows instead of appending, and
                // notifyDataSetChanged redraws the list.
                List<PaymentMethod> dataList = adapter.items;
                dataList.clear();
                dataList.addAll(itemList);
                adapter.notifyDataSetChanged();
            }

            if (appContext != null && walletPosition != -1) {
                // The dispatch needs a recorded wallet position, the wallet flag and an order; if
                // any is missing, nothing is sent.
                if (order != null && walletEnabled) {
                    PayType walletType = PayType.WALLETS;
                    PayDispatcher.dispatchCallback(appContext, order.getExtPayType(new OptionCodeKey(walletType, StringDecoder.decodeString("544="))), walletType, StringDecoder.decodeString("544="), new Logger2());
                }
            }

            if (autoPayEnabled) {
                PayOrder order = this.order;
                if (order != null) {
                    boolean walletEnabled = this.walletEnabled;
                    PayResultHandler handler = new PayResultHandler(this);
                    Logger.LogTag sessionKey = SessionUtil.key;
                    Application application = PaySdk.getApplication();
                    // The saved payment type falls back to PayType.NULL's code when nothing is
                    // stored, which matches none of the branches below and ends in showNotice.
                    PayType type = PayType.fromCode(SharedPrefs.getString2(application, StringDecoder.decodeString("lmwxsv}Te}qirxStxmsr"), PayType.NULL.code));
                    String orderId = SharedPrefs.getString2(application, StringDecoder.decodeString("lmwxsv}Te}X}ti"), null);
                    PayConfig config;

                    try {
                        // A failing lookup is logged and treated as a null config; updateAutoPay
                        // and hasActiveItem then get null.
                        config = app.pay.core.PayManager.queryPayResult(order.getMid(), order.getCountry(), order.getChannelId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        config = null;
                    }

                    PayType wallets = PayType.WALLETS;
                    if (type == wallets || type == PayType.NET_BANKING) {
                        String walletPayTitle = SharedPrefs.getString2(application, StringDecoder.decodeString("lmwxsv}Reqi"), null);
                        String walletCode = SharedPrefs.getString2(application, StringDecoder.decodeString("lmwxsv}Gshi"), null);
                        String walletIcon = SharedPrefs.getString2(application, StringDecoder.decodeString("lmwxsv}Mgsr"), null);
                        String optionValue = order.getExtPayType(new OptionCodeKey(type, walletCode));
                        // Resuming needs a saved title and icon, plus an option value for the
                        // saved type and code on this order that equals the saved id. For example,
                        // a stored id "X" resumes only if the order's option value is also "X";
                        // otherwise the notice is shown.
                        if (!TextUtils.isEmpty(walletPayTitle) && !TextUtils.isEmpty(walletIcon) && !TextUtils.isEmpty(optionValue) && TextUtils.equals(orderId, optionValue)) {
                            updateAutoPay(order, type, walletPayTitle, walletIcon, walletCode, orderId, walletEnabled, config, handler, application);
                        } else {
                            handler.showNotice();
                        }
                    } else {
                        PayType upi = PayType.UPI;
                        if (type == upi) {
                            // UPI resumes only when the config reports item 4 active, a UPI title
                            // is saved, and the order's UPI option equals the saved id. Each UPI
                            // path still ends in showNotice, after the handler paths call on
                            // success.
                            if (!SessionUtil.hasActiveItem(config, 4)) {
                                handler.showNotice();
                            } else {
                                String upiPayTitle = SharedPrefs.getString2(application, decode("lmwxsv}Gpmirx"), null);
                                String upiOrderId = order.getExtPayType(new OptionCodeKey(upi, null));
                                if (TextUtils.isEmpty(upiPayTitle) || TextUtils.isEmpty(upiOrderId) || !TextUtils.equals(upiOrderId, orderId)) {
                                    handler.showNotice();
                                } else {
                                    ShareUtils.getHandlerPaths(application, orderId);
                                    handler.showNotice();
                                }
                            }
                        } else {
                            handler.showNotice();
                        }
                    }
                }
            }
        }

        EventChannelHolder view = this.view;
        // Runs after both sections above, whether or not auto-pay was tried, so the list is shown
        // and the loading indicator hidden once a view is attached.
        if (view != null) {
            View recyclerView = ((PayOrderFragment) view).recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }

            BasePayActivity listener = ((PayOrderFragment) this.view).listener;
            if (listener != null) {
                listener.hideLoading();
            }
        }
    }

    /** Resumes the last wallet or net-banking payment when the stored option is still enabled. */
    private static void updateAutoPay(PayOrder order, PayType type, String walletPayTitle, String walletIcon, String walletCode, String orderId, boolean walletEnabled, PayConfig config, PayResultHandler handler, Application application) {
        PayType netBanking = PayType.NET_BANKING;
        // The rebuilt method uses the same type numbers rebuildItems uses: 7 for net banking and 5
        // for wallets.
        int walletRequestType = type == netBanking ? 7 : 5;
        PaymentMethod method = new PaymentMethod(0);
        method.type = walletRequestType;
        method.name = walletPayTitle;
        method.icon = walletIcon;
        method.code = walletCode;
        method.drawable = null;
        method.priority = 0;
        method.enable = 1;
        method.sdkPayType = null;
        method.pMidGroup = null;
        boolean isWallet = type == PayType.WALLETS;
        Logger.LogTag sessionKey = SessionUtil.key;

        if (isWallet) {
            if (config != null && config.getMethods() != null) {
                Iterator<PaymentMethod> iterator = config.getMethods().iterator();
                // Only the first enabled config entry whose code equals the saved wallet code is
                // acted on; both branches return. No match, or a null config, falls through to
                // showNotice.
                while (iterator.hasNext()) {
                    PaymentMethod configured = iterator.next();
                    if (TextUtils.isEmpty(configured.code) || !configured.code.equals(walletCode) || configured.enable != 1) {
                        continue;
                    }

                    Logger.info(sessionKey, StringDecoder.decodeString("gligo[eppixw gshi>") + method.code);
                    // For this wallet code, with the wallet flag on, a callback dispatch replaces
                    // the status query, and ResetCallback receives the handler.
                    if (StringDecoder.decodeString("544=").equals(method.code) && walletEnabled) {
                        PayDispatcher.dispatchCallback(application.getApplicationContext(), orderId, PayType.WALLETS, StringDecoder.decodeString("544="), new ResetCallback(application, handler));
                        return;
                    }

                    Context applicationContext = application.getApplicationContext();
                    boolean debug = PayManager.INSTANCE.debug;
                    WalletQueryCallback walletQueryCallback = new WalletQueryCallback(application, method, handler, orderId);
                    Logger.LogTag requestTag = WalletQueryRequest.TAG;
                    ApiRequest request = new ApiRequest<>();
                    String queryPath = ApiUrls.QUERY_PATH;
                    // The debug flag on PayManager picks the host; both hosts use the same query
                    // path.
                    if (debug) {
                        request.host = ApiUrls.DEBUG_HOST;
                        request.path = queryPath;
                    } else {
                        request.host = ApiUrls.RELEASE_HOST;
                        request.path = queryPath;
                    }
                    // The request is tagged with the order's uid, and the callback receives the
                    // rebuilt method, the handler and the saved id.
                    request.tag = order.getUid();
                    request.callback = walletQueryCallback;
                    request.params = buildQueryParams(order, StringDecoder.decodeString("{eppixwcz6"), WalletQueryRequest.TAG);
                    new WalletQueryRequest(applicationContext, request, queryPath).execute();
                    return;
                }
            }
            handler.showNotice();
        } else if (type == netBanking) {
            // Net banking needs config item 8 active and a non-empty saved id; otherwise the
            // notice is shown.
            if (SessionUtil.hasActiveItem(config, 8)) {
                if (TextUtils.isEmpty(orderId)) {
                    handler.showNotice();
                    return;
                }

                // Any provider registered for the saved id is closed before the next step.
                PayListener provider = app.pay.core.PayManager.findProvider(orderId);
                if (provider != null) {
                    provider.close();
                }

                String codeString = null;
                if (TextUtils.isEmpty(codeString)) {
                    handler.showNotice();
                } else {
                    Logger.info(sessionKey, StringDecoder.decodeString("gligoRixFeromrk gshi>") + method.code);
                    Context applicationContext = application.getApplicationContext();
                    boolean debug = PayManager.INSTANCE.debug;
                    OrderQueryCallback orderQueryCallback = new OrderQueryCallback(application, method, handler, orderId);
                    Logger.LogTag requestTag = BankQueryRequest.TAG;
                    ApiRequest request = new ApiRequest<>();
                    String queryPath = ApiUrls.QUERY_PATH;
                    if (debug) {
                        request.host = ApiUrls.DEBUG_HOST;
                        request.path = queryPath;
                    } else {
                        request.host = ApiUrls.RELEASE_HOST;
                        request.path = queryPath;
                    }
                    request.tag = order.getUid();
                    request.callback = orderQueryCallback;
                    request.params = buildQueryParams(order, null, BankQueryRequest.TAG);
                    new BankQueryRequest(applicationContext, request, null).execute();
                }
            } else {
                handler.showNotice();
            }
        } else {
            handler.showNotice();
        }
    }

    /** Collects the order fields sent with a payment-status query. */
    private static TreeMap buildQueryParams(PayOrder order, String group, Logger.LogTag errorTag) {
        // A TreeMap keeps the parameters sorted by key. It accepts the null group passed for bank
        // queries as a value.
        TreeMap map = new TreeMap<>();
        map.put(StringDecoder.decodeString("kvsyt"), group);
        map.put(StringDecoder.decodeString("qcsvhivcmh"), order.getOrderId());
        map.put(StringDecoder.decodeString("ymh"), order.getUid());
        map.put(StringDecoder.decodeString("te}ceqsyrx"), String.valueOf(order.getPayAmount()));
        map.put(StringDecoder.decodeString("geppfegocyvp"), order.getCallbackUrl());
        map.put(StringDecoder.decodeString("qmh"), order.getMid());
        map.put(StringDecoder.decodeString("gligowyq"), order.getChecksum());
        // Optional fields are added only when non-empty, so absent order data leaves out the key
        // entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(order.getReturnUrl())) {
            map.put(StringDecoder.decodeString("vixyvrcyvp"), order.getReturnUrl());
        }
        if (!TextUtils.isEmpty(order.getUnit())) {
            map.put(StringDecoder.decodeString("yrmx"), order.getUnit());
        }
        if (!TextUtils.isEmpty(order.getPhoneNumber())) {
            map.put(StringDecoder.decodeString("tlsricryqfiv"), order.getPhoneNumber());
        }
        if (!TextUtils.isEmpty(order.getChannelId())) {
            map.put(StringDecoder.decodeString("glerripcmh"), order.getChannelId());
            if (order.getChannelId().contains(StringDecoder.decodeString("?"))) {
                String[] parts = order.getChannelId().split(StringDecoder.decodeString("?"));
                try {
                    // Exactly two parts give two entries. Any other count stores only the first
                    // part, so a three-part value loses its later parts.
                    if (parts.length == 2) {
                        map.put(StringDecoder.decodeString("ywivcglerripcmh"), parts[0]);
                        map.put(StringDecoder.decodeString("ettcglerripcmh"), parts[1]);
                    } else {
                        map.put(StringDecoder.decodeString("ettcglerripcmh"), parts[0]);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Logger.error(errorTag, decode("glerrip wtpmx Mrhi|SyxSjFsyrhw"));
                }
            }
        }
        if (!TextUtils.isEmpty(order.getOrderName())) {
            map.put(decode("svhivcreqi"), order.getOrderName());
        }
        if (!TextUtils.isEmpty(order.getCountry())) {
            map.put(decode("psgexmsr"), order.getCountry());
        }
        if (!TextUtils.isEmpty(order.getUserName())) {
            map.put(decode("ywivcreqi"), order.getUserName());
        }
        if (!TextUtils.isEmpty(order.getEmail())) {
            map.put(decode("iqemp"), order.getEmail());
        }
        // The device id is read from a static field and is left out when it is empty.
        String deviceId = DeviceInfo2.deviceId;
        if (!TextUtils.isEmpty(deviceId)) {
            map.put(decode("kemh"), deviceId);
        }
        return map;
    }

    @Override
    public final void onDestroy() {
        // With view null, later rebuildItems calls skip the adapter, auto-pay and visibility
        // steps.
        this.host = null;
        this.view = null;
    }
}
