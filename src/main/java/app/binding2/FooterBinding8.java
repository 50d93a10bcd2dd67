/*
 * Abstract kg_2 base for a layout that nests two other bindings, a HeaderBinding8 and an
 * IconTextBinding, beside two TextViews and an IconTopTextView. Its constructor passes 2 rather
 * than 0 to super, unlike the single-view bases here, then stores all five parts.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.IconTopTextView;

public abstract class FooterBinding8 extends kg_2 {
    public final TextView titleText;
    public final HeaderBinding8 headerBinding;
    public final IconTopTextView iconText;
    public final IconTextBinding iconBinding;
    public final TextView subtitleText;

    public FooterBinding8(Object bindingComponent, View root, TextView titleText, HeaderBinding8 headerBinding, IconTopTextView iconText, IconTextBinding iconBinding, TextView subtitleText) {
       super(root, 2, bindingComponent);
       this.titleText = titleText;
       this.headerBinding = headerBinding;
       this.iconText = iconText;
       this.iconBinding = iconBinding;
       this.subtitleText = subtitleText;
    }
}
