/*
 * Holds direct references to the views of an inflated layout rooted at a LinearLayout: two
 * animations, three texts and an image, each looked up once by id in the constructor. bind makes a
 * new holder on each call.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout om8 (generated code): the expiring coupon dialog's texts, buttons and animations.
 */
public final class SegMorningEvents {
    private final LinearLayout rootView;
    public final LottieAnimationView packageCount;
    public final LottieAnimationView overlaySubtitle;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView artworkView;
    public final TextView durationView;

    private SegMorningEvents(View root) {
        // Casting fails with ClassCastException unless the root is a LinearLayout.
        this.rootView = (LinearLayout) root;
        // Each lookup stores whatever findViewById returns, which is null if the id is absent
        // under root.
        this.packageCount = root.findViewById(R.id.package_count);
        this.overlaySubtitle = root.findViewById(R.id.overlay_subtitle);
        this.titleView = root.findViewById(R.id.title_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.artworkView = root.findViewById(R.id.artwork_view);
        this.durationView = root.findViewById(R.id.duration_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SegMorningEvents bind(View root) {
        return new SegMorningEvents(root);
    }
}
