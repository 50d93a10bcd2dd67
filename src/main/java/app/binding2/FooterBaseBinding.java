/*
 * Abstract kg_2 subtype storing view2 as rootView and passing 0 as kg_2's localFieldCount.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class FooterBaseBinding extends kg_2 {

    public final View rootView;

    public FooterBaseBinding(Object obj, View view, View view2) {
        super(view, 0, obj);
        this.rootView = view2;
    }
}
