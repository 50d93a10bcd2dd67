package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a footer included by HomeBinding, AudienceListBindingBase and others; the
 * audience list reads its content view.
 */
public abstract class FooterBinding extends kg_2 {
    public final View contentView;

    public FooterBinding(Object bindingComponent, View root, int localFieldCount, View contentView) {
        super(root, localFieldCount, bindingComponent);
        this.contentView = contentView;
    }
}
