/*
 * Abstract binding base that only forwards its view, field count and object to the superclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class HeaderBaseBinding extends kg_2 {
    public HeaderBaseBinding(View view, int fieldCount, Object obj) {
        super(view, fieldCount, obj);
    }
}
