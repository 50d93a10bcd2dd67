/*
 * Runs a payment transaction screen for one order. onCreate reads the order from the launching
 * intent and registers a handler for it with the shared TranManager under its order id. It then
 * tracks an event and either sends a request right away behind a loading indicator or shows an
 * order fragment; on Android 11 and later a cached configuration picks the path. The handler
 * reports back through the TranListener callbacks, each of which goes through showResult to swap
 * in a result fragment. onDestroy releases the handler, drops its session and clears the static
 * PayCache maps.
 */
package pay.sdk.ui.tran.result.activity;

import app.analytics8.Analytics;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.fragment.app.Fragment;

import api.PayInterface;

import base.BaseTranActivity;

import callback.ListenerHolder;

import cancel.CancelConfig;

import chars.CharArrays;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import common.Constant;
import common.EventKeys;
import common.PayCache;
import common.ReportGuard;

import config.PayOptions;

import app.core5.Logger;
import core.SdkContext;

import dialog.DialogHelper;

import tracker.EventTracker;

import extras.BundleReader;

import fragment.LaunchOptions;
import fragment.OrderFragment;
import fragment.ResultFragment;

import handler.TranHandler;

import request.TranRequests;

import storage.MMKVManager;

import text.StringCodec;

import tran.TranListener;
import tran.TranManager;
import tran.TranSdk;

public class TranResultActivity extends BaseTranActivity implements TranListener {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Created lazily in onCreate and reused. onBackPressed and finish check whether it is visible
     * to decide whether to show a cancel dialog and whether to track an event.
     */
    public OrderFragment orderFragment;
    /**
     * Key into TranManager sessions; onDestroy, onActivityResult and showResult use it to find the
     * handler or session. It is also saved and restored with the instance state.
     */
    public String orderId;
    /**
     * Created by the first showResult call and reused by later callbacks, so the state and title
     * are updated in place.
     */
    public ResultFragment resultFragment;
    public final Logger.Tag logger;
    public TranOdr tranOdr;

    public TranResultActivity() {
        // the tag is stored with shifted characters and decoded here
        char[] cs = new char[14];
        for (int i = 0; i < 14; i++) {
            int charAt = "RexmziEgxmzmx}".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative remainder is moved back into 0..93 so that adding 33 lands in the
                // printable range.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        logger = new Logger.Tag(new String(cs));
    }

    /**
     * True only when some entry has the given viewType and enable == 1. A null response or a null
     * list gives false. For example, with entries {viewType 8, enable 0} and {viewType 8, enable
     * 1}, a query for 8 returns true at the second entry.
     */
    public static boolean isViewTypeEnabled(ConfigResponse response, int viewType) {
        if (response != null && response.getConfigList() != null) {
            for (NativeListData data : response.getConfigList()) {
                if (data.viewType == viewType && data.enable == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the handler is registered and any request is made.
        this.active = true;
        Intent intent = getIntent();
        // With a null intent, tranOdr stays null. On API 30+ the getMid call inside the try then
        // throws, the catch swallows it, and every flag below ends up false.
        if (intent != null){
            tranOdr = (TranOdr) intent.getParcelableExtra(StringCodec.decode("XverShv"));
            // An order without a non-empty id is rejected. finish() does not return from onCreate,
            // so the steps below still run with that order.
            if (tranOdr != null && !TextUtils.isEmpty(tranOdr.getmOdrId())) {
                this.orderId = tranOdr.getmOdrId();
                // Defaults to -1 when the launching intent carries no such extra.
                final int currentSdk = intent.getIntExtra(StringCodec.decode("viuyiwxGshi"), -1);
                ListenerHolder holder = new ListenerHolder();
                holder.listener = this;
                // The holder points the handler back at this activity, so the handler's results
                // arrive in onSuccess, onCancel or onError.
                TranHandler handler = new TranHandler(this, holder);
                handler.setOrder(tranOdr);
                // Registering under orderId is what later lets TranManager.getHandler(orderId)
                // find this handler in onDestroy and onActivityResult.
                TranManager.INSTANCE.register(this.orderId, handler, tranOdr, currentSdk);
            } else {
                Logger.e(logger, StringCodec.decode("XverShv erh shvMh ger rsx rypp%"));
                finish();
            }
        }

        TranOdr order = this.tranOdr;
        if (order != null) {
            // While the guard blocks reporting, only an error is logged and no event is tracked.
            if (ReportGuard.isBlocked()) {
                // the message is stored with shifted characters and decoded here
                char[] cs = new char[42];
                for (int i = 0; i < 42; i++) {
                    int charAt = "Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        // Subtracting 37, taking the remainder and adding 33 shifts each character
                        // within the printable range. For example, code 100 gives 63, then 96.
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                Logger.e(ReportGuard.LOG, new String(cs));
            } else {
                EventTracker tracker = EventTracker.getInstance();
                String uid = order.getUid();
                // Keys and values alternate in this array: the merchant id, order id, uid and
                // channel entries, then the extra pair.
                Object[] params = {EventKeys.KEY_MID, order.getMid(), EventKeys.KEY_ORDER_ID, order.getmOdrId(),
                        StringCodec.decode("ymh"), order.getUid(), StringCodec.decode("te}cglerrip"),
                        TranOdr.TRAN_TYPE.FC, EventKeys.EXTRA_KEY, EventKeys.EXTRA_VALUE};
                tracker.track(this, StringCodec.decode("te}crexmzicpeyrgl"), uid, params);
            }
        } else {
            Logger.Tag tag = ReportGuard.LOG;
        }

        // Below API 30 the cached configuration is not read, and the order fragment is always
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            ConfigResponse configResponse = null;
            try {
                // The cache key is built from the merchant id, country and channel id. When
                // nothing is stored, the content is empty and configResponse stays null.
                String key = PayInterface.get(tranOdr.getMid(), tranOdr.getCountry(), tranOdr.getChannelId());
                String content = MMKVManager.with(TranSdk.context).getString(key);

                if (!TextUtils.isEmpty(content)) {
                    configResponse = Constant.GSON.fromJson(content, ConfigResponse.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean canPopUp = isViewTypeEnabled(configResponse, 8);
            boolean popUpDefault = isViewTypeEnabled(configResponse, 4);
            boolean popUpAd = isViewTypeEnabled(configResponse, 9);

            boolean jumpBackHome = false;
            // Set when any enabled entry's code matches the decoded four-character code; the
            // search stops at the first match.
            if (null != configResponse && null != configResponse.getConfigList()) {
                for (NativeListData configList : configResponse.getConfigList()) {
                    String code = configList.code;
                    // the expected code is stored with shifted characters and decoded here
                    char[] cs = new char[4];
                    for (int i = 0; i < 4; i++) {
                        int charAt = "544:".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    if (CharArrays.matches(cs, code) && configList.enable == 1) {
                        jumpBackHome = true;
                        break;
                    }
                }
            }

            // The request goes out directly only when view type 4 is enabled and types 8 and 9 and
            // the code match are all absent. With only type 4 enabled, the request runs; with
            // types 4 and 9 enabled, the order fragment is shown instead.
            if (popUpDefault && !canPopUp && !popUpAd && !jumpBackHome) {
                Logger.d(logger, StringCodec.decode("wxevx mty xver hmvigxp}"));
                if (!TextUtils.isEmpty(this.orderId)) {
                    // The loading indicator stays up until showResult or a cancelled activity
                    // result hides it.
                    showLoading();
                    ReportGuard.Mode.Default mode = ReportGuard.Mode.Default.INSTANCE;
                    new TranRequests.Request(StringCodec.decode("epp"), mode).execute(this.orderId, new LaunchOptions(), this);
                } else {
                    // An empty order id cannot be sent, so the screen closes instead.
                    Logger.e(logger, StringCodec.decode("qShvMh mw iqtx}2"));
                    finish();
                }
            } else {
                TextView titleView = this.titleView;
                if (null != titleView) {
                    titleView.setText(R.string.sxu);
                }

                if (null != this.tranOdr) {
                    // Reusing an existing fragment keeps its order id and avoids adding a second
                    // instance.
                    if (null == orderFragment) {
                        orderFragment = new OrderFragment();
                        orderFragment.orderId = this.tranOdr.getmOdrId();
                    }
                    showFragment(orderFragment);
                }
            }
        } else {
            TextView titleView = this.titleView;
            if (null != titleView) {
                titleView.setText(R.string.sxu);
            }

            if (null != this.tranOdr) {
                if (null == orderFragment) {
                    orderFragment = new OrderFragment();
                    orderFragment.orderId = this.tranOdr.getmOdrId();
                }
                showFragment(orderFragment);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The handler is released before its session is removed. The removal takes the manager's
        // lock, the same lock showResult holds while reading sessions.
        if (!TextUtils.isEmpty(this.orderId)) {
            TranHandler mParseTran = TranManager.getHandler(this.orderId);
            if (null != mParseTran) {
                mParseTran.release();
                TranManager manager = TranManager.INSTANCE;
                String orderId = this.orderId;
                synchronized (manager) {
                    manager.sessions.remove(orderId);
                }
            }
        }

        // All four static caches are cleared under the class lock whenever this activity is
        // destroyed, whatever order they hold.
        synchronized (PayCache.class) {
            PayCache.orders.clear();
            PayCache.options.clear();
            PayCache.handlers.clear();
            PayCache.results.clear();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reads the order id back under the same decoded key that onSaveInstanceState writes. Both
        // decoding loops must produce the same key, or the id is lost on restore.
        super.onRestoreInstanceState(savedInstanceState);
        // the state key is stored with shifted characters and decoded here
        char[] cs = new char[5];
        for (int i = 0; i < 5; i++) {
            int charAt = "shvMh".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        this.orderId = BundleReader.getString(cs, savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Stores orderId so that onRestoreInstanceState can recover it after the activity is
        // recreated.
        super.onSaveInstanceState(outState);
        String orderId = this.orderId;
        // the state key is stored with shifted characters and decoded here
        char[] cs = new char[5];
        for (int i = 0; i < 5; i++) {
            int charAt = "shvMh".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        outState.putString(new String(cs), orderId);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        // Back is intercepted only when SDK options exist and the order fragment is visible. Then
        // an analytics event is logged and the cancel confirmation dialog is shown, and the
        // activity is not closed. Any other case falls through to the default back behaviour.
        PayOptions options = SdkContext.instance.options;
        if (options != null) {
            Fragment fragment = this.orderFragment;
            if (fragment != null && fragment.isVisible()) {
                CancelConfig cancelConfig = (CancelConfig) options.cancelConfig;
                Analytics instance = Analytics.INSTANCE;
                Analytics.logEvent(StringCodec.decode("RTe}Qshypi"), StringCodec.decode("gviexiTe}GergipHmepsk"));
                DialogHelper.show(this, cancelConfig.dialogConfig, new CancelConfig.ConfirmListener(this));
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void finish() {
        // The activity is closed first. After that, an event is tracked only if the order fragment
        // was visible, under the same reporting guard as onCreate.
        super.finish();
        Fragment fragment = this.orderFragment;
        if (fragment != null && fragment.isVisible()) {
            TranOdr order = this.tranOdr;
            if (order != null) {
                if (ReportGuard.isBlocked()) {
                    // the message is stored with shifted characters and decoded here
                    char[] cs = new char[42];
                    for (int i = 0; i < 42; i++) {
                        int charAt = "Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    Logger.e(ReportGuard.LOG, new String(cs));
                } else {
                    EventTracker tracker = EventTracker.getInstance();
                    String uid = order.getUid();
                    Object[] params = {EventKeys.KEY_MID, order.getMid(), EventKeys.KEY_ORDER_ID, order.getmOdrId(),
                            StringCodec.decode("ymh"), order.getUid(), StringCodec.decode("te}cglerrip"),
                            TranOdr.TRAN_TYPE.FC, EventKeys.EXTRA_KEY, EventKeys.EXTRA_VALUE};
                    tracker.track(this, StringCodec.decode("te}crexmzicfego"), uid, params);
                }
            } else {
                Logger.Tag tag = ReportGuard.LOG;
            }
        }
        boolean enabled = Logger.enabled;
        // In debug mode, logs a stack trace of whoever called finish, after a decoded prefix.
        if (TranManager.INSTANCE.debug) {
            StringBuilder builder = new StringBuilder();
            // the prefix is stored with shifted characters and decoded here
            char[] cs = new char[16];
            for (int i = 0; i < 16; i++) {
                int charAt = "jmrmwl egxmzmx}>".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            String s = builder.append(new String(cs)).append(Log.getStackTraceString(new Throwable())).toString();
            Logger.i(logger, s);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 10001–10004 with resultCode 0 (RESULT_CANCELED) only hide the loading
        // indicator and forward nothing.
        if ((requestCode == 10001 || requestCode == 10002 || requestCode == 10003 || requestCode == 10004) && resultCode == 0) {
            hideLoading();
            return;
        }
        // Other results for 10001–10005 go to the order's handler, always as request code 10005.
        // For example, requestCode 10002 with resultCode -1 reaches the handler as (10005, -1).
        // Code 10005 is forwarded even when resultCode is 0.
        if (requestCode == 10001 || requestCode == 10002 || requestCode == 10003 || requestCode == 10004 || requestCode == 10005) {
            final TranHandler mParseTran = TranManager.getHandler(this.orderId);
            if (mParseTran != null) {
                showLoading();
                mParseTran.onActivityResult(10005, resultCode, data);
            }
        }
    }

    public final void showResult(final ResultFragment.State state) {

        // Hides the indicator shown by onCreate or onActivityResult before the outcome is
        // displayed.
        hideLoading();

        if (null == this.resultFragment) {
            ResultFragment fragment = new ResultFragment();
            fragment.orderId = this.orderId;
            this.resultFragment = fragment;
        }

        Object[] args = new Object[1];
        TranManager manager = TranManager.INSTANCE;
        String orderId = this.orderId;
        TranManager.Session session;
        synchronized (manager) {
            session = manager.sessions.get(orderId);
        }
        // The title argument is the session option's name, or TranOption.NULL's name when no
        // session is registered for orderId.
        args[0] = (session != null ? session.option : TranOption.NULL).getName();

        String text = getString(R.string.s88, args);

        TextView titleView = this.titleView;
        if (null != titleView) {
            titleView.setText(text);
        }

        ResultFragment resultFragment = this.resultFragment;
        // The state must be set before render, which draws from it into the fragment's current
        // view, possibly before showFragment attaches it.
        resultFragment.state = state;
        resultFragment.render(resultFragment.getView());
        showFragment(this.resultFragment);
    }

    @Override
    public final void onSuccess(final String orderId) {

        Logger.i(logger, StringCodec.decode("XverWxexyw srWyggiww> ") + orderId + StringCodec.decode("0 ") + this);

        // The screen is updated first, then the base class's success hook runs with the same order
        // id.
        showResult(ResultFragment.State.SUCCESS);
        onTranSuccess(orderId);
    }

    @Override
    public final void onCancel(final String orderId) {

        Logger.i(logger, StringCodec.decode("XverWxexyw srFegoTviwwihGergip> ") + orderId + StringCodec.decode("0 ") + this);

        // Same order as onSuccess: the CANCEL result is shown, then the base cancel hook runs.
        showResult(ResultFragment.State.CANCEL);
        onTranCancel(orderId);
    }

    @Override
    public final void onError(final TranError tranError, final String orderId) {

        Logger.e(logger, StringCodec.decode("XverWxexyw srXverIvvsv> ") + orderId + StringCodec.decode("0 ")
                + tranError.getMsg() + StringCodec.decode("0 ") + this);

        showResult(ResultFragment.State.ERROR);
        onTranError(tranError, orderId);
        // Only error code 8 also shows its message through showMessage; other codes show only the
        // result fragment.
        if (tranError.getCode() == 8) {
            showMessage(tranError.getMsg());
        }

        // In debug mode, logs the call stack that delivered the error.
        if (TranManager.INSTANCE.debug) {
            Logger.e(logger, Log.getStackTraceString(new Throwable()));
        }
    }

}
