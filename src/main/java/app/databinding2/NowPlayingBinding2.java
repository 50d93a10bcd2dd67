/*
 * Abstract binding that stores two ConstraintLayouts, an ImageView, a title TextView, a
 * MarqueeTextView and five included bindings. It also copies one view out of each include into a
 * field of its own. The static bind method turns an already inflated root of R.layout.pea into
 * this type.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

public abstract class NowPlayingBinding2 extends androidx.databinding.kg_2 {

	public static final int DEFAULT_ID;

	public final ArtworkBinding artwork;
	public final TimeBinding time;
	public final SubtitleBinding4 subtitle;
	public final ButtonsBinding buttons;
	public final FooterBinding2 footer;
	public final MarqueeTextView marqueeText;
	public final ConstraintLayout headerLayout;
	public final ConstraintLayout contentLayout;
	public final ImageView artworkView;
	public final RecyclerView trackList;
	public final TextView titleText;
	public final TextView elapsedText;
	public final TextView durationText;
	public final TextView artistText;
	public final TextView albumText;

	static {
		DEFAULT_ID = 0;
	}

	public NowPlayingBinding2(
			Object _bindingComponent,
			View _root,
			ConstraintLayout headerLayout,
			ConstraintLayout contentLayout,
			ImageView artworkView,
			ArtworkBinding artwork,
			TextView titleText,
			TimeBinding time,
			SubtitleBinding4 subtitle,
			ButtonsBinding buttons,
			FooterBinding2 footer,
			MarqueeTextView marqueeText) {
		super(_root, 5, _bindingComponent);
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.artworkView = artworkView;
		this.artwork = artwork;
		this.titleText = titleText;
		this.time = time;
		this.subtitle = subtitle;
		this.buttons = buttons;
		this.footer = footer;
		this.marqueeText = marqueeText;
		// Each include supplies one view: artwork gives trackList, time gives elapsedText,
		// subtitle gives durationText, buttons gives artistText and footer gives albumText. All
		// five includes must therefore be non-null, or a NullPointerException is thrown here.
		this.trackList = artwork.trackList;
		this.elapsedText = time.elapsedText;
		this.durationText = subtitle.durationText;
		this.artistText = buttons.artistText;
		this.albumText = footer.albumText;
	}

    /** Binds an inflated root of this binding's layout. */
    public static NowPlayingBinding2 bind(android.view.View view) {
        // If the returned binding is of another type, the cast throws ClassCastException.
        return (NowPlayingBinding2) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pea, null);
    }
}
