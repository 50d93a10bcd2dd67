/*
 * Handles a click by running one of four actions picked by kind against target: opening
 * WebPageActivity from the account options activity, wiping WebView history, cache, cookies and
 * web storage and then showing a toast, dismissing a dialog, or reporting a recharge event for a
 * WelvoBexDialog and calling its onRecharge. The clicked view itself is never read; each action
 * uses only target.
 */
package app.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import app.account.view.AccountOptionsActivity;

import logging.Logger;
import app.activity.ToastUtils;

import app.welvobex.WelvoBexDialog;

import app.country.WebPageActivity;

import app.report2.ReportSender;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

/**
 * The kind value decides what target must be: 0 a SettingsActivity, 1 any Context, 2 a Dialog, and
 * anything else a WelvoBexDialog. A target of the wrong type throws ClassCastException.
 */
public final class ActionClick implements View.OnClickListener {
    public final int kind;
    /**
     * Cast anew on each click, so a target that does not fit kind fails only when the view is
     * clicked, not when the listener is built.
     */
    public final Object target;

    public ActionClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    AccountOptionsActivity activity = (AccountOptionsActivity) target;
                    activity.getIntent().putExtra(WebPageActivity.typeExtraKey, WebPageActivity.TYPE_SETTINGS);
                    activity.startActivity(new Intent(activity, WebPageActivity.class));
                    return;
                }
            case 1:
                {
                    Context context = (Context) target;
                    // A throwaway BaseWebView serves only as the receiver for the clear calls and
                    // is destroyed in the finally block whether they succeed or throw.
                    BaseWebView webView = new BaseWebView(context, null);
                    try {
                        webView.clearHistory();
                        webView.clearFormData();
                        // Passing true also deletes the cache's disk files, not only the in-memory
                        // cache.
                        webView.clearCache(true);
                        if (Build.VERSION.SDK_INT >= 26) {
                            webView.clearSslPreferences();
                        }
                    } catch (Exception e) {
                        // Failures are logged and swallowed, so the cookie and web storage
                        // clearing below still runs.
                        Logger.log(StringTable.decode("IewxivIkkHmepsk"), StringTable.decode("gpiev {ifzmi{ gegli jempih"));
                    } finally {
                        webView.destroy();
                    }
                    CookieManager cookieManager = CookieManager.getInstance();
                    // Null callbacks mean completion is not reported; flush then writes the cookie
                    // store's state to persistent storage.
                    cookieManager.removeAllCookies(null);
                    cookieManager.removeSessionCookies(null);
                    cookieManager.flush();
                    WebStorage.getInstance().deleteAllData();
                    // Shift printable characters back to restore the stored text
                    char[] cs = new char[20];
                    // The bound 20 equals the literal's length; codes 33..127 move down 37 and
                    // wrap into 33..126, so 33 gives -4, then 90, then 123, while a space (32)
                    // passes unchanged.
                    for (int i = 0; i < 20; i++) {
                        int charAt = "gpiev gegli wyggiih%".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int wrapped = charAt % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            charAt = wrapped + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    ToastUtils.show(new String(cs));
                    return;
                }
            case 2:
                ((Dialog) target).dismiss();
                return;
            default:
                {
                    WelvoBexDialog dialog = (WelvoBexDialog) target;
                    EventScene scene = dialog.eventScene;
                    // A null eventScene throws here, before anything is reported.
                    String sceneName = scene.name();
                    String source = dialog.source;
                    // Only the scene name, the dialog's source, four decoded labels and the
                    // trailing integer are passed; every other slot is null.
                    ReportSender.sendLargeEvent(StringTable.decode("te}c{mrhs{"), StringTable.decode("te}c{mrhs{cgpswi"), sceneName, null, null, null, null, null,
                            null, StringTable.decode("x}ticgsmr"), null, null, source, null, null, StringTable.decode("gsmrcteki"), null,
                            null, null, null, null, null, null, null, 16739832);
                    // The event is sent before onRecharge runs.
                    dialog.onRecharge();
                    return;
                }
        }
    }
}
