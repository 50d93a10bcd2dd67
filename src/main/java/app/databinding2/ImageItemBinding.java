/*
 * Abstract binding holder for a layout made of one ImageView, exposed as imageView. Subclasses
 * define setItem for a ClueDialogFragment.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.room.ui.ClueDialogFragment;

public abstract class ImageItemBinding extends androidx.databinding.kg_2   {

	public ImageItemBinding(Object _bindingComponent, View _root
		, ImageView imageBase
		) {
	super(_root, 0, _bindingComponent);
		this.imageView = imageBase;
	}

	public abstract void setItem(ClueDialogFragment item);

	public final android.widget.ImageView imageView;
}
