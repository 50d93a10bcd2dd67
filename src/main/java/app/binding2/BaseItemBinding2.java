/*
 * Adds no members; its constructor passes the view, int and object to kg_2 unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class BaseItemBinding2 extends kg_2 {
    public BaseItemBinding2(View view, int targetViewId, Object object) {
        super(view, targetViewId, object);
    }
}
