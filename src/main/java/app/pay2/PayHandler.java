/*
 * Starts a payment from a PayOrder: it checks that the SDK is set up, validates the order, records
 * device and install details, and then either hands the order to a pay activity or sends an order
 * request behind a loading dialog. onPayOrder does every step in a fixed order, and most failures
 * end it with a toast. The shared singleton PayManager.INSTANCE supplies the debug flag and the
 * toasts. PaySdk supplies the application and the registered callbacks. Encoded strings are turned
 * into text at runtime, either by ReviewConfig.decodeString or by the local unshift.
 */
package app.pay2;

import app.offline.GarveFenHelper;

import static app.strings.ReviewConfig.decodeString;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.input.AppGlobals;

import app.account.ExceptionFormatter;

import app.pay.ActivityTracker;
import app.pay.PaySdk;
import app.pay.PayManager;
import app.pay.PendingPay;

import app.pay.core.PayResultHandler;

import app.store.DiskCache;
import app.store.Logger;
import app.store.SharedPrefs;

import app.pay.result.PayProcessActivity;
import app.pay3.PayActivity;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.util.SessionUtil;

import androidx.activity.ComponentActivity;

import app.ui2.Tracker2;

import app.ui.dialog.LoadingDialog;

import app.pay.request.OrderRequest;

import pay.callback.PayListener;
import pay.callback2.PayCallback;

import pay.callback2.PayCallback;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PayHandler implements PayCallback {

    /**
     * Returns early when the SDK is not set up or a required order field is empty. Otherwise it
     * sends two tracking events and then routes the order. A provider that matches the pay type
     * launches an activity directly; every other case falls through to the network order request
     * at the end.
     */
    @Override
    public final void onPayOrder(ComponentActivity caller, PayOrder order) {
        PayManager manager = PayManager.INSTANCE;
        String data = decodeString("wxevxTe}Xverwegxmsr mwHifyk\uff1a") + manager.debugEnabled;
        Logger.info(PayManager.KEY, data);
        // Setup means an application is present and at least one callback is registered. Without
        // both, nothing further runs, including tracking.
        if (PaySdk.getApplication() == null || PaySdk.getCallbacks().size() < 1) {
            Logger.logError(PayManager.KEY, decodeString("wls{IvvsvXsewx > Xli who mw rsx mrmxmepm~ih"));
            Toast.makeText(caller, decodeString("Xli who mw rsx mrmxmepm~ih2"), Toast.LENGTH_LONG).show();
            return;
        }

        Logger.info(PayManager.KEY, decodeString("te}Svhiv>") + order.toDebugString());

        // The label is cached in AppGlobals after its first lookup, so the preference is read only
        // while the cached value is null or empty.
        String appLabel = AppGlobals.appLabel;
        if(appLabel == null || appLabel.length() == 0){
            appLabel = SharedPrefs.getString2(PaySdk.getApplication(),
                    unshift("zivwmsrcgshi"),null);

            AppGlobals.appLabel = appLabel;

            // If the preference is also empty, the stored session and the disk cache are wiped,
            // and then a value is written under that key. The next call therefore finds a value
            // and skips the wipe.
            if(appLabel == null || appLabel.length() == 0){
                SessionUtil.clearSession(PaySdk.getApplication());
                DiskCache.DiskStore storage = DiskCache.getInstance(PaySdk.getApplication()).store;
                // The map and the size counter are reset before any file is deleted, so the
                // cache's bookkeeping no longer counts entries whose files are about to go.
                storage.lastModified.clear();
                storage.totalSize.set(0L);
                // listFiles returns null when the directory is missing or unreadable; the null
                // check keeps that case from throwing.
                File[] files = storage.directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                SharedPrefs.put(PaySdk.getApplication(),
                        GarveFenHelper.formatVersion(decodeString("82725")),
                        decodeString("zivwmsrcgshi"));
            }
        }

        // The four required fields are checked in order, and only the first empty one is reported.
        // For example, an order with an empty mid and an empty uid shows only the mid message.
        String mid = order.getMid();
        if (TextUtils.isEmpty(mid)) {
            manager.showToast(unshift("Xli qmh ger rsx fi iqtx}2"));
            return;
        }
        String orderId = order.getOrderId();
        if (TextUtils.isEmpty(orderId)) {
            manager.showToast(unshift("Xli qcsvhivcmh ger rsx fi iqtx}2"));
            return;
        }
        String uid = order.getUid();
        if (TextUtils.isEmpty(uid)) {
            manager.showToast(unshift("Xli ymh ger rsx fi iqtx}2"));
            return;
        }
        String amount = order.getPayAmount();
        if (TextUtils.isEmpty(amount)) {
            manager.showToast(unshift("Xli eqsyrx ger rsx fi iqtx}2"));
            return;
        }
        // Integer division truncates, so a stored value of 2999 becomes 2.
        long duration = ActivityTracker.Companion.readTimeDuration(unshift("ettcwiwwmsrcxmqi"))/1000;

        // If the package lookup throws, the value stays "-1", so the tracking event always gets a
        // value for this field.
        String firstInstallTime = "-1";
        try {
            PackageInfo packageInfo = PaySdk.getApplication()
                    .getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(PaySdk.getApplication().getPackageName(), 0);
            firstInstallTime = String.valueOf(packageInfo.firstInstallTime);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //App最后一次更新时间
        String lastUpdateTime = "-1";
        // This repeats the lookup for a second field. Its failure is caught on its own, so one
        // failing lookup does not clear the other.
        try {
            PackageInfo packageInfo = PaySdk.getApplication()
                    .getPackageManager()
                    .getPackageInfo(PaySdk.getApplication().getPackageName(), 0);
            lastUpdateTime = String.valueOf(packageInfo.lastUpdateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All six flags start at the same decoded value. Each switches to the other decoded value
        // only when its own package check below succeeds.
        String googlePay = decodeString("4");
        String substratumInstalled = decodeString("4");
        String weChatPayInstalled = decodeString("4");
        String aliPayInstalled = decodeString("4");
        String huaWeiPayInstalled = decodeString("4");
        String MiPayInstalled = decodeString("4");

        // Only packages with an activity that can handle this action and URI end up in pkgs. An
        // installed app that does not register for it is not counted by the checks that use pkgs.
        Intent intent = new Intent();
        intent.setAction(decodeString("erhvsmh2mrxirx2egxmsr2ZMI["));
        Uri uri = Uri.parse(decodeString("ytm>33te}"));
        intent.setData(uri);
        // 解析并返回解析结果
        List<ResolveInfo> resolveInfos = PaySdk.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        List<String> pkgs = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfos) {
            pkgs.add(resolveInfo.activityInfo.packageName);
        }


        // This first flag is decided differently: it scans every installed package with a name
        // matcher, not the intent-resolved list.
        List<PackageInfo> packageInfoList = PaySdk.getApplication().getPackageManager().getInstalledPackages(0);
        for(int i = 0 ; i < packageInfoList.size() ; i++){
            String packName = packageInfoList.get(i).packageName;
            // The loop stops at the first match. The else branch with continue behaves the same as
            // falling through to the next index.
            if(ExceptionFormatter.matchesName(unshift("rix2sri=;2te}xq").toCharArray(),packName)){
                googlePay = unshift("5");
                break;
            }else {
                continue;
            }
        }

        // contains compares exact strings, so only a package name equal to the decoded value
        // counts.
        if(pkgs.contains(decodeString("rix2sri=;2te}xq"))){
            substratumInstalled = decodeString("5");
        }

        if(pkgs.contains(decodeString("gsq2ksskpi2erhvsmh2ettw2rfy2temwe2ywiv"))){
            weChatPayInstalled = decodeString("5");
        }

        if(pkgs.contains(decodeString("gsq2tlsriti2ett"))){
            aliPayInstalled = decodeString("5");
        }

        if(pkgs.contains(decodeString("gsq2q}emvxipett"))){
            huaWeiPayInstalled = decodeString("5");
        }

        if(pkgs.contains(decodeString("gsq2jviiglevki2erhvsmh"))){
            MiPayInstalled = decodeString("5");
        }


        // Tracking is sent before the availability checks, so it is recorded even when one of them
        // later fails.
        Tracker2.getInstance().track(caller,decodeString("te}cegxmzi"),order.getUid(),
                decodeString("keqicte}cqmh"),order.getMid(),
                decodeString("qcsvhivcmh"),order.getOrderId(),
                decodeString("ymh"),order.getUid(),
                decodeString("eqsyrx"),order.getPayAmount(),
                decodeString("yrmx"),order.getUnit(),
                decodeString("tlsri"),order.getPhoneNumber(),
                decodeString("geppfegocyvp"),order.getCallbackUrl(),
                decodeString("glerripcmh"),order.getChannelId(),
                decodeString("svhivcreqi"),order.getOrderName(),
                decodeString("gligowyq"),order.getChecksum(),
                decodeString("txqcmrwxeppih"),googlePay,
                decodeString("txqcytmcmrwxeppih"),substratumInstalled,
                decodeString("kte}cmrwxeppih"),weChatPayInstalled,
                decodeString("tlticmrwxeppih"),aliPayInstalled,
                decodeString("emvxipcmrwxeppih"),huaWeiPayInstalled,
                decodeString("jviiglevkicmrwxeppih"),MiPayInstalled,
                decodeString("wiwwmsr"),String.valueOf(duration),
                decodeString("jmvwxcmrwxeppcxmqi"), firstInstallTime,
                decodeString("pewxcythexicxmqi"),lastUpdateTime,
                decodeString("te}cwhocerq"),
                decodeString("te}cwho"));

        // Each branch of the labeled block assigns errorMessage before leaving it, which keeps it
        // definitely assigned for the check below.
        String errorMessage;
        // The first unavailable listener or missing pay class decides the message
        check:
        {
            if(PaySdk.getApplication() != null){
                // The labeled break ends both loops and the block at the first unavailable
                // listener, so the class lookups are skipped in that case.
                for(pay.callback.PayHandler payHandler : (ArrayList<pay.callback.PayHandler>) PaySdk.getCallbacks()){
                    for (Map.Entry<String,PayListener> entry : ((Map<String,PayListener>) payHandler.params).entrySet()) {
                        if(!(entry.getValue().isAvailable())){
                            errorMessage = decodeString("rsx wyttsvx ") + payHandler.getKey() + decodeString("0 tpiewi gsrxegx yw");
                            break check;
                        }
                    }
                }

                try {
                    Class.forName(decodeString("g^f2Xcqc2xNnhSg2s5w2k:\\2wW^niU2XW^5X<u[t<8n=m8jt"));
                } catch (ClassNotFoundException e) {
                    errorMessage = unshift("rsx wyttsvx WmqtpiTe}0 tpiewi gsrxegx yw");
                    break check;
                }
                // The second class is checked only when the first one was found. If both are
                // present, errorMessage becomes null and no toast is shown.
                try {
                    Class.forName(decodeString("g^f2Xcqc2xNnhSg2s5w2k:\\2o[Wc2UOetMrYk9<8n=m8jt"));
                    errorMessage = null;
                } catch (ClassNotFoundException e) {
                    errorMessage = unshift("rsx wyttsvx Te}Rexmzi0 tpiewi gsrxegx yw");
                }

            }else{
                errorMessage = unshift("Tpiewi mrmx jmvwx");
            }
        }

        // The message is only shown to the user; the payment flow continues after it either way.
        if (!TextUtils.isEmpty(errorMessage)) {
            manager.showToast(errorMessage);
        }

        // The soft reference lets the activity be reclaimed under memory pressure, so later
        // readers must handle get() returning null.
        SoftReference<ComponentActivity> objectSoftReference = new SoftReference<>(caller);
        app.pay.core.PayManager payManager = new app.pay.core.PayManager(order, new PendingPay(manager, objectSoftReference, caller, order));

        // This second event is sent for every order that reaches this point, before the country
        // and the pay type are handled.
        Tracker2.getInstance().track(caller,decodeString("kixcte}cgsrjmk"),order.getUid(),
                decodeString("keqicte}cqmh"),order.getMid(),
                decodeString("qcsvhivcmh"),order.getOrderId(),
                decodeString("ymh"),order.getUid(),
                decodeString("eqsyrx"),order.getPayAmount(),
                decodeString("yrmx"),order.getUnit(),
                decodeString("tlsri"),order.getPhoneNumber(),
                decodeString("geppfegocyvp"),order.getCallbackUrl(),
                decodeString("glerripcmh"),order.getChannelId(),
                decodeString("svhivcreqi"),order.getOrderName(),
                decodeString("gligowyq"),order.getChecksum(),
                decodeString("te}cwhocerq"),
                decodeString("te}cwho")
        );

        boolean debugEnabled = manager.debugEnabled;
        String packageName = order.getMid();
        String country = order.getCountry();
        String payType = order.getPayType();

        // 设置默认国家
        if (TextUtils.isEmpty(country)) {
            // The default country is written back into the order itself, so the request and the
            // activities below see it too.
            country = app.pay.core.PayManager.getCode();
            order.setCountry(country);
        }

        if (TextUtils.isEmpty(packageName)) {
            payManager.notifyError(unshift("Te}StxmsrPskmg> qmh rypp"));
            return;
        }
        // The pay type is copied into the order's extras only when it is non-empty.
        if (!TextUtils.isEmpty(payType)) {
            order.putExt(unshift("svhivcte}cx}ti"), payType);
        }

        // A provider found for the pay type gets onError before routing. The direct launch below
        // happens only when hasProvider also confirms the type; otherwise the code falls through
        // to the order request.
        PayListener payOrderInterface = app.pay.core.PayManager.findProvider(payType);
        if (payOrderInterface != null) {
            payOrderInterface.onError();
            if (app.pay.core.PayManager.hasProvider(payType)) {
                app.pay.core.PayManager.PayCallback callback = payManager.callback;
                if (callback != null) {
                    PendingPay pending = (PendingPay)callback;
                    // The activity comes from the soft reference. If it has been reclaimed, the
                    // user sees a toast and no payment starts.
                    Activity activity = (Activity)pending.activityRef.get();
                    PayManager manager2 = pending.manager;
                    if (activity == null) {
                        manager2.showToast(unshift("egx mw rypp"));
                        return;
                    }
                    PayOrder order1 = pending.order;
                    if (order1 != null) {
                        Activity mRawContext = pending.activity;
                        // This tracking happens only when the pending callback also holds its own
                        // activity reference.
                        if (mRawContext != null) {
                            Tracker2.getInstance().track(mRawContext,
                                    decodeString("kixcte}cgsrjmkcf}csyxwmhi"),
                                    order1.getUid(), decodeString("keqicte}cqmh"), order1.getMid(),
                                    decodeString("qcsvhivcmh"), order1.getOrderId(), decodeString("ymh"), order1.getUid(),
                                    decodeString("eqsyrx"), order1.getPayAmount(), decodeString("yrmx"), order1.getUnit(),
                                    decodeString("tlsri"), order1.getPhoneNumber(), decodeString("geppfegocyvp"), order1.getCallbackUrl(),
                                    decodeString("glerripcmh"), order1.getChannelId(),
                                    decodeString("svhivcreqi"), order1.getOrderName(),
                                    decodeString("gligowyq"),
                                    order1.getChecksum(), decodeString("viwypx"),payType,
                                    decodeString("te}cwhocerq"),decodeString("te}cwho"));
                        }
                    }
                    // The pay type is set on the order before it is passed to either activity.
                    order1.setPayType(payType);
                    if (app.pay.core.PayManager.findProvider(payType) != null) {
                        // A single decoded pay-type value selects PayProcessActivity, launched for
                        // a result with the order and the request code as extras. Every other type
                        // goes through PayActivity.start with the same request code.
                        boolean mH5PayExt = decodeString("hiitpmrocte}").equals(payType);
                        int requestCode = pending.requestCode;
                        if (mH5PayExt) {
                            Intent payIntent = new Intent(activity, PayProcessActivity.class);
                            payIntent.putExtra(decodeString("te}Svhiv"), order1);
                            payIntent.putExtra(decodeString("viuyiwxGshi"), requestCode);
                            activity.startActivityForResult(payIntent, requestCode);
                        } else {
                            PayActivity.start(activity, order1, requestCode);
                        }
                    } else {
                        manager2.showToast(unshift("mTe}X}ti mw rypp"));
                    }
                    return;
                }
                // The direct-launch branch always returns, so no loading dialog or order request
                // is made for a type that hasProvider accepts.
                return;
            }
        }

        LoadingDialog loading = new LoadingDialog(caller);
        // 检查 Activity 是否可用
        Context context = loading.context;
        // The dialog is skipped when its context is an activity that is finishing or destroyed. It
        // is also skipped when the context is null or the dialog is already visible.
        boolean flag = true;
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    flag = false;
                }
            }
            if (flag) {
                Dialog mLoadingDialog = loading.dialog;
                if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        }

        // The request runs with the debug flag taken earlier. Its result goes to PayResultHandler,
        // which holds the core manager, the loading dialog and the caller.
        OrderRequest.Builder.create(caller, order, debugEnabled, new PayResultHandler(payManager, loading, caller)).execute();
    }

    // Rotates each printable ASCII character (33..127) back by four, wrapping within 33..126
    private static String unshift(String encoded) {
        // The output has the same length as the input, and characters outside 33..127 pass through
        // unchanged.
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                // Java's % keeps the sign of the dividend, so the fix below is needed. For
                // example, '$' (36) gives 36-37 = -1, then -1 + 94 = 93, and 93 + 33 = 126.
                int wrapped = c % 94;
                if (wrapped < 0) {
                    wrapped += 94;
                }
                c = wrapped + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

}
