/*
 * On tap, shows a string resource through ConfigRegistry.show, anchored to a second image view,
 * but only when CallUiHelper.anchorQualityInfo is set. In both cases the tapped view is
 * unclickable for 600 ms and is then made clickable again by FragmentClickReset.
 */
package app.dialog3;

import android.view.View;
import android.widget.ImageView;

import app.platform.view.CallUiHelper;
import app.registry.ConfigRegistry;
import com.syradex.lite.vibe.app.R;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final View target;
    public final androidx.fragment.app.FragmentActivity fragment;
    public final ImageView imageView;

    public FragmentActionClickListener(ImageView imageView, androidx.fragment.app.FragmentActivity fragment, ImageView anchorImage) {
        this.target = imageView;
        this.fragment = fragment;
        this.imageView = anchorImage;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        target.setClickable(false);
        // When no info is present, the tap does nothing except the throttle.
        if (CallUiHelper.anchorQualityInfo != null) {
            androidx.fragment.app.FragmentActivity fragment = this.fragment;
            String string = fragment.getString(R.string.mwl);
            ConfigRegistry.show(fragment, this.imageView, string);
        }
        target.postDelayed(new FragmentClickReset(target), 600L);
    }
}
