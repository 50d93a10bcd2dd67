/*
 * Shows a tip anchored to the host's details text, then ignores further clicks on the given text
 * view for 600 ms to avoid repeated tips.
 */
package app.account;

import android.view.View;
import android.widget.TextView;

import app.account.view.AnchorIncomeActivity;
import app.configregistry.GlobalHolder;

import com.syradex.lite.vibe.app.R;

public final class TextClickDebounceC implements View.OnClickListener {
    public final View target;
    public final AnchorIncomeActivity activity;
    public final AnchorIncomeActivity host;

    public TextClickDebounceC(TextView textView, AnchorIncomeActivity anchorIncomeActivity, AnchorIncomeActivity anchorIncomeActivity2) {
        this.target = textView;
        this.activity = anchorIncomeActivity;
        this.host = anchorIncomeActivity2;
    }

    @Override
    public final void onClick(View view) {
        // Blocking clicks first means a tap during the pause does nothing. The task posted below
        // lifts the block.
        this.target.setClickable(false);
        GlobalHolder.showTip(this.activity, this.host.detailsText, this.host.getString(R.string.nl9));
        this.target.postDelayed(new TextClickDebounceCReenabler(this.target), 600L);
    }
}
