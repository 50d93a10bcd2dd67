/*
 * Stand-in for androidx.lifecycle.Uj_2, the shrunk name of the lifecycle library's step that reads
 * a view's view-model store owner (the lambda of ViewTreeViewModelStoreOwner's lookup); no
 * lifecycle artifact has it under this name. Gives the owner set on the view itself, or null.
 */
package androidx.lifecycle;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class Uj_2 implements Function1<View, ViewModelStoreOwner> {
    public static final Uj_2 INSTANCE = new Uj_2();

    private Uj_2() {
    }

    @Override
    public ViewModelStoreOwner invoke(View view) {
        Object owner = view.getTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner);
        return owner instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) owner : null;
    }
}
