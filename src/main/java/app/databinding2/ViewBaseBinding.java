/*
 * Abstract base for a binding around one content View. It stores the view once and requires
 * subclasses to accept a RoomDialogFragment viewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog6.RoomDialogFragment;

public abstract class ViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    public ViewBaseBinding(Object component, View view, View contentView) {
        super(view, 0, component);
        this.contentView = contentView;
    }

    /**
     * SettingsPanelBinding calls this with its textModel, which may be null, whenever bit 8 or 16
     * is pending.
     */
    public abstract void setViewModel(@Nullable RoomDialogFragment viewModel);
}
