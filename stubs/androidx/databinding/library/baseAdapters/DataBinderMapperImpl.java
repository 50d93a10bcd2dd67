package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.cD;
import androidx.databinding.eI;

/**
 * Stand-in for databinding-adapters' mapper (databinding-runtime is not on the class path): that
 * library has no layouts of its own, so it binds none.
 */
public class DataBinderMapperImpl extends cD {

    @Override
    public ViewDataBinding aK(eI component, View view, int layoutId) {
        return null;
    }
}
