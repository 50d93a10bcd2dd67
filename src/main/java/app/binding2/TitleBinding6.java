/*
 * Abstract binding with zero observed local fields that holds one TextView as labelView;
 * TextItemBinding4 extends it and MultiPanelBinding2 uses it as contentItem.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding6 extends ViewDataBinding {
    public TitleBinding6(Object bindingComponent, View root
            , TextView labelView
    ) {
        super(root, 0, bindingComponent);
        this.labelView = labelView;
    }

    @NonNull
    public final TextView labelView;

}
