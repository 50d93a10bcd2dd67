/*
 * Abstract binding base that passes its root view, local field count and component straight to the
 * kg_2 constructor, with nothing added.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ViewBaseBinding extends kg_2 {

    public ViewBaseBinding(View _root, int _localFieldCount, Object _bindingComponent
    ) {
        super(_root, _localFieldCount, _bindingComponent);
    }

}
