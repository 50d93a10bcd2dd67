/*
 * Stand-in for androidx.lifecycle.Vc, the shrunk name of the lifecycle library's step that walks a
 * view tree upwards (the lambda of ViewTreeViewModelStoreOwner's lookup); no lifecycle artifact
 * has it under this name. Gives the view's parent, or null where the parent is not a view.
 */
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class Vc implements Function1<View, View> {
    public static final Vc INSTANCE = new Vc();

    private Vc() {
    }

    @Override
    public View invoke(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
