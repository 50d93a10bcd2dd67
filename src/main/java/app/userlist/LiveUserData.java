/*
 * Opens a URL in a WebView hosted inside a bottom dialog and keeps the current dialog in a
 * WebViewHolder. openUrl reads an optional height percentage from the URL's query, sizes the
 * dialog window from the screen height, rounds the container's corners and hands the page to the
 * holder. closeDialog asks the holder's JavaScript bridge to close and then drops the holder, and
 * isShowing reports whether the holder's dialog is visible. bindWebView attaches a ComInfoJsImp
 * bridge to the WebView under a decoded name.
 */
package app.userlist;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.activity.ActivityTracker2;
import common.DialogFactory;
import app.audit.LiveWebDialog;
import app.dialog3.DestroyWebViewAction;
import app.livechat.dialog.RoundedOutlineProvider;
import app.dialog3.WebViewHolder;
import app.fragment.AppUtils;
import app.live.room.activity.LiveRoomActivity;
import app.live.room4.DialogUtils;
import app.screen.ScreenMetrics;
import app.ui5.FullBleedDialog;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.activity.login.ComInfoJsImp;
import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;

import java.lang.ref.WeakReference;

public final class LiveUserData implements LiveWebDialog {
    /**
     * Null until the first openUrl and again after closeDialog; the next openUrl creates a new
     * one.
     */
    public WebViewHolder holder;

    @Override
    public final void openUrl(Context context, String url) {
        // A holder left over from an earlier call is reused, and its dialog and container are
        // replaced below.
        if (holder == null) {
            holder = new WebViewHolder();
        }
        WebViewHolder h = holder;
        if (h == null) return;

        Uri uri = Uri.parse(url);
        char[] paramName = new char[12];
        // The query parameter name is stored encoded: each printable character is moved down by 37
        // and wrapped into 33..126.
        for (int i = 0; i < 12; i++) {
            int c = "limklxcvexms".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int r = c % 94;
                if (r < 0) {
                    r += 94;
                }
                c = r + 33;
            }
            paramName[i] = (char) c;
        }
        String heightRatioStr = uri.getQueryParameter(new String(paramName));
        WindowManager.LayoutParams lp = null;
        Float heightRatio;
        if (heightRatioStr != null) {
            // A value that is not a number makes parseFloat throw NumberFormatException, and
            // nothing in this method catches it.
            heightRatio = Float.parseFloat(heightRatioStr);
        } else {
            heightRatio = null;
        }

        View dialogView = LayoutInflaters.from(context).inflate(R.layout.ok6, null);
        // True whenever the tracked current activity is not a LiveRoomActivity, including when
        // none is tracked.
        boolean outsideLiveRoom = !(ActivityTracker2.currentActivity instanceof LiveRoomActivity);
        FullBleedDialog dialog = DialogFactory.showBottomDialog(context, dialogView, outsideLiveRoom, 24);
        dialog.setCanceledOnTouchOutside(true);
        h.dialog = dialog;

        Window window = dialog.getWindow();
        // lp comes from the same dialog that was just stored in the holder, so it describes the
        // window that is updated below.
        Dialog dialog2 = h.dialog;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                lp = window2.getAttributes();
            }
        }
        if (lp != null) {
            // Worked example with a 2000 px screen: a ratio of 50 gives (int)(50 / 100 * 2000) =
            // 1000 px, and no ratio gives 1360 px. Because the ratio is not limited, a value above
            // 100 makes the window taller than the screen.
            float screenHeight = ScreenMetrics.screenHeight;
            // height is a percentage of the screen height, 68% by default
            lp.height = (int) ((heightRatio != null ? heightRatio.floatValue() : 68.0F) / 100 * screenHeight);
        }

        if (window != null) {
            // The attributes are written back so the new height takes effect.
            window.setAttributes(lp);
        }

        h.container = (ViewGroup) dialogView.findViewById(R.id.l74);
        float radiusPx = AppUtils.dipToPx(16f);
        View c = h.container;
        if (c != null) {
            // A 16 dp radius is converted to pixels, and clipToOutline makes the container's
            // children clip to the rounded outline.
            c.setOutlineProvider(new RoundedOutlineProvider(radiusPx));
            c.setClipToOutline(true);
        }

        h.setupWebView(context, url, h.dialog);
        // The dialog is shown through DialogUtils.showSafely together with a DestroyWebViewAction
        // bound to this holder.
        DialogUtils.showSafely(h.dialog, new DestroyWebViewAction(h));
    }

    @Override
    public final void closeDialog() {
        // The holder is dropped even when it has no bridge, so isShowing returns false from then
        // on.
        WebViewHolder h = holder;
        if (h != null) {
            ComInfoJsImp js = h.jsBridge;
            if (js != null) {
                js.closeDialog();
            }
        }
        holder = null;
    }

    @Override
    public final void bindWebView(WeakReference<androidx.appcompat.app.AppCompatActivity> activityRef, BaseWebView webView, Dialog dialog) {
        androidx.appcompat.app.AppCompatActivity activity = activityRef.get();
        // If the activity has already been collected, no bridge is created or attached.
        if (activity == null) return;
        ComInfoJsImp js = new ComInfoJsImp(activity, webView, dialog);

        char[] key = new char[8];
        for (int i = 0; i < 8; i++) {
            int c = "HexmrkNw".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int r = c % 94;
                if (r < 0) {
                    r += 94;
                }
                c = r + 33;
            }
            key[i] = (char) c;
        }
        // Registers the bridge on the WebView under the decoded name, so pages loaded there can
        // call its exposed methods.
        webView.addJavascriptInterface(js, new String(key));
    }

    @Override
    public final boolean isShowing() {
        WebViewHolder h = holder;
        if (h != null) {
            Dialog d = h.dialog;
            // Returns false when there is no holder, no dialog, or a dialog that is not currently
            // showing.
            if (d != null && d.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
