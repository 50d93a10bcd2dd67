/*
 * Abstract binding base holding one plain View; root, 0 and component go to kg_2 first.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class ViewBase extends kg_2 {

    @NonNull
    public final View rootView;

    public ViewBase(Object component, View root, @NonNull View rootView) {
        super(root, 0, component);
        this.rootView = rootView;
    }
}
