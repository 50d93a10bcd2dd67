/*
 * Wraps the inflated card layout and looks up its seven views once, so callers read them as fields
 * instead of searching the view tree again; the private constructor leaves inflate as the only way
 * to get an instance.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout svga_card_layout (generated code): the won-gift float card over its SVGA background.
 */
public final class SvgaCardLayoutBinding {
    public final SVGAImageView svgaView;
    public final ImageView iconView;
    public final TextView captionView;
    public final ImageView avatarView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final FrameLayout clickView;

    /**
     * Each field is the result of an id lookup under root, so a layout without one of these ids
     * leaves that field null rather than failing here.
     */
    private SvgaCardLayoutBinding(View root) {
        this.svgaView = root.findViewById(R.id.svga_view);
        this.iconView = root.findViewById(R.id.icon_view);
        this.captionView = root.findViewById(R.id.caption_view);
        this.avatarView = root.findViewById(R.id.avatar_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.clickView = root.findViewById(R.id.click_view);
    }

    public static SvgaCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without adding the view;
        // it is added below only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.svga_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SvgaCardLayoutBinding(root);
    }
}
