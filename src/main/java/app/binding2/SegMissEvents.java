/*
 * Wraps an inflated layout whose root is a LinearLayout. Its two images, four animations, badge
 * and avatar are each looked up once by id, so callers reach them as fields instead of searching
 * the tree again. bind is the only way in; it builds a new holder on each call and shares no state
 * between them.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout oma (generated code): the lose-egg coupon dialog's images and animations.
 */
public final class SegMissEvents {
    private final LinearLayout rootView;
    public final ImageView mImageStart;
    public final ImageView mImageEnd;
    public final LottieAnimationView mLottieMain;
    public final LottieAnimationView mLottieIcon;
    public final LottieAnimationView mLottieSecond;
    public final LottieAnimationView mLottieThird;
    public final ImageView mBadgeImage;
    public final ImageView mAvatarImage;

    private SegMissEvents(View root) {
        // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
        this.rootView = (LinearLayout) root;
        // findViewById returns null for any id that is absent under root, and that null is stored
        // as is, with no check here or in the lines below.
        this.mImageStart = root.findViewById(R.id.m_image_start);
        this.mImageEnd = root.findViewById(R.id.m_image_end);
        this.mLottieMain = root.findViewById(R.id.m_lottie_main);
        this.mLottieIcon = root.findViewById(R.id.m_lottie_icon);
        this.mLottieSecond = root.findViewById(R.id.m_lottie_second);
        this.mLottieThird = root.findViewById(R.id.m_lottie_third);
        this.mBadgeImage = root.findViewById(R.id.m_badge_image);
        this.mAvatarImage = root.findViewById(R.id.m_avatar_image);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SegMissEvents bind(View root) {
        return new SegMissEvents(root);
    }
}
