/*
 * An abstract binding for a row built from three included child bindings (ImageBinding6,
 * ChildLayoutBinding, DtTextBase) and a DtTextView. It has a static bind helper tied to the opm
 * layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class ItemRowBinding2 extends ViewDataBinding {
    public static final int sCount = 0;
    public final ImageBinding6 sectionBinding;
    public final ChildLayoutBinding labelBinding;
    public final LinearLayout rowContainer;
    public final DtTextBase detailBinding;
    public final DtTextView descriptionView;

    public ItemRowBinding2(Object obj, View root, ImageBinding6 sectionBinding, ChildLayoutBinding labelBinding, DtTextView descriptionView, DtTextBase detailBinding) {
        // Passes the root, a count of 3 and the component object on to ViewDataBinding.
        super(root, 3, obj);
        this.sectionBinding = sectionBinding;
        this.labelBinding = labelBinding;
        this.descriptionView = descriptionView;
        this.detailBinding = detailBinding;
        ImageView iconView = sectionBinding.imageView;
        LinearLayout labelLayout = labelBinding.layoutView;
        // rowContainer is two levels deep, inside the label binding's own child binding, so that
        // nested binding must exist too. sectionBinding and detailBinding are also dereferenced,
        // so neither may be null.
        this.rowContainer = labelBinding.childBinding.layoutView;
        DtTextView detailText = detailBinding.richTextView;
    }

    /** Binds an inflated root of this binding's layout. */
    public static ItemRowBinding2 bind(View view) {
        return (ItemRowBinding2) ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.opm, null);
    }
}
