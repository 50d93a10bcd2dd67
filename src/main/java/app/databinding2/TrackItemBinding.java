/*
 * Abstract binding base for a ConstraintLayout row with a title TextView and two child bindings, a
 * track banner and an actions divider. It passes 2 to kg_2, matching those two child fields, and
 * leaves dirty tracking to PlayerControlsBinding2.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class TrackItemBinding extends kg_2 {

    @NonNull
    public final DividerBinding2 actions;

    @NonNull
    public final AbstractBannerBinding track;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    public TrackItemBinding(Object _bindingComponent, View _root, ConstraintLayout root2, AbstractBannerBinding track2, TextView title2, DividerBinding2 actions2) {
        super(_root, 2, _bindingComponent);
        this.root = root2;
        this.track = track2;
        this.title = title2;
        this.actions = actions2;
    }
}
