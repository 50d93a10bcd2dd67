/*
 * Abstract base that holds a single TextView, declares a RedPacket state setter for subclasses and
 * passes 0 local fields to its superclass; TextOnlyBinding2 implements it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.live.model2.RedPacket;

public abstract class TextBaseBinding3 extends androidx.databinding.kg_2 {

    public final TextView textView;

    public TextBaseBinding3(Object _bindingComponent, View _root, TextView textView) {
        super(_root, 0, _bindingComponent);
        this.textView = textView;
    }
    public abstract void setState(RedPacket state);

}
