/*
 * Gathers the views of a bound layout into final fields for data-binding subclasses. Some views
 * arrive as constructor parameters. Others are pulled out of four included bindings: an image
 * include, an animation include, an SVGA include and a text include, so each of those four must be
 * non-null when the constructor runs. Parameter names do not match field names; the assignments
 * below are the only mapping.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class AbstractDetailBinding2 extends kg_2 {
    public final ConstraintLayout contentView;
    public final BaseBinding includedBinding;
    public final ImageView contextView;
    public final ImageView relemedImageView;
    public final TextView previewTitleView;
    public final TextView advertiserTextView;
    public final ImageOnlyBinding7 containerBinding1;
    public final View tilView;
    public final ImageView relatedPreviewView;
    public final ImageView previewView;
    public final BaseAnimationBinding2 includedBinding1;
    public final SvgaImageBinding2 includedBinding2;
    public final TextBinding9 includedBinding3;
    public final SVGAImageView styleView;
    public final SVGAImageView suspensionView;
    public final TextView layoutTitleView;

    public AbstractDetailBinding2(Object component, View view, ConstraintLayout contentView, BaseBinding includedBinding, ImageView contextView, ImageView adsImageView, ImageOnlyBinding7 relatedImageView, ImageView relatedPreviewView, BaseAnimationBinding2 includedBinding1, SvgaImageBinding2 includedBinding2, TextBinding9 includedBinding3,  TextView previewTitleView, TextView textView, View tilView) {
        super(view, 5, component);
        this.contextView = contextView;
        // The adsImageView parameter lands in previewView, and the textView parameter below lands
        // in advertiserTextView.
        this.previewView = adsImageView;
        this.containerBinding1 = relatedImageView;
        // The include's imageView is cast to ImageView, so that layout must provide one. Only
        // includedBinding is never dereferenced here.
        this.relemedImageView = (ImageView)this.containerBinding1.imageView;
        this.relatedPreviewView = relatedPreviewView;
        this.tilView = tilView;
        this.styleView = includedBinding1.animationView;
        this.suspensionView = includedBinding2.svgaView;
        this.contentView = contentView;
        // Inside the constructor the name previewTitleView means the parameter, so the
        // previewTitleView field receives includedBinding3's textView, while the parameter itself
        // goes into layoutTitleView on the next line.
        this.previewTitleView = includedBinding3.textView;
        this.layoutTitleView = previewTitleView;
        this.advertiserTextView = textView;
        this.includedBinding = includedBinding;
        this.includedBinding1 = includedBinding1;
        this.includedBinding2 = includedBinding2;
        this.includedBinding3 = includedBinding3;
    }
}
