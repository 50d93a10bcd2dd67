/*
 * Abstract kg_2 subclass adding nothing; its constructor forwards root, view count and component
 * unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class BaseContainerBinding extends kg_2 {

    public BaseContainerBinding(View root, int requiredViewCount, Object bindingComponent) {
        super(root, requiredViewCount, bindingComponent);
    }
}
