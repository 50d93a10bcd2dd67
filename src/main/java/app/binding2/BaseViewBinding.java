/*
 * Empty abstract kg_2 subclass whose constructor forwards all three arguments in unchanged order.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class BaseViewBinding extends kg_2 {

    public BaseViewBinding(View root, int requiredViewCount, Object bindingComponent) {
        super(root, requiredViewCount, bindingComponent);
    }
}
