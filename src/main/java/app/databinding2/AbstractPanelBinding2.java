/*
 * Holds references to a panel's root layout, two icons and three included bindings (album, artist
 * and track), all assigned once in the constructor. The left and right images and the caption are
 * read out of the included bindings, so callers reach those nested views directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPanelBinding2 extends ViewDataBinding {
    public final ImageView leftImage;
    public final TextView captionView;
    public final ConstraintLayout rootLayout;
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightImage;
    public final AlbumBinding leftBinding;
    public final TrackBinding bottomBinding;
    public final ArtistBinding rightBinding;
    public AbstractPanelBinding2(Object component,
                                 View root, ConstraintLayout constraintLayout, ImageView imageView, AlbumBinding albumBinding, ImageView imageView1, ArtistBinding artistBinding, TrackBinding trackBinding) {
        super(root, 3, component);
        rootLayout = constraintLayout;
        leftIcon = imageView;
        leftBinding = albumBinding;
        centerIcon = imageView1;
        rightBinding = artistBinding;
        bottomBinding = trackBinding;
        // albumBinding, artistBinding and trackBinding must be non-null, since their fields are
        // read here.
        leftImage = albumBinding.imageView;
        rightImage = artistBinding.imageView;
        captionView = trackBinding.textView;

    }
}
