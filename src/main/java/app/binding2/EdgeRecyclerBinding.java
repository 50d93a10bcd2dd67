/*
 * Abstract binding base that keeps one EdgeTriggerRecyclerView supplied by a subclass; the kg_2
 * constructor receives the root view, 0 and the binding component.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView;

public abstract class EdgeRecyclerBinding extends kg_2 {
    public final EdgeTriggerRecyclerView recyclerView;

    public EdgeRecyclerBinding(Object bindingComp, View view, EdgeTriggerRecyclerView recyclerView) {
        super(view, 0, bindingComp);
        this.recyclerView = recyclerView;
    }
}
