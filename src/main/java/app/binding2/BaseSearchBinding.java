/*
 * Holds a search screen's views: a Group, a divider and three included bindings passed to the
 * constructor, plus four views lifted out of those includes. The static inflate helper passes an
 * inflater and R.layout.layout_empty_view to ViewDataBinding.hW and casts the result to this type.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSearchBinding extends androidx.databinding.kg_2 {
  public static final int INITIAL_VALUE;

  public final Group group;

  public final SearchBarBinding includedSearch;

  public final ListBinding includedList;

  public final View divider;

  public final AbstractSubtitleBinding includedEmpty;

  public final EditText searchInput;

  public final ImageView searchIconView;

  public final RecyclerView resultList;

  public final TextView emptyText;

  static {
    // Assigned here instead of inline, so the field is not a compile-time constant and is read at
    // run time.
    INITIAL_VALUE = 0;
  }

  public BaseSearchBinding(Object bindingComponent, View root, Group group, SearchBarBinding includedSearch,
      ListBinding includedList, View divider, AbstractSubtitleBinding includedEmpty) {
    super(root, 3, bindingComponent);
    this.group = group;
    this.includedSearch = includedSearch;
    this.includedList = includedList;
    this.divider = divider;
    this.includedEmpty = includedEmpty;
    // Input, icon, list and empty text are lifted from the includes here, so includedSearch, its
    // imageHolder, includedList and includedEmpty must all be non-null.
    this.searchInput = includedSearch.searchInput;
    this.searchIconView = includedSearch.imageHolder.image;
    this.resultList = includedList.recyclerView;
    this.emptyText = includedEmpty.subtitleView;
  }

    /** Inflates this binding's layout and binds it. */
    public static BaseSearchBinding inflate(android.view.LayoutInflater inflater) {
        // If hW returns a binding of another class, the cast throws ClassCastException.
        return (BaseSearchBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.layout_empty_view, null, false, null);
    }
}
