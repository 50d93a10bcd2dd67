/*
 * Holds the views of a bound layout built around a CardView and one included image binding. The
 * constructor copies the include's imageView into contentView, so the include must be non-null
 * when it runs.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.kg_2;

public abstract class AbstractCardBinding4 extends kg_2 {
    public final ImageBinding8 includedBinding;
    public final CardView cardView;
    public final ImageView contentView;

    public AbstractCardBinding4(Object component, View view, CardView cardView, ImageBinding8 content) {
        super(view, 1, component);
        this.cardView = cardView;
        this.includedBinding = content;
        this.contentView = content.imageView;
    }
}
