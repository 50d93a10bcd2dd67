/*
 * Abstract kg_2 subtype holding two TextViews and one nested DescriptionBinding4, passing 1 as
 * kg_2's localFieldCount.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class ContentBinding2 extends kg_2 {

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * ProfileDetailBinding3 fills this from bindings[1] and handles it as local field 0 in its hv.
     */
    public final DescriptionBinding4 includedCard;

    public ContentBinding2(Object obj, View view, TextView textView, TextView textView2, DescriptionBinding4 descriptionBinding4) {
        super(view, 1, obj);
        this.primaryText = textView;
        this.secondaryText = textView2;
        this.includedCard = descriptionBinding4;
    }
}
