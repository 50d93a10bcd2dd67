package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of the divider layout that MainContentBinding3 and ProductInfoBinding include; its
 * one implementation, DividerBinding, holds the divider view.
 */
public abstract class DividerBase extends kg_2 {
    public DividerBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
