package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ActionBindingBase extends kg_2 {
    public static final int NO_VALUE = 0;


    public ActionBindingBase(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }

    /**
     * Every concrete subclass must implement onAction; this base keeps no state of its own.
     */
    public abstract void onAction();
}
