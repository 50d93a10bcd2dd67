/*
 * Abstract binding holder for a layout with an icon, an SVGAImageView, a RecyclerView and three
 * nested image bindings. It holds the ChoiceDialogFragment item and SessionViewModel settings that
 * PlayerControlsBinding pushes down to those nested bindings. The constructor stores the views and
 * nested bindings, then copies each nested binding's imageView into its own field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import app.dialog6.ChoiceDialogFragment;
import app.bag3.SessionViewModel;
import app.binding2.ImageItemBase;

public abstract class SvgaListBinding extends androidx.databinding.kg_2   {
    /**
     * Written by PlayerControlsBinding.setItem and read in its fg; it stays null until setItem
     * runs.
     */
    public ChoiceDialogFragment item;
	public final app.databinding2.ImageBase footerBinding;
	public final app.databinding2.ImageItemBase2 headerBinding;
	public final app.databinding2.ImageItemBase toolbarBinding;
    public SessionViewModel settings;

	public SvgaListBinding(Object _bindingComponent, View _root
		, View rootView
		, ImageItemBase2 headerBinding
		, ImageBase footerBinding
		, ImageView iconView
		, SVGAImageView svgaView
		, RecyclerView recyclerView
		, ImageItemBase toolbarBinding
		) {
	super(_root, 3, _bindingComponent);
		this.rootView = rootView;
		this.headerBinding = headerBinding;
		this.footerBinding = footerBinding;
		this.iconView = iconView;
		this.svgaView = svgaView;
		this.recyclerView = recyclerView;
		this.toolbarBinding = toolbarBinding;
		// leftIconView comes from the header, rightIconView from the footer and closeIconView from
		// the toolbar. All three nested bindings must be non-null, or this throws
		// NullPointerException.
		this.leftIconView = headerBinding.imageView;
		this.rightIconView = footerBinding.imageView;
		this.closeIconView = toolbarBinding.imageView;
	}

	public static final int defaultId = 0;

	public abstract void setItem(ChoiceDialogFragment item);
	public abstract void setSettings(SessionViewModel settings);


	public final android.view.View rootView;
	public final android.widget.ImageView iconView;
	public final com.opensource.svgaplayer.SVGAImageView svgaView;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final android.widget.ImageView leftIconView;
	public final android.widget.ImageView rightIconView;
	public final android.widget.ImageView closeIconView;
}
