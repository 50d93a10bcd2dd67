/*
 * Abstract binding for one textView TextView, fed a MatchWallFragment through setItem.
 * TextBindingImpl5 is the concrete form.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.live.ui2.MatchWallFragment;

public abstract class AbstractTextBinding2 extends kg_2 {

    public final TextView textView;

    public AbstractTextBinding2(Object _bindingComponent, View _root,
                                TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setItem(MatchWallFragment item);
}
