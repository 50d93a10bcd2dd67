/*
 * Abstract binding holding one EdgeTriggerRecyclerView, with no local fields and no variable
 * setter declared here.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView;

public abstract class AbstractRecyclerBinding extends kg_2 {

    public final EdgeTriggerRecyclerView recyclerView;

    public AbstractRecyclerBinding(Object _bindingComponent, View _root,
                                   EdgeTriggerRecyclerView recyclerView) {
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
    }
}
