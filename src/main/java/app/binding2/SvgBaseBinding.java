/*
 * Abstract base that only forwards its view, int and component to the superclass.
 */
package app.binding2;

import android.view.View;

public abstract class SvgBaseBinding extends androidx.databinding.kg_2 {
    public SvgBaseBinding(View view, int n, Object obj) {
        super(view, n, obj);
    }
}
