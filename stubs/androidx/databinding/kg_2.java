package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): the
 * binding base under the obfuscated name that most of this app's generated bindings extend. The
 * work (mapping views into slots, observing fields, rebinding on the main thread) is that of
 * {@link ViewDataBinding}, which also holds the obfuscated members these bindings call.
 */
public abstract class kg_2 extends ViewDataBinding {

    public kg_2(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    /** Included layouts, under the obfuscated name. */
    public static class cD extends IncludedLayouts {
        public cD(int bindingCount) {
            super(bindingCount);
        }
    }
}
