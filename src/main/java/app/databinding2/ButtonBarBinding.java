/*
 * Abstract binding holder for a layout whose root is a FrameLayout and which nests a
 * ContainerBinding. The constructor copies the divider, title and subtitle views out of that
 * nested binding into final fields, so callers reach them without walking the chain. Subclasses
 * keep the item and implement setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dialog6.RoomDialogFragment;

public abstract class ButtonBarBinding extends androidx.databinding.kg_2   {
	public final app.databinding2.ContainerBinding includeBinding;
    public RoomDialogFragment item;

	public ButtonBarBinding(Object _bindingComponent, View _root
		, ContainerBinding IncludeBinding
		, FrameLayout buttonLayout
		) {
	super(_root, 1, _bindingComponent);
		this.includeBinding = IncludeBinding;
		this.rootLayout = buttonLayout;
		// This dereferences IncludeBinding and its divider and subtitle sub-bindings, so a null in
		// any of them throws NullPointerException here.
		this.dividerView = IncludeBinding.divider.view;
		this.titleView = IncludeBinding.titleView;
		this.subtitleView = IncludeBinding.subtitle.textView;
		TextView labelView = IncludeBinding.label.textView;
	}

	public static final int defaultId = 0;

	public abstract void setItem(RoomDialogFragment item);

	public final android.widget.FrameLayout rootLayout;
	public final android.view.View dividerView;
	public final android.widget.TextView titleView;
	public final android.widget.TextView subtitleView;
}
