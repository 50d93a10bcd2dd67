/*
 * Stand-in for androidx.lifecycle.Ta, the shrunk name of ViewTreeLifecycleOwner; no lifecycle
 * artifact has it under this name. Hands on to ViewTreeLifecycleOwner.
 */
package androidx.lifecycle;

import android.view.View;

public final class Ta {
    private Ta() {
    }

    /** The lifecycle owner set on the view or its nearest parent, or null. */
    public static LifecycleOwner u(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    /** Sets the lifecycle owner of the view's tree. */
    public static void aK(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
