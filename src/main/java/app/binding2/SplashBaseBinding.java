package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * Base of the rating icon binding: the rating info it shows and the presenter that picks the icon,
 * held untyped (the binding casts them when it rebinds).
 */
public abstract class SplashBaseBinding extends kg_2 {

    public Object info;
    public Object presenter;

    public SplashBaseBinding(View _root, int localFieldCount, Object _bindingComponent) {
        super(_root, localFieldCount, _bindingComponent);
    }
}
