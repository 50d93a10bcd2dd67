/*
 * Abstract base for a binding that exposes one action hook, onAction, which subclasses supply,
 * plus a static inflate helper; the kg_2 superclass receives the view, local field count and
 * binding component.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ActionBindingBase extends kg_2 {
    public static final int NO_VALUE = 0;


    public ActionBindingBase(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }

    public abstract void onAction();

    /** Inflates this binding's layout into parent and binds it. */
    public static ActionBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        // The layout is fixed here, so every call inflates the same resource, and the cast throws
        // ClassCastException if the returned binding is not an ActionBindingBase.
        return (ActionBindingBase) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.waiting_dialog, parent, attachToParent, null);
    }
}
