package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): the
 * ViewStub inflate listener of {@link hv}. When the stub inflates, the new view is bound to its
 * layout's binding, which the holding binding then contains.
 */
public final class hv$g implements ViewStub.OnInflateListener {
    private final hv proxy;

    public hv$g(hv proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        kg_2 container = proxy.al;
        Object component = container != null ? container.mBindingComponent : null;
        ViewDataBinding binding = gK.bind((eI) component, inflated, stub.getLayoutResource());
        proxy.u = binding instanceof kg_2 ? (kg_2) binding : null;
        if (binding != null) {
            binding.sK = container;
        }
        if (container != null) {
            container.pw();
        }
    }
}
