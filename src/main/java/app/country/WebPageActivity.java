/*
 * Shows a web page in a WebView whose address comes from a StateStore resolved through RalraTia,
 * with an int extra under typeExtraKey choosing the address. Type 1 loads the primary URL, and
 * every other value, including a missing extra read as 0, loads the secondary one. A missing
 * StateStore throws IllegalStateException.
 */
package app.country;

import FormatUtil.MessageBuilder2;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.DB;

import app.account.NavClickListener;
import app.base.BaseActivity;
import app.state2.StateStore;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.R;

public final class WebPageActivity extends BaseActivity {
    /**
     * Extra key built once in the static block from a shifted literal.
     */
    public static final String typeExtraKey;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    /** Opened from the settings screen: shows the second page, as any type other than the two above. */
    public static final int TYPE_SETTINGS = 3;

    static {
        char[] charArray = "stircyvpcx}ti".toCharArray();
        // The loop bound 13 equals the literal's length; each code from 33 to 127 goes through
        // DB.hW with 33, 4 and 94, a negative result is wrapped by adding 94, and 33 is added
        // back.
        for (int i = 0; i < 13; i++) {
            int c = charArray[i];
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charArray[i] = (char) (shifted + 33);
            }
        }
        typeExtraKey = new String(charArray);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pps);
        View backView = findViewById(R.id.ifw);
        View closeView = findViewById(R.id.il2);
        WebView webView = (WebView) findViewById(R.id.o95);
        if (closeView != null) {
            closeView.setVisibility(View.GONE);
        }
        if (backView != null) {
            backView.setOnClickListener(new NavClickListener(this, 1));
        }
        if (webView != null) {
            // DOM storage is turned on before any URL is loaded.
            webView.getSettings().setDomStorageEnabled(true);
            // Each branch repeats the same service lookup and returns after loading, so exactly
            // one URL is requested per creation.
            int intExtra = getIntent().getIntExtra(typeExtraKey, 0);
            if (intExtra == TYPE_FIRST) {
                RalraTia.Companion.getClass();
                Object service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
                if (service == null) {
                    // A null lookup result aborts onCreate with an IllegalStateException instead
                    // of loading anything.
                    throw new IllegalStateException(MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi").toString());
                }
                webView.loadUrl(((StateStore) service).getPrimaryUrl());
                return;
            }
            if (intExtra == TYPE_SECOND) {
                RalraTia.Companion.getClass();
                Object service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
                if (service == null) {
                    throw new IllegalStateException(MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi").toString());
                }
                webView.loadUrl(((StateStore) service).getSecondaryUrl());
                return;
            }
            RalraTia.Companion.getClass();
            Object service = RalraTia.RalraTiaCompanion.resolveInstance(StateStore.class);
            if (service == null) {
                throw new IllegalStateException(MessageBuilder2.buildMessage("Riih mqtp ", new StringBuilder(), StateStore.class, " mrxivjegi").toString());
            }
            webView.loadUrl(((StateStore) service).getSecondaryUrl());
        }
    }
}
