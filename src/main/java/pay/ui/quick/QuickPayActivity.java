/*
 * Runs the payment screen for one order. start() launches it for a result, passing the order, a
 * request code and an optional quick config. onCreate registers a PaySession with PayManager under
 * the order id, then takes one of two routes: it dispatches directly on the primary and secondary
 * type extras, or, when the quick config is enabled, it queries the payment configuration and
 * tries the configured UPI, net banking or wallet channel. Failed tries fall back to
 * checkPaymentStatus or to the order fragment. Handlers report back through the PayResultCallback
 * methods, which show ResultFragment and finish. transactionId keys the session, the records and
 * the saved state, and onDestroy releases the session and clears PayCache.
 */
package pay.ui.quick;

import app.common.PayStart;
import app.common.TextJoiner;

import app.format.MessageJoiner;

import app.game2.BundleUtil;
import app.game2.PayInitCallback;
import app.game2.SoundStartAction;
import app.game2.SoundStopAction;

import app.logtext.LogBuilder;

import app.pay.PayCallbackHolder;
import app.pay.PayManager;
import app.pay.PayResultCallback;
import app.pay.PaySdk;
import app.pay.PaySession;
import app.pay.channel.BasePayHandler;
import app.pay.checkout.PayOrderFragment;
import app.pay.checkout.ResultFragment;

import app.share.util2.ShareUtils;

import app.store.Logger;

import app.strings.ReviewConfig;

import app.text.MessageBuilder;

import tracker.EventTracker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.appcompat.widget.N1_2;

import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentMethod;
import com.base.paysdk.pay.model.QuickConfig;
import com.base.paysdk.pay.model.TypedValue2;
import com.base.paysdk.pay.util.JsonUtil;
import com.base.paysdk.pay.util.PayCache;
import com.base.paysdk.pay.util.PayDispatcher;
import com.base.paysdk.pay.util.PayEvents;
import com.base.paysdk.pay.util.PayLauncher;
import com.syradex.lite.vibe.app.R;

import java.util.Arrays;
import java.util.List;

import pay.config.PayConfigResponse;
import app.ui.host.ViewHostActivity;
import app.pay.payment.PaymentActivity;
import pay.ui2.BasePayActivity;

/**
 * 快捷支付页面统一入口
 */
public class QuickPayActivity extends BasePayActivity implements PayResultCallback {
    /**
     * Log tag for every Logger call in this activity, built from an encoded literal through
     * decodeCharsCompat.
     */
    public final Logger.LogTag logger3 = new Logger.LogTag(new String(decodeCharsCompat("Te}RexmziEgxmzmx}")));

    /**
     * Order read from the launching intent in onCreate; most tracking and handler calls
     * dereference it once a payment path has started.
     */
    public PayOrder payOrder;
    /**
     * Copy of the order id, set only when the order has a non-empty id; it keys the PayManager
     * session and record, the fragments and the saved instance state.
     */
    public String transactionId;
    /**
     * Order fragment, created lazily by resetView and reused on later calls so the same instance
     * is shown again.
     */
    public PayOrderFragment fragment;

    //预下单结果结果
    public QuickConfig quickConfig;
    //支付结果页
    public ResultFragment resultFragment;
    /**
     * Payment type and token read from intent extras; they are consulted only when the quick
     * config is absent or not enabled, and intents built by start() carry neither.
     */
    public String primaryType;
    public String secondaryType;

    /**
     * 启动快捷支付页面
     *
     * @param activity    上下文
     * @param payOrder    订单信息
     * @param quickConfig 预下单信息
     */
    public static void start(Activity activity, PayOrder payOrder, QuickConfig quickConfig,
                             int requestCode) {
        // The extra keys used here must stay identical to the ones onCreate reads; each key is
        // decoded from the same literal on both sides.
        Intent intent = new Intent(activity, QuickPayActivity.class);
        intent.putExtra(ReviewConfig.decodeString("te}Svhiv"), payOrder);
        intent.putExtra(ReviewConfig.decodeString("viuyiwxGshi"), requestCode);
        if (quickConfig != null) {
            intent.putExtra(ReviewConfig.decodeString("uymgocgsrjmk"), quickConfig);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Shifts every printable ASCII character back by four places within the range 33..126.
    private static char[] decodeChars(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            // Characters outside 33..127 are copied unchanged, so spaces and non-ASCII text pass
            // through as they are.
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // Java's % keeps the sign of the dividend, which is why a negative remainder is
                // raised by 94 below; for example code 34 gives 34-37=-3, -3%94=-3, -3+94=91, and
                // 91+33=124.
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return chars;
    }

    /**
     * Applies the same per-character mapping as decodeChars for codes 33..127, but delegates the
     * arithmetic to DB.hW; other characters are copied unchanged.
     */
    private static char[] decodeCharsCompat(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative value is raised by 94 before the 33 offset is added, matching the
                // correction in decodeChars.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        return chars;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pnx;
    }

    /**
     * Fallback view used whenever no automatic payment is started. It sets the default title and
     * shows the order fragment; without an order, only the title changes.
     */
    public final void resetView() {
        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(R.string.sz4);
        }
        if (payOrder != null) {
            // The fragment is built once with the order id and kept, so repeated fallbacks reuse
            // one instance instead of stacking new ones.
            if (fragment == null) {
                PayOrderFragment orderFragment = new PayOrderFragment();
                orderFragment.orderId = payOrder.getOrderId();
                fragment = orderFragment;
            }
            replaceFragment(fragment);
        }
    }

    /**
     * Hands the current order id to the base class through this hook.
     */
    @Override
    public final String getErrorMessage() {
        return transactionId;
    }

    /**
     * 显示支付结果页面
     *
     * @param resultState 结果状态
     */
    public final void showResult(ResultFragment.ResultState resultState) {
        // Any loading indicator is hidden first, because every result callback ends up here.
        hideLoading();

        // Created once with the order id and reused; only its state is changed on later calls.
        if (resultFragment == null) {
            ResultFragment newFragment = new ResultFragment();
            newFragment.orderId = transactionId;
            resultFragment = newFragment;
        }
        PayManager.PayRecord payRecord = PayManager.INSTANCE.getRecord(transactionId);
        // When PayManager has no record for this transaction, the title falls back to the code of
        // PayType.NULL.
        String orderDisplayId = getString(R.string.s1h,
                (payRecord != null ? payRecord.status : PayType.NULL).code);
        if (titleView != null) {
            titleView.setText(orderDisplayId);
        }
        // The state must be set before bindView so that the view is bound with the new result, and
        // it must be set before the fragment replaces the current one.
        resultFragment.state = resultState;
        resultFragment.bindView(resultFragment.getView());
        replaceFragment(resultFragment);
    }

    /**
     * 开始原生UPI支付
     *
     * @param payToken 支付令牌
     */
    public final void startUpiPayment(String payToken) {
        // Records the start for analytics, then starts a UPI handler for the given token. The
        // PayStart hook shows loading, and this activity receives the result through its
        // PayResultCallback methods; transactionId must already be set by onCreate.
        PayEvents.trackPaymentStart(PaySdk.getApplication(), payOrder, ReviewConfig.decodeString("ytm"), payToken);
        Logger.debug(logger3, TextJoiner.join("wxevx uymgo ytm> ", new StringBuilder(), payToken));
        BasePayHandler.UpiPayHandler upiPayHandler = new BasePayHandler.UpiPayHandler(0);
        upiPayHandler.payToken = payToken;
        upiPayHandler.payCallback = PayLauncher.PayMethod2.PayMethodType.TYPE_PRIMARY;
        upiPayHandler.payType = PayType.UPI;
        // Loading is shown only when the handler invokes onStart, not before start is called.
        upiPayHandler.start(transactionId, new PayStart(0) {
            @Override
            public final void onStart() {
                showLoading();
            }

            @Override
            public final void onFinish() {}
        }, this);
    }

    /**
     * 开始网银/钱包支付
     */
    public final void startNetBankingPayment() {
        // Reads the channel and its detail from quickConfig, so quickConfig must be non-null. This
        // is met on the only caller path, the enabled quick-config branch of onCreate.
        PayEvents.trackPaymentStart(PaySdk.getApplication(), payOrder, quickConfig.getQuickPayChannel(),
                quickConfig.getQuickPayChannelDetail());
        Logger.debug(logger3,
                ReviewConfig.decodeString("wxevx uymgo> ") + quickConfig.getQuickPayChannelDetail());
        BasePayHandler.GenericPayHandler genericPayHandler = new BasePayHandler.GenericPayHandler(0);
        genericPayHandler.merchantId = null;
        genericPayHandler.payToken = quickConfig.getQuickPayChannelDetail();
        // A channel equal to the encoded wallet literal selects PayType.WALLETS; any other
        // non-null channel selects PayType.NET_BANKING. A null channel would throw here.
        genericPayHandler.payType =
                quickConfig.getQuickPayChannel().equals(ReviewConfig.decodeString("{eppixw")) ?
                        PayType.WALLETS : PayType.NET_BANKING;
        genericPayHandler.resultCallback = PayLauncher.PayMethod2.PayMethodType.TYPE_PRIMARY;
        genericPayHandler.returnUrl = null;
        genericPayHandler.start(transactionId, new PayStart(0) {
            @Override
            public final void onStart() {
                showLoading();
            }

            @Override
            public final void onFinish() {}
        }, this);
    }

    @Override
    public final void finish() {
        // The visibility check runs after super.finish(), while the order fragment is still
        // attached, so the event is sent only when the user leaves from the order page.
        super.finish();
        // Tracking happens only on the main thread; elsewhere an error is logged and the event is
        // dropped.
        if (fragment != null && fragment.isVisible()) {
            if (payOrder != null) {
                if (!PayLauncher.isMainThread()) {
                    Logger.error(PayLauncher.key,
                            new String(decodeChars("Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2")));
                } else {
                    EventTracker.getInstance()
                            .track(this, ReviewConfig.decodeString("te}crexmzicfego"), payOrder.getUid(),
                                    ReviewConfig.decodeString("keqicte}cqmh"), payOrder.getMid(),
                                    ReviewConfig.decodeString("qcsvhivcmh"), payOrder.getOrderId(),
                                    ReviewConfig.decodeString("ymh"), payOrder.getUid(),
                                    ReviewConfig.decodeString("te}cglerrip"), ReviewConfig.decodeString("gewljvii"),
                                    ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"));
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(logger3, new String(decodeChars("srEgxmzmx} viwypx")));
        // A cancel on request codes 10001..10004 returns before any loading is shown. Codes 10005
        // and 10006 continue even when cancelled.
        if ((requestCode == 10001 ||
                requestCode == 10002
                || requestCode == 10003
                || requestCode == 10004)
                && resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        showLoading();

        // Only codes 10001..10006 are forwarded to the session. For other codes the loading shown
        // above is not hidden here.
        if (requestCode == 10001 ||
                requestCode == 10002
                || requestCode == 10003
                || requestCode == 10004
                || requestCode == 10005
                || requestCode == 10006) {
            // The session registered in onCreate under transactionId handles the result. If none
            // is found, loading is hidden so the screen does not stay blocked.
            PaySession paySession = PayManager.getSession(transactionId);
            if (paySession != null) {
                paySession.onActivityResult(requestCode, resultCode, data);
            } else {
                hideLoading();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishing = true;
        Intent intent = getIntent();
        if (intent != null) {
            payOrder = intent.getParcelableExtra(ReviewConfig.decodeString("te}Svhiv"));
            // The order is usable only with a non-empty order id, because that id becomes
            // transactionId and keys everything registered below.
            if (payOrder != null && !TextUtils.isEmpty(payOrder.getOrderId())) {
                transactionId = payOrder.getOrderId();
                // The request code defaults to -1 when absent; it is stored with the session in
                // PayManager together with the order.
                int viwypxGshi = intent.getIntExtra(ReviewConfig.decodeString("viuyiwxGshi"), -1);
                quickConfig = intent.getParcelableExtra(ReviewConfig.decodeString("uymgocgsrjmk"));
                primaryType = intent.getStringExtra(ReviewConfig.decodeString("ekemrcglerrip"));
                secondaryType = intent.getStringExtra(ReviewConfig.decodeString("ekemrcgshi"));

                // The holder routes payment results back to this activity's onComplete, onFailure,
                // onWarning and onProgress.
                PayCallbackHolder callbackHolder = new PayCallbackHolder();
                callbackHolder.callback = this;
                PaySession paySession = new PaySession(this, callbackHolder);
                paySession.setOrder(payOrder);
                // Registration must happen before any handler starts, because handlers,
                // onActivityResult and onDestroy look the session up by transactionId.
                PayManager.INSTANCE.register(transactionId, paySession
                        , payOrder, viwypxGshi);
            } else {
                // finish() only schedules closing, so the steps below still run with quickConfig
                // and the type extras left null.
                Logger.error(logger3, ReviewConfig.decodeString("Te}Svhiv erh svhivMh ger rsx rypp%"));
                finish();
            }
        }

        // The launch event is sent only on the main thread; otherwise it is logged as an error and
        // skipped.
        if (payOrder != null) {
            if (!PayLauncher.isMainThread()) {
                Logger.error(PayLauncher.key,
                        new String(decodeChars("Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2")));
            } else {
                EventTracker.getInstance()
                        .track(this, ReviewConfig.decodeString("te}crexmzicpeyrgl"), payOrder.getUid(),
                                ReviewConfig.decodeString("keqicte}cqmh"), payOrder.getMid(),
                                ReviewConfig.decodeString("qcsvhivcmh"), payOrder.getOrderId(),
                                ReviewConfig.decodeString("ymh"), payOrder.getUid(),
                                ReviewConfig.decodeString("te}cglerrip"), ReviewConfig.decodeString("gewljvii"),
                                ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"));
            }
        }
        // A missing quick config, or one whose enable flag is not 1, selects the manual route
        // driven by primaryType and secondaryType.
        if (quickConfig == null || quickConfig.getEnable() != 1) {
            if (!TextUtils.isEmpty(primaryType) && !TextUtils.isEmpty(secondaryType)) {
                int typeIndex;
                // The hashCode case narrows the match, and N1_2.fg against the decoded literal
                // confirms it; if that check fails, the index is -1 and the default branch shows
                // the order view.
                switch (primaryType.hashCode()) {
                    case 116014:
                        typeIndex = N1_2.fg(decodeChars("ytm"), primaryType) ? 0 : -1;
                        break;
                    case 3046160:
                        typeIndex = N1_2.fg(decodeChars("gevh"), primaryType) ? 2 : -1;
                        break;
                    case 45710212:
                        typeIndex = N1_2.fg(decodeChars("rixcferomrk"), primaryType) ? 3 : -1;
                        break;
                    case 1118841754:
                        typeIndex = N1_2.fg(decodeChars("{eppixw"), primaryType) ? 1 : -1;
                        break;
                    default:
                        typeIndex = -1;
                        break;
                }
                // These indexes differ from the channelIndex numbering further down (wallet is 1
                // here but 2 there, net banking is 3 here but 1 there), so the two switches must
                // be edited separately.
                PayLauncher.PayMethod2.PayMethodType methodType = PayLauncher.PayMethod2.PayMethodType.TYPE_PRIMARY;
                // Cases 0 and 1 show loading and start a handler with secondaryType as the token.
                // Cases 2 and 3 show the order view first and then open another activity for the
                // order. Any other index shows only the order view.
                switch (typeIndex) {
                    case 0:
                        showLoading();
                        BasePayHandler.UpiPayHandler upiPayHandler = new BasePayHandler.UpiPayHandler(0);
                        upiPayHandler.payToken = secondaryType;
                        upiPayHandler.payCallback = methodType;
                        upiPayHandler.payType = PayType.UPI;
                        upiPayHandler.start(transactionId, new SoundStopAction(this), this);
                        break;
                    case 1:
                        showLoading();
                        BasePayHandler.GenericPayHandler walletPayHandler = new BasePayHandler.GenericPayHandler(0);
                        walletPayHandler.merchantId = null;
                        walletPayHandler.payToken = secondaryType;
                        walletPayHandler.payType = PayType.WALLETS;
                        walletPayHandler.resultCallback = methodType;
                        walletPayHandler.returnUrl = null;
                        walletPayHandler.start(transactionId, new SoundStartAction(this), this);
                        break;
                    case 3:
                        resetView();
                        ViewHostActivity.launch(this, transactionId);
                        break;
                    case 2:
                        resetView();
                        PaymentActivity.start(this, transactionId);
                        break;
                    default:
                        resetView();
                        break;
                }
            } else {
                resetView();
            }
        } else {
            // Quick route: loading stays visible until a handler, checkPaymentStatus or resetView
            // resolves it.
            Logger.debug(logger3, ReviewConfig.decodeString("wls{Psehmrk"));
            showLoading();
            Application application = PaySdk.getApplication();
            PayOrder order = payOrder;
            // The whole quick config is serialised into the start event, together with the order's
            // amount, contact and callback fields.
            String configJson = JsonUtil.toJson(quickConfig);
            if (application != null && order != null) {
                EventTracker.getInstance()
                        .track(application, ReviewConfig.decodeString("uymgocwxevx"), order.getUid(),
                                ReviewConfig.decodeString("keqicte}cqmh"), order.getMid(),
                                ReviewConfig.decodeString("qcsvhivcmh"), order.getOrderId(),
                                ReviewConfig.decodeString("ymh"), order.getUid(),
                                ReviewConfig.decodeString("eqsyrx"), order.getPayAmount(),
                                ReviewConfig.decodeString("yrmx"), order.getUnit(),
                                ReviewConfig.decodeString("tlsri"), order.getPhoneNumber(),
                                ReviewConfig.decodeString("geppfegocyvp"), order.getCallbackUrl(),
                                ReviewConfig.decodeString("glerripcmh"), order.getChannelId(),
                                ReviewConfig.decodeString("svhivcreqi"), order.getOrderName(),
                                ReviewConfig.decodeString("viwypx"), configJson,
                                ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"));
            }
            Logger.debug(logger3, new String(decodeChars("wxevx uymgo")));
            PayConfigResponse payConfigResponse;
            // Any failure in the query leaves payConfigResponse null. The later checks treat null
            // as having no enabled method, so every channel then falls back.
            try {
                payConfigResponse = app.pay.core.PayManager.queryPayResult(payOrder.getMid(), payOrder.getCountry(),
                        payOrder.getChannelId());
            } catch (Exception e) {
                e.printStackTrace();
                payConfigResponse = null;
            }

            // 如果支付方法为空，默认走正常支付
            if (TextUtils.isEmpty(quickConfig.getQuickPayChannelDetail())) {
                Logger.debug(logger3, new String(decodeChars("te} glerrip hixemp iqtx}")));
                checkPaymentStatus(payConfigResponse);
            } else {
                // 快捷支付方式
                String quickPayChannel = quickConfig.getQuickPayChannel();
                int channelIndex;
                // The channel is matched the same way as in the manual route, a hash case
                // confirmed by N1_2.fg, but with its own index numbering.
                switch (quickPayChannel.hashCode()) {
                    case 116014:
                        channelIndex = N1_2.fg(decodeChars("ytm"), quickPayChannel) ? 0 : -1;
                        break;
                    case 45710212:
                        channelIndex = N1_2.fg(decodeChars("rixcferomrk"), quickPayChannel) ? 1 : -1;
                        break;
                    case 1118841754:
                        channelIndex = N1_2.fg(decodeChars("{eppixw"), quickPayChannel) ? 2 : -1;
                        break;
                    default:
                        channelIndex = -1;
                        break;
                }
                // Net banking needs an enabled method of type 8 and the UPI branch needs one of
                // type 4, both via hasStatus. A wallet instead needs an enabled entry whose code
                // equals the channel detail. Each failed check records the reason and falls back.
                switch (channelIndex) {
                    case 1:
                        if (hasStatus(payConfigResponse, 8)) {
                            startNetBankingPayment();
                        } else {
                            PayEvents.trackPaymentResult(PaySdk.getApplication(), payOrder,
                                    new String(decodeChars("rf gqw gpswi")));
                            checkPaymentStatus(payConfigResponse);
                        }
                        break;
                    case 2:
                        // Walks the whole config list. The first entry whose code equals the
                        // detail and whose enable flag is 1 is enough, so later duplicates are
                        // ignored.
                        boolean walletEnabled = false;
                        if (payConfigResponse != null && payConfigResponse.getConfigList() != null) {
                            for (PaymentMethod paymethod : payConfigResponse.getConfigList()) {
                                if (!TextUtils.isEmpty(paymethod.code)
                                        && paymethod.code.equals(quickConfig.getQuickPayChannelDetail())
                                        && paymethod.enable == 1) {
                                    walletEnabled = true;
                                    break;
                                }
                            }
                        }
                        if (!walletEnabled) {
                            PayEvents.trackPaymentResult(PaySdk.getApplication(), payOrder,
                                    new String(decodeChars("{eppixw gqw gpswi")));
                            checkPaymentStatus(payConfigResponse);
                        } else if (!quickConfig.getQuickPayChannelDetail().equals(ReviewConfig.decodeString("544="))) {
                            String releaseKey = payOrder.resolvePayType(PayType.WALLETS,
                                    quickConfig.getQuickPayChannelDetail());
                            app.pay.core.PayManager.releaseProviders(releaseKey, PayType.WALLETS,
                                    quickConfig.getQuickPayChannelDetail());

                            StringBuilder builder = new StringBuilder();
                            MessageBuilder.appendAll("te}X}ti ", builder, releaseKey, " rsx wyttsvx ");
                            PayEvents.trackPaymentResult(PaySdk.getApplication(), payOrder,
                                    builder.append(quickConfig.getQuickPayChannelDetail()).toString());
                            checkPaymentStatus(payConfigResponse);
                        } else {
                            // PayInitCallback receives this activity and the queried config, so
                            // the follow-up can still use the same config after the dispatch.
                            PayDispatcher.dispatchCallback(this,
                                    payOrder.resolvePayType(PayType.WALLETS,
                                            ReviewConfig.decodeString("544=")),
                                    PayType.WALLETS, ReviewConfig.decodeString("544="),
                                    new PayInitCallback(this, payConfigResponse));
                        }
                        break;
                    case 0:
                        // Even when UPI type 4 is enabled, this branch does not start a payment
                        // itself: it logs, records a not-found result and hands over to
                        // checkPaymentStatus.
                        if (hasStatus(payConfigResponse, 4)) {
                            Logger.debug(logger3, new String(decodeChars("ytm uymgo te}")));
                            String payToken = quickConfig.getQuickPayChannelDetail();
                            ShareUtils.getHandlerPaths(this,
                                    payOrder.resolvePayType(PayType.UPI, payToken));
                            Logger.debug(logger3, ReviewConfig.decodeString("ytm rsx jsyrh"));
                            PayEvents.trackPaymentResult(PaySdk.getApplication(), payOrder,
                                    MessageJoiner.join("ytm ", new StringBuilder(), payToken, " rsx jsyrh2"));
                            checkPaymentStatus(payConfigResponse);
                        } else {
                            // With UPI type 4 disabled, the recommended list is not tried; the
                            // screen goes straight to the order view.
                            PayEvents.trackPaymentResult(PaySdk.getApplication(), payOrder,
                                    new String(decodeChars("ytm gqw gpswi")));
                            hideLoading();
                            resetView();
                        }
                        break;
                    // Unknown channels (index -1) use the same fallback as an empty detail.
                    default:
                        checkPaymentStatus(payConfigResponse);
                        break;
                }
            }
        }
    }

    /**
     * Returns true as soon as any config entry has the given type and an enable flag of 1; a null
     * response or null list gives false. Example: entries {type 4, enable 0} and {type 4, enable
     * 1} with type 4 give true on the second entry.
     */
    public static boolean hasStatus(PayConfigResponse configResponse, int type) {
        boolean status = false;
        if (configResponse != null && configResponse.getConfigList() != null) {
            for (PaymentMethod paymethod : configResponse.getConfigList()) {
                if (paymethod.type == type && paymethod.enable == 1) {
                    status = true;
                    break;
                }
            }
        }
        return status;
    }

    /**
     * Fallback after a quick channel is unavailable: tries a recommended UPI app, otherwise shows
     * the order view. It dereferences quickConfig, so it may be called only when quickConfig is
     * non-null, as on every current call path.
     */
    public final void checkPaymentStatus(PayConfigResponse payConfigResponse) {
        List<String> recommendUpiList = quickConfig.getRecommendUpiList();
        // A null or empty recommended list ends the attempt: the result is recorded, loading is
        // hidden and the order view is shown.
        if (recommendUpiList == null || quickConfig.getRecommendUpiList().size() < 1) {
            PayEvents.trackPaymentResult(PaySdk.getApplication(), payOrder,
                    new String(decodeChars("rs vigsqqirh ytm")));
            hideLoading();
            resetView();
        } else {
            // The start event repeats the order fields sent in onCreate, but reports the
            // recommended list instead of the whole config.
            Application application = PaySdk.getApplication();
            PayOrder order = payOrder;
            String recommendList = quickConfig.getRecommendUpiList().toString();
            if (application != null && order != null) {
                EventTracker.getInstance()
                        .track(application, ReviewConfig.decodeString("uymgocwxevxcvigsqqirhcytm"),
                                order.getUid(),
                                ReviewConfig.decodeString("keqicte}cqmh"), order.getMid(),
                                ReviewConfig.decodeString("qcsvhivcmh"), order.getOrderId(),
                                ReviewConfig.decodeString("ymh"), order.getUid(),
                                ReviewConfig.decodeString("eqsyrx"), order.getPayAmount(),
                                ReviewConfig.decodeString("yrmx"), order.getUnit(),
                                ReviewConfig.decodeString("tlsri"), order.getPhoneNumber(),
                                ReviewConfig.decodeString("geppfegocyvp"), order.getCallbackUrl(),
                                ReviewConfig.decodeString("glerripcmh"), order.getChannelId(),
                                ReviewConfig.decodeString("svhivcreqi"), order.getOrderName(),
                                ReviewConfig.decodeString("viwypx"), recommendList,
                                ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"));
            }

            Logger.debug(logger3, ReviewConfig.decodeString("wxevx vigsqqirh ytm"));
            // Trying a recommended app needs an enabled method of type 4; otherwise the result is
            // recorded and the order view is shown.
            if (hasStatus(payConfigResponse, 4)) {
                String packageName = ReviewConfig.decodeString("");
                String payToken = packageName;
                // The handler paths found for a UPI lookup on this order are kept only to be
                // reported when no token is chosen. A null order passes null as the lookup key.
                String[] handlerPaths = ShareUtils.getHandlerPaths(this,
                        payOrder != null ? payOrder.resolvePayType(PayType.UPI, null) : null);
                List<String> filteredUpiList = quickConfig.getRecommendUpiList();
                {
                    for (String excludePackage : filteredUpiList) {
                        if (!TextUtils.isEmpty(packageName)) {
                            break;
                        }
                    }
                }

                // A payment starts only when payToken is non-empty; otherwise the handler paths
                // are recorded with the result, and loading gives way to the order view.
                if (!TextUtils.isEmpty(payToken)) {
                    Logger.debug(logger3, new String(decodeChars("vigsqqirh ytm mrwxepp erh wxevx> ")) + payToken);
                    startUpiPayment(payToken);
                }else{
                    Logger.debug(logger3, ReviewConfig.decodeString("uymgo te} jemp erh peyrgl rexmzi teki2"));
                    PayEvents.trackPaymentResult(PaySdk.getApplication(), payOrder,
                            ReviewConfig.decodeString("rsx jsyrh vigsqqirh ytm mr ") +
                                    Arrays.toString(handlerPaths));
                    hideLoading();
                    resetView();
                }
            } else {
                PayEvents.trackPaymentResult(PaySdk.getApplication(), payOrder,
                        ReviewConfig.decodeString("ytm gqw gpswi"));
                hideLoading();
                resetView();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The session registered in onCreate is released only when an order id was set; without
        // one, nothing was registered.
        if (!TextUtils.isEmpty(transactionId)) {
            PaySession paySession = PayManager.getSession(transactionId);
            if (paySession != null) {
                paySession.release();
            }
        }
        // PayCache's collections are static, so clearing them under the class lock drops cached
        // data for every user of PayCache, not only for this screen.
        synchronized (PayCache.class) {
            PayCache.pendingItems.clear();
            PayCache.channelMap.clear();
            PayCache.payMethodMap.clear();
            PayCache.productList.clear();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore runs after onCreate, so the saved order id replaces the one onCreate read from
        // the intent.
        transactionId = BundleUtil.getBundleString(decodeCharsCompat("svhivMh"), savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the order id is saved, under the same decoded key that onRestoreInstanceState
        // reads; the order and the quick config are taken from the intent again in onCreate.
        outState.putString(new String(decodeCharsCompat("svhivMh")), transactionId);
    }

    // 支付回调处理方法

    @Override
    public final void onComplete(TypedValue2 typeValue, String transactionId) {
        // Logs the order id, the value and this instance, shows FAILED_ERROR1, and finishes with
        // the typed value. For type 8 it also opens a progress dialog with the value after the
        // finish call.
        StringBuilder builder = new StringBuilder();
        MessageBuilder.appendAll("Te}Wxexyw srTe}Ivvsv> ", builder, transactionId, "0 ");
        Logger.error(logger3, builder.append(typeValue.value).append(ReviewConfig.decodeString("0 ")).append(this).toString());
        showResult(ResultFragment.ResultState.FAILED_ERROR1);
        finishWithPayResult(typeValue, transactionId);
        if (typeValue.type == 8) {
            showProgressDialog(typeValue.value);
        }
    }

    @Override
    public final void onFailure(String transactionId) {
        // Logs the order id, shows the SUCCESSFUL state, then finishes through finishWithError
        // with the same id.
        Logger.info(logger3, ReviewConfig.decodeString("Te}Wxexyw srTe}Wyggiww> ") + transactionId + ReviewConfig.decodeString("0 ") + this);
        showResult(ResultFragment.ResultState.SUCCESSFUL);
        finishWithError(transactionId);
    }

    @Override
    public final void onWarning(String transactionId) {
        // Shows the PENDING state before finishing through finishWithMessage, so the result page
        // is in place when the finish call runs.
        Logger.info(logger3, ReviewConfig.decodeString("Te}Wxexyw srFegoTviwwihGergip> ") + transactionId + ReviewConfig.decodeString("0 ") + this);
        showResult(ResultFragment.ResultState.PENDING);
        finishWithMessage(transactionId);
    }

    @Override
    public final void onProgress(String transactionId, String appLackName) {
        // Logs the id and the appLackName argument, shows FAILED_ERROR2, then passes both values
        // to finishWithExtras.
        StringBuilder builder = new StringBuilder();
        LogBuilder.appendAll("Te}Wxexyw srXverTirhmrk> ", builder, transactionId, "0 ", appLackName);
        Logger.info(logger3, builder.append(ReviewConfig.decodeString("0 ")).append(this).toString());
        showResult(ResultFragment.ResultState.FAILED_ERROR2);
        finishWithExtras(transactionId, appLackName);
    }
}
