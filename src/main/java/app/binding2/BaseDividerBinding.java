/*
 * Abstract kg_2 base that holds a second View as contentView and passes a fixed 0 to super.
 */
package app.binding2;

import android.view.View;

public abstract class BaseDividerBinding extends androidx.databinding.kg_2 {
    public final View contentView;

    public BaseDividerBinding(Object obj, View view, View view2) {
        super(view, 0, obj);
        this.contentView = view2;
    }
}
