/*
 * Abstract binding base for a ConstraintLayout layout with a thumbnail, a badge, an overlay View
 * and three nested child bindings: controls, progress and artwork. It passes 3 to kg_2, matching
 * those three child fields, and leaves dirty tracking to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class MainContentBinding extends kg_2 {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final LinearLayoutBinding controls;

    @NonNull
    public final AbstractPanelBinding progress;

    @NonNull
    public final View overlay;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TitleTextBinding7 artwork;

    public MainContentBinding(Object _bindingComponent, View _root, ConstraintLayout root2, ImageView thumbnail2, LinearLayoutBinding controls2, AbstractPanelBinding progress2, ImageView badge2, View overlay2, TitleTextBinding7 artwork2) {
        super(_root, 3, _bindingComponent);
        this.root = root2;
        this.thumbnail = thumbnail2;
        this.controls = controls2;
        this.progress = progress2;
        this.badge = badge2;
        this.overlay = overlay2;
        this.artwork = artwork2;
    }
}
