/*
 * Concrete ViewItemBinding that takes the first entry from kg_2.kg as its view field, clears that
 * view's tag and stores itself on the root view under R.id.fxh before calling jY. A long bitmask
 * guarded by the instance lock tracks pending work: jY sets it to 4 and calls pw, fR reports
 * whether it is nonzero, and fg clears it. m3 routes id 4 to setItem and id 35 to setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public final class ViewItemBindingImpl extends ViewItemBinding {
    public long mDirtyFlags;

    @NonNull
    public final View view;

    public ViewItemBindingImpl(View root, eI bindingComponent) {
        super(root, 0, bindingComponent);
        // -1 marks every bit, and jY at the end of the constructor overwrites it with 4.
        this.mDirtyFlags = -1L;
        Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
        this.view = (View) bindings[0];
        this.view.setTag((Object) null);
        // A keyed tag lets any code holding the root view fetch this binding later with
        // getTag(R.id.fxh).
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
        // Id 4 carries the item and id 35 the view model, while any other id returns false; a
        // value of the wrong class throws ClassCastException.
        if (4 == variableId) {
            setItem((SuperWinFragment) variable);
        } else if (35 != variableId) {
            return false;
        } else {
            setViewModel((SessionViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setItem(@Nullable SuperWinFragment item) {
    }

    @Override
    public final void setViewModel(@Nullable SessionViewModel viewModel) {
    }
}
