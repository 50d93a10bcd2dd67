/*
 * Abstract base holding two nested bindings, an EditTextItemBase and a TextBinding, and passing 2
 * as kg_2's count, one for each.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class PairBindingBase extends kg_2 {

    public final EditTextItemBase editBinding;
    public final TextBinding footerBinding;

    public PairBindingBase(Object obj, View root, EditTextItemBase editBinding, TextBinding footerBinding) {
        super(root, 2, obj);
        this.editBinding = editBinding;
        this.footerBinding = footerBinding;
    }
}
