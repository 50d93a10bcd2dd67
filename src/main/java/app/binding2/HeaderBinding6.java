/*
 * Abstract binding with no local fields that holds one TextView and requires subclasses to accept
 * a GiftPanelDialog through bindState.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.blockdialog.GiftPanelDialog;

public abstract class HeaderBinding6 extends kg_2 {

    public final TextView textView;

    public HeaderBinding6(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }

    public abstract void bindState(GiftPanelDialog state);
}
