// BaseRecyclerViewAdapterHelper's quick adapter (served: io.github.cymchad:BaseRecyclerViewAdapterHelper
// 3.0.14), under the package-qualified name (AdapterBase.BaseBinderAdapter) that some list adapters
// extend; the same adapter as app.adapterbase.BaseBinderAdapter.
package AdapterBase;

import java.util.List;

public abstract class BaseBinderAdapter extends app.adapterbase.BaseBinderAdapter {
    public BaseBinderAdapter(int layoutResId, List<?> data) {
        super(layoutResId, data);
    }

    public BaseBinderAdapter(int layoutResId) {
        super(layoutResId);
    }
}
