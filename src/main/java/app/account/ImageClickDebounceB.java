/*
 * Shows a tip anchored to the host's back button, then blocks clicks on the given image for 600 ms
 * so quick repeated taps do not open several tips.
 */
package app.account;

import android.view.View;
import android.widget.ImageView;

import app.account.view.AnchorIncomeActivity;
import app.configregistry.GlobalHolder;

import com.syradex.lite.vibe.app.R;

public final class ImageClickDebounceB implements View.OnClickListener {
    public final View target;
    public final AnchorIncomeActivity activity;
    public final AnchorIncomeActivity host;

    public ImageClickDebounceB(ImageView imageView, AnchorIncomeActivity anchorIncomeActivity, AnchorIncomeActivity anchorIncomeActivity2) {
        this.target = imageView;
        this.activity = anchorIncomeActivity;
        this.host = anchorIncomeActivity2;
    }

    @Override
    public final void onClick(View view) {
        // Clicks stay off until the task posted below runs. The view passed to onClick is not
        // used, only the image given at construction.
        this.target.setClickable(false);
        GlobalHolder.showTip(this.activity, this.host.backButton, this.host.getString(R.string.sou));
        this.target.postDelayed(new ImageClickDebounceBReenabler(this.target), 600L);
    }
}
