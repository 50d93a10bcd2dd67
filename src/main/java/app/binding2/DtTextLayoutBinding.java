/*
 * Abstract binding that holds one DtTextView in a public final field and passes 0 as the index to
 * kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class DtTextLayoutBinding extends kg_2 {

    public final DtTextView textView;

    public DtTextLayoutBinding(Object component, View view, DtTextView dtTextView) {
        super(view, 0, component);
        this.textView = dtTextView;
    }
}
