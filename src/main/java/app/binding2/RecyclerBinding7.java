/*
 * Abstract holder that passes the root, 0 and the component to kg_2 and keeps the layout's
 * RecyclerView as a final field.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding7 extends androidx.databinding.kg_2 {
  public final RecyclerView recyclerView;

  public RecyclerBinding7(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_root, 0, _bindingComponent);
    this.recyclerView = recyclerView;
  }
}
