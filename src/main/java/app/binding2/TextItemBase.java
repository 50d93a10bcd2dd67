/*
 * Abstract binding base holding one TextView and declaring setItem for a nullable PayResultDialog;
 * the constructor passes root, 0 and component to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import app.signin3.PayResultDialog;

public abstract class TextItemBase extends kg_2 {

    @NonNull
    public final TextView textView;

    public abstract void setItem(@Nullable PayResultDialog item);

    public TextItemBase(Object component, View root, @NonNull TextView textView) {
        super(root, 0, component);
        this.textView = textView;
    }
}
