/*
 * Declares a kg_2 screen binding that keeps the root ConstraintLayout, four nested child bindings
 * and three text views passed in by its subclass, and also exposes the artwork binding's image
 * view directly.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

	public abstract class AbstractScreenBinding extends kg_2 {
    public static final int FLAG_NONE = 0;
    public final ConstraintLayout rootLayout;
	public final PlaceholderBindingBase headerBinding;
	public final ThumbBaseBinding controlsBinding;
	public final PhotoBaseBinding artworkBinding;
	public final BadgeBaseBinding footerBinding;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView durationView;
	public final ImageView artworkView;

    /**
     * controls, artwork and footer are each dereferenced for their imageView, so all three must be
     * non-null; only the artwork image is kept as a field, and it is read once here.
     */
    public AbstractScreenBinding(Object component, View root, ConstraintLayout layout, PlaceholderBindingBase header, ThumbBaseBinding controls, PhotoBaseBinding artwork, BadgeBaseBinding footer, TextView title, TextView subtitle, TextView duration) {
        super(root, 0x4, component);
        this.rootLayout = layout;
		this.headerBinding = header;
		this.controlsBinding = controls;
		this.artworkBinding = artwork;
		this.footerBinding = footer;
		this.titleView = title;
		this.subtitleView = subtitle;
		this.durationView = duration;
		final ImageView artworkTemp = controls.imageView;
        this.artworkView = artwork.imageView;
        final ImageView artwork2 = footer.imageView;
	}
}
