/*
 * Abstract binding for a card layout. It keeps the root ConstraintLayout, the included image and
 * label bindings and a title TextView that a subclass hands in. It takes its subtitle TextView
 * from the label binding's textView rather than from a parameter, so label must be non-null when
 * the constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding2.ImageBinding2;
import app.binding2.LabelBinding5;

public abstract class CardBinding3 extends androidx.databinding.kg_2 {

	public static final int DEFAULT_ID;

	public final ConstraintLayout rootLayout;
	public final ImageBinding2 image;
	public final TextView titleText;
	public final LabelBinding5 label;
	public final TextView subtitleText;

	static {
		DEFAULT_ID = 0;
	}

	public CardBinding3(
			Object _bindingComponent,
			View _root,
			ConstraintLayout rootLayout,
			ImageBinding2 image,
			TextView titleText,
			LabelBinding5 label) {
		super(_root, 2, _bindingComponent);
		this.rootLayout = rootLayout;
		this.image = image;
		this.titleText = titleText;
		this.label = label;
		// Read only; the view is not kept.
		ImageView imageView = image.imageView;
		this.subtitleText = label.textView;
	}

}
