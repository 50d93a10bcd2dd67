/*
 * Abstract binding base for a layout with an AnimEffectView, an icon, a ConstraintLayout root and
 * a nested DurationBinding2 named info. It passes 1 to kg_2, matching its one child binding field,
 * and leaves dirty tracking to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public abstract class EffectViewBinding extends kg_2 {

    @NonNull
    public final AnimEffectView effect;

    @NonNull
    public final DurationBinding2 info;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout root;

    public EffectViewBinding(Object _bindingComponent, View _root, AnimEffectView effect2, ImageView icon2, ConstraintLayout root2, DurationBinding2 info2) {
        super(_root, 1, _bindingComponent);
        this.effect = effect2;
        this.icon = icon2;
        this.root = root2;
        this.info = info2;
    }
}
