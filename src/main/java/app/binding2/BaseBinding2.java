/*
 * Abstract binding base that only forwards view, index and component to kg_2's constructor.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class BaseBinding2 extends kg_2 {
    public BaseBinding2(View view, int index, Object component) {
        super(view,index,component);
    }
}
