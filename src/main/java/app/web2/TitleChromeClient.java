package app.web2;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import qFu.kg_2;

import qp5.nN;

public final class TitleChromeClient extends WebChromeClient {

    @NonNull
    public final kg_2<String, nN> titleCallback;

    /**
     * A null title is passed on as an empty string, so the callback always receives a non-null
     * value.
     */
    public TitleChromeClient(@NonNull kg_2<String, nN> titleCallback) {
        this.titleCallback = titleCallback;
    }

    @Override
    public final void onReceivedTitle(@Nullable WebView view, @Nullable String title) {
        super.onReceivedTitle(view, title);

        if (title == null) {
            title = "";
        }

        titleCallback.invoke(title);
    }
}
