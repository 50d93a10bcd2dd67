/*
 * Passes its three constructor arguments straight through to kg_2 and adds nothing else.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class BaseBinding3 extends kg_2 {
    public BaseBinding3(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
