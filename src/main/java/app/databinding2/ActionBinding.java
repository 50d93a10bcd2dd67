package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.TightTextView;

/**
 * The binding of a layout included by MediaCardDetailBinding and MediaCardBinding. The including
 * binding holds it in a slot, makes it contained, and hands rebinds, pending checks and the
 * lifecycle owner on to it; it reads boundView from it.
 */
public abstract class ActionBinding extends kg_2 {
    public final TightTextView boundView;

    public ActionBinding(Object bindingComponent, View root, int localFieldCount, TightTextView boundView) {
        super(root, localFieldCount, bindingComponent);
        this.boundView = boundView;
    }
}
