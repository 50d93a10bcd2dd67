/*
 * Binds a layout with a single RoundCornerProgressBar. Its two typed setters take a viewModel and
 * a detail but store nothing and set no bits, so only invalidateAll marks it dirty.
 * executeBindings just clears that mark.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import com.syradex.lite.vibe.app.lib_commons.widget.RoundCornerProgressBar;

import app.bag3.ChatViewModel;
import app.live.ui3.ProgressDialogFragment;

public final class ProgressBarBinding extends ProgressBaseBinding {

    public long dirtyFlags;

    public ProgressBarBinding(Object component, View view, RoundCornerProgressBar progress) {
        super(component, view, progress);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int dispatchFieldId, Object obj) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since hasPendingBindings only tests for nonzero and
            // executeBindings never reads the bits.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 4 and 35 go to the typed setters after a cast, which throws ClassCastException for a
        // value of another type. Any other id returns false, so a caller can tell which variables
        // this layout declares.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((ProgressDialogFragment) value);
        } else if (35 == variableId) {
            setDetail((ChatViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ProgressDialogFragment viewModel) {
    }

    @Override
    public final void setDetail(@Nullable ChatViewModel detail) {
    }
}
