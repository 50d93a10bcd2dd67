/*
 * Abstract binding that holds one TextView and declares a setter for a RoomTabFragment item, which
 * TitleTextBindingImpl implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.room.ui.RoomTabFragment;

public abstract class TitleTextBinding2 extends kg_2 {
    @NonNull
    public final TextView textView;

    public TitleTextBinding2(Object _bindingComponent, View root, TextView textView) {
        // Passes 0 as the count argument to kg_2.
        super(root, 0, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setItem(@Nullable RoomTabFragment item);
}
