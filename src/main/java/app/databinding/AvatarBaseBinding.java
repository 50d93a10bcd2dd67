/*
 * Declares the abstract holder for an avatar layout's four views, which are two ImageViews, an
 * AnimEffectView and a FrameLayout. The constructor stores each view once in a public final field.
 * Subclasses must supply releaseViews. The static inflate method builds an instance from layout
 * pui through ViewDataBinding.hW.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public abstract class AvatarBaseBinding extends kg_2 {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final AnimEffectView effectView;
    public final FrameLayout frameLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void releaseViews();

    /**
     * The superclass receives the root view and 0 before the view fields are assigned, so those
     * fields are still unset while the superclass constructor runs.
     */
    public AvatarBaseBinding(Object obj, View root, ImageView imageView, ImageView imageView2, AnimEffectView animEffectView, FrameLayout frameLayout) {
        super(root, 0, obj);
        this.avatarView = imageView;
        this.badgeView = imageView2;
        this.effectView = animEffectView;
        this.frameLayout = frameLayout;
    }

    /** Inflates this binding's layout (pui, lib_commons' avatar view) into parent and binds it. */
    public static AvatarBaseBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The result of hW is cast straight to AvatarBaseBinding, so a layout bound to any other
        // binding type fails here with ClassCastException.
        return (AvatarBaseBinding) androidx.databinding.ViewDataBinding.hW(inflater,
                com.syradex.lite.vibe.app.R.layout.pui, parent, attachToParent, null);
    }
}
