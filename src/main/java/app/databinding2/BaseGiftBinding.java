/*
 * Abstract base for bindings that pair an included ImageBinding header with a LabelTextBase footer
 * and hold an ImageModel; subclasses implement setDataModel to push that model down.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.ImageModel;

public abstract class BaseGiftBinding extends ViewDataBinding {
    public static final int ALL_INDEX = 0;
    /** 绑定的数据模型 */
    public ImageModel dataModel;

    public final ImageBinding headerLayout;
    public final LabelTextBase footerLayout;
    public final TextView titleView;

    public BaseGiftBinding(Object bindingComponent, View root, ImageBinding root2, LabelTextBase root3) {
        super(root, 2, bindingComponent);
        this.headerLayout = root2;
        this.footerLayout = root3;
        ImageView headerImage = root2.imageView;
        // titleView is the footer's own label view, so both names reach the same TextView.
        this.titleView = root3.label;
    }

    public abstract void setDataModel(ImageModel dataModel);
}
