package app.binding2;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.databinding.kg_2;

/**
 * Base exposing one ViewFlipper; passes 0 to the kg_2 constructor.
 */
public abstract class FlipperBinding extends kg_2 {
    public final ViewFlipper flipper;

    public FlipperBinding(Object bindingComp, View view, ViewFlipper flipper) {
        super(view, 0, bindingComp);
        this.flipper = flipper;
    }
}
