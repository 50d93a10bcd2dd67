/*
 * Abstract binding base for a StatusDialog item and a RoomActionController view model. Unlike
 * ContentTextBinding, it keeps no view field and lets each subclass choose the count passed to
 * kg_2.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.bag3.RoomActionController;
import app.clicks.StatusDialog;

public abstract class ContentItemBinding2 extends kg_2 {
    public ContentItemBinding2(View view, int localFieldCount, Object _bindingComponent) {
        super(view, localFieldCount, _bindingComponent);
    }

    public abstract void setItem(@Nullable StatusDialog item);

    public abstract void setViewModel(@Nullable RoomActionController viewModel);
}
