/*
 * Abstract binding for the main screen layout. It holds the root ConstraintLayout, an icon
 * ImageView and six child bindings for included layouts: header, toolbar section list, image,
 * list, title and subtitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final HeaderBaseBinding header;

    @NonNull
    public final SectionListBinding toolbar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageBaseBinding imageView;

    @NonNull
    public final ListBaseBinding list;

    @NonNull
    public final SubtitleBinding titleView;

    @NonNull
    public final TextBaseBinding subtitleView;

    /**
     * The child binding fields are non-null by annotation, and subclasses reach the included
     * layouts only through them.
     */
    public MainLayoutBinding(Object component, View view, ConstraintLayout container, HeaderBaseBinding header, SectionListBinding toolbar, ImageView icon, ImageBaseBinding imageView,
            ImageView appIconView, ListBaseBinding list, SubtitleBinding titleView, TextBaseBinding subtitleView) {
        // The 6 matches the six local field ids, 0 to 5, that MainLayoutBindingImpl.hv handles.
        super(view, 6, component);
        this.container = container;
        this.header = header;
        this.toolbar = toolbar;
        this.icon = icon;
        this.imageView = imageView;
        this.list = list;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
