/*
 * Concrete ListBinding3 that keeps the first entry returned by kg_2.kg as its view field, clears
 * that view's tag and registers itself on the root under R.id.fxh. Pending work lives in a long
 * bitmask under the instance lock: jY sets it to 4 and calls pw, fR checks it against 0, and fg
 * resets it. m3 sends id 4 to setItem and id 35 to setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import app.bag3.ChatViewModel;
import app.live.ui3.ProgressDialogFragment;

public final class ListViewBindingImpl extends ListBinding3 {
    public long mDirtyFlags;

    @NonNull
    public final View view;

    public ListViewBindingImpl(View root, eI bindingComponent) {
        super(root, 0, bindingComponent);
        // Starts with all bits set, and the jY call at the end of the constructor replaces -1 with
        // 4.
        this.mDirtyFlags = -1L;
        Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
        // Index 0 of the returned array is cast to View, so an entry of any other type would throw
        // ClassCastException.
        this.view = (View) bindings[0];
        this.view.setTag((Object) null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setItem((ProgressDialogFragment) variable);
        } else if (35 != variableId) {
            return false;
        } else {
            setViewModel((ChatViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setItem(@Nullable ProgressDialogFragment item) {
    }

    @Override
    public final void setViewModel(@Nullable ChatViewModel viewModel) {
    }
}
