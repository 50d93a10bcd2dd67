/*
 * Forwards each page title the WebView reports to a callback, turning a null title into an empty
 * string.
 */
package app.web2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TitleChromeClient extends WebChromeClient {

    @NonNull
    public final Function1<String, Unit> titleCallback;

    public TitleChromeClient(@NonNull Function1<String, Unit> titleCallback) {
        this.titleCallback = titleCallback;
    }

    @Override
    public final void onReceivedTitle(@Nullable WebView view, @Nullable String title) {
        // The superclass runs first, and the callback is invoked on every title, including
        // repeats.
        super.onReceivedTitle(view, title);

        if (title == null) {
            title = "";
        }

        titleCallback.invoke(title);
    }
}
