/*
 * Abstract kg_2 base that forwards view, i and obj straight to super.
 */
package app.binding2;

import android.view.View;

public abstract class BaseIconBinding extends androidx.databinding.kg_2 {
    public BaseIconBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
