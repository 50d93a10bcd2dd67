/*
 * Abstract binding that exposes a RecyclerView, an icon ImageView and a title TextView as public
 * final fields, each set once by the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding7 extends androidx.databinding.kg_2 {
    public ListBinding7(final Object bindingComponent, final View root, final RecyclerView recyclerView, final ImageView iconImage, final TextView titleText) {
        // Passes 0 as the middle argument, as AnimEffectBinding2 does.
        super(root, 0, bindingComponent);
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
    public final RecyclerView recyclerView;
    public final ImageView iconImage;
    public final TextView titleText;

    public static final int sDefaultId = 0x0;
}
