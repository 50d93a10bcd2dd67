/*
 * Abstract base for a panel with three nested bindings (AbstractRecyclerBinding,
 * EdgeRecyclerBinding and TextBinding6) alongside a NestedScrollView, a RecyclerView and a
 * TextView. A subclass maps the views and passes each one in. kg_2 receives the root view, 3 and
 * the binding component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GamePanelBinding extends kg_2 {
    public final AbstractRecyclerBinding recyclerBinding;
    public final EdgeRecyclerBinding edgeRecyclerBinding;
    public final TextBinding6 textBinding;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public GamePanelBinding(Object bindingComp, View view, RecyclerView recyclerView, AbstractRecyclerBinding recyclerBinding, EdgeRecyclerBinding edgeRecyclerBinding, NestedScrollView scrollView, TextView textView, TextBinding6 textBinding, TextView textView2) {
        super(view, 3, bindingComp);
        this.recyclerView = recyclerView;
        this.recyclerBinding = recyclerBinding;
        this.edgeRecyclerBinding = edgeRecyclerBinding;
        this.scrollView = scrollView;
        this.textView = textView;
        this.textBinding = textBinding;
    }
}
