/*
 * Abstract base with two constructors for two layouts, storing the main content and two include
 * bindings in shared fields typed as Object and kg_2. The first constructor takes a
 * CustomImgAndTextView with user-detail and avatar includes and passes 2 to kg_2. The second takes
 * a ShapeImageBinding with two frame includes and passes 3. A subclass must cast the fields back
 * to the types its own constructor supplied.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.syradex.lite.vibe.app.internal.widget.textview.CustomImgAndTextView;

public abstract class UserInfoBindingBase extends kg_2 {
    public final View childView;
    public final View contentView;
    public final Object primaryContent;
    public final kg_2 firstInclude;
    public final kg_2 secondInclude;
    /**
     * Not final, and set only by the second constructor. After the first constructor, both this
     * field and mItemFactory stay null.
     */
    public Object extraContainer;
    public Object mItemFactory;

    /**
     * Dereferences both include bindings, so neither may be null.
     */
    public UserInfoBindingBase(Object component, View view, CustomImgAndTextView imgAndTextView, UserDetailHolderBinding userDetailHolderBinding, AvatarHolderBinding statusHolderBinding, TextView textView) {
        super(view, 2, component);
        this.primaryContent = imgAndTextView;
        this.firstInclude = userDetailHolderBinding;
        this.secondInclude = statusHolderBinding;
        this.childView = textView;
        LinearLayout linearLayout = userDetailHolderBinding.rootLayout;
        this.contentView = userDetailHolderBinding.nameText;
        TextView textView2 = userDetailHolderBinding.nameBinding.nameText;
        ImageView imageView = statusHolderBinding.avatarView;
    }

    /**
     * Sets extraContainer to the second FrameLayout and mItemFactory to the frame container's own
     * frameLayout. Every binding argument must be non-null.
     */
    public UserInfoBindingBase(Object component, View view, ShapeImageBinding shapeImageBinding, FrameContainerBinding frameContainerBinding, FrameHolderBinding frameHolderBinding, FrameLayout frameLayout, FrameLayout frameLayout2, ConstraintLayout constraintLayout) {
        super(view, 3, component);
        this.primaryContent = shapeImageBinding;
        this.firstInclude = frameContainerBinding;
        this.secondInclude = frameHolderBinding;
        this.childView = frameLayout;
        this.extraContainer = frameLayout2;
        this.contentView = constraintLayout;
        ShapeableImageView shapeableImageView = shapeImageBinding.imageView;
        this.mItemFactory = frameContainerBinding.frameLayout;
        FrameLayout frameLayout3 = frameHolderBinding.frameLayout;
    }
}
