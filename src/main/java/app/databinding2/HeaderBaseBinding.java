/*
 * Abstract base for the header layout binding. It holds the root ConstraintLayout, an icon
 * ImageView and two TextViews as final fields, so subclasses and callers get typed access to the
 * header's views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public HeaderBaseBinding(Object component, View view, ConstraintLayout container, ImageView icon, TextView titleView, TextView subtitleView) {
        // Each view reference is assigned exactly once here and can never be reassigned, because
        // the fields are final.
        super(view, 0, component);
        this.container = container;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
