/*
 * Abstract binding base for an item layout whose only view is a plain View named root. Subclasses
 * supply setDisplayItem and setSettings, which ProfileItemBinding reaches through m3.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public abstract class ItemViewBinding extends kg_2  {

    public final View root;

    public ItemViewBinding(Object dataBindingComponent, View itemView, View root) {
        super(itemView, 0, dataBindingComponent);
        
        this.root = root;
    }

    public abstract void setDisplayItem(SuperWinFragment value);


    public abstract void setSettings(SessionViewModel value);


}
