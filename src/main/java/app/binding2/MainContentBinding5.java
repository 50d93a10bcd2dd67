/*
 * Abstract base for the main content layout that stores a container and six nested bindings in
 * final fields, set once by the constructor. After assigning them, the constructor dereferences
 * each nested binding, including navBinding.badge two levels down. All six, and navBinding.badge,
 * must therefore be non-null, or construction throws NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.internal.widget.IconGroupView;

public abstract class MainContentBinding5 extends androidx.databinding.kg_2 {

    public final IconGroupBinding iconBinding;
    public final ItemRowBinding4 navBinding;
    public final ConstraintLayout container;
    public final AnimationBinding4 panelBinding;
    public final ImageRowBinding6 badgeBinding;
    public final ImageBinding9 footerBinding;
    public final TextBinding10 headerBinding;

    public MainContentBinding5(Object bindingComponent, View root, IconGroupBinding iconGroupBinding, ItemRowBinding4 navBinding
        , ConstraintLayout container
        , AnimationBinding4 panelBinding
        , ImageRowBinding6 badgeBinding
        , ImageBinding9 footerBinding
        , TextBinding10 headerBinding) {
        // The 6 equals the number of nested bindings, matching the local field ids 0 to 5 that
        // FragmentMainBinding.hv handles.
        super(root, 6, bindingComponent);
        this.iconBinding = iconGroupBinding;
        this.navBinding = navBinding;
        this.container = container;
        this.panelBinding = panelBinding;
        this.badgeBinding = badgeBinding;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        IconGroupView iconGroup = iconGroupBinding.iconGroup;
        ConstraintLayout navMainView = navBinding.root;
        ImageView navBadgeIcon = navBinding.badge.icon;
        ImageView badgeIcon = badgeBinding.icon;
        ImageView footerIcon = footerBinding.icon;
        TextView headerTextView = headerBinding.text;
    }
}
