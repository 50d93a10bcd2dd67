/*
 * Abstract binding base for a layout whose only view is a NumberImageView, kept as numberView.
 * Subclasses must implement setDisplayItem and setSettings, which take a SuperWinFragment and a
 * SessionViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

import com.syradex.lite.vibe.app.lib_commons.widget.NumberImageView;

public abstract class NumberImageBinding extends kg_2  {

    public final NumberImageView numberView;

    public NumberImageBinding(Object dataBindingComponent, View itemView, NumberImageView numberView) {
        super(itemView, 0, dataBindingComponent);
        
        this.numberView = numberView;
    }

    public abstract void setDisplayItem(SuperWinFragment value);


    public abstract void setSettings(SessionViewModel value);


}
