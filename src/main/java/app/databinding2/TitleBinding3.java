/*
 * Abstract binding base for a layout with one TextView, kept as titleView; MainScreenBinding2
 * holds one as captionPart.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TitleBinding3 extends kg_2  {

    public final TextView titleView;

    public TitleBinding3(Object dataBindingComponent, View itemView, TextView titleView) {
        super(itemView, 0, dataBindingComponent);
        
        this.titleView = titleView;
    }

}
