/*
 * Replaces every child of a ViewGroup with a single empty FrameLayoutWrapper, given id l4h, that
 * fills the parent. Nothing is changed when DeviceUtils judges the group's context invalid.
 */
package app.container;

import android.view.View;
import android.view.ViewGroup;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import app.fragment.DeviceUtils;

public final class ViewPlaceholder {
    public static void install(ViewGroup viewGroup) {
        if (!DeviceUtils.isContextInvalid(viewGroup.getContext())) {
            ViewGroup viewGroup2 = viewGroup;
            viewGroup.removeAllViews();
            View frameLayoutWrapper = new FrameLayoutWrapper(viewGroup2.getContext());
            frameLayoutWrapper.setId(R.id.l4h);
            viewGroup2.addView(frameLayoutWrapper, new ViewGroup.LayoutParams(-1, -1));
        }
    }
}
