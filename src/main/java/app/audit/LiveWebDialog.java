package app.audit;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.syradex.lite.vibe.app.lib_commons.base.BaseWebView;

import java.lang.ref.WeakReference;

/**
 * Route interface of the room's web dialog (RalraTia): opens a page in a dialog over the room.
 */
public interface LiveWebDialog {
    void openUrl(Context context, String url);

    void closeDialog();

    void bindWebView(WeakReference<AppCompatActivity> activityRef, BaseWebView webView, Dialog dialog);

    boolean isShowing();
}
