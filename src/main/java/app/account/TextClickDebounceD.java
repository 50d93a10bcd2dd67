/*
 * Shows a tip anchored to the host's rank text, using a different string from the other rank-text
 * listener, then blocks clicks on the given text view for 600 ms.
 */
package app.account;

import android.view.View;
import android.widget.TextView;

import app.account.view.AnchorIncomeActivity;
import app.configregistry.GlobalHolder;

import com.syradex.lite.vibe.app.R;

public final class TextClickDebounceD implements View.OnClickListener {
    public final View target;
    public final AnchorIncomeActivity activity;
    public final AnchorIncomeActivity host;

    public TextClickDebounceD(TextView textView, AnchorIncomeActivity anchorIncomeActivity, AnchorIncomeActivity anchorIncomeActivity2) {
        this.target = textView;
        this.activity = anchorIncomeActivity;
        this.host = anchorIncomeActivity2;
    }

    @Override
    public final void onClick(View view) {
        // Disabled before the tip is shown. The reenabler posted after it restores clicks once 600
        // ms have passed.
        this.target.setClickable(false);
        GlobalHolder.showTip(this.activity, this.host.rankText, this.host.getString(R.string.ng5));
        this.target.postDelayed(new TextClickDebounceDReenabler(this.target), 600L);
    }
}
