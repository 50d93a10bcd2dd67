/*
 * Base binding for a user list layout that stores six included bindings, a recycler view, a root
 * container and a divider, and at construction lifts often-used views out of the includes into its
 * own fields, so callers reach, for example, the name text without going through bodyBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.internal.widget.recyclerview.NoScrollBarRecyclerView;

public abstract class UserListBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final BaseViewBinding2 toolbarBinding;
    public final TextBinding7 overlayBinding;
    public final android.view.View divider;
    public final CardContentBinding2 bodyBinding;
    public final ScrollListBinding footerBinding;
    public final ConstraintLayout infoContainer;
    public final NoScrollBarRecyclerView giftList;
    public final ImageBinding7 headerBinding;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootContainer;
    public final TextView nameText, levelText, countText;
    public final LabelBinding8 emptyBinding;
    public static final int rootIndex = 0;
    public UserListBinding(Object component, View view, BaseViewBinding2 toolbarBinding, ImageBinding7 headerBinding, ConstraintLayout rootContainer, CardContentBinding2 bodyBinding, RecyclerView recyclerView, ScrollListBinding footerBinding, LabelBinding8 emptyBinding, TextBinding7 overlayBinding, android.view.View divider) {
        super(view, 6, component);
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
        this.rootContainer = rootContainer;
        this.bodyBinding = bodyBinding;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
        this.emptyBinding = emptyBinding;
        this.overlayBinding = overlayBinding;
        this.divider = divider;
        // Derived fields are read only after every include is stored; headerBinding, bodyBinding
        // (with its avatar and textField), footerBinding, emptyBinding and overlayBinding are
        // dereferenced and must be non-null, while toolbarBinding is only stored.
        this.avatarImage = this.headerBinding.imageView;
        ImageView bodyAvatarImage = this.bodyBinding.avatar.imageView;
        this.infoContainer = this.bodyBinding.container;
        this.nameText = this.bodyBinding.titleView;
        TextView bodyFieldText = this.bodyBinding.textField.textView;
        this.levelText = this.bodyBinding.subtitleView;
        // giftList is the footer include's recycler view, a different object from the recyclerView
        // passed in directly.
        this.giftList = this.footerBinding.recyclerView;
        this.countText = this.emptyBinding.textView;
        TextView overlayText = this.overlayBinding.textView;
    }
}
