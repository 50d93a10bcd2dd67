/*
 * Shows a tip anchored to the host's help button, then ignores further clicks on the given image
 * for 600 ms to stop repeated tips.
 */
package app.account;

import android.view.View;
import android.widget.ImageView;

import app.account.view.AnchorIncomeActivity;
import app.configregistry.GlobalHolder;

import com.syradex.lite.vibe.app.R;

public final class ImageClickDebounceC implements View.OnClickListener {
    public final View target;
    public final AnchorIncomeActivity activity;
    public final AnchorIncomeActivity host;

    public ImageClickDebounceC(ImageView imageView, AnchorIncomeActivity anchorIncomeActivity, AnchorIncomeActivity anchorIncomeActivity2) {
        this.target = imageView;
        this.activity = anchorIncomeActivity;
        this.host = anchorIncomeActivity2;
    }

    @Override
    public final void onClick(View view) {
        // Turning clickability off first means a second tap before the delay ends does nothing.
        // The reenabler posted below turns it back on.
        this.target.setClickable(false);
        GlobalHolder.showTip(this.activity, this.host.helpButton, this.host.getString(R.string.n3o));
        this.target.postDelayed(new ImageClickDebounceCReenabler(this.target), 600L);
    }
}
