/*
 * Holds a layout's root LinearLayout, title, icon and three nested bindings. It pulls the EditText
 * out of list and the RecyclerView out of buttonRow into its own fields. bind attaches to a view
 * already inflated from R.layout.oig; SearchBinding is the concrete subclass shown.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InputBinding extends kg_2 {
    public final InputRowBinding inputRow;
    public final TextView title;
    public final EditText input;
    public final LinearLayout layout;
    public final ImageView icon;
    public final ListBinding list;
    public final RecyclerView recycler;
    public final ButtonRowBinding buttonRow;
    public static final int STATE_NONE = 0;

    public InputBinding(Object obj, View view, LinearLayout linearLayout, InputRowBinding inputRowBinding, TextView textView, ImageView imageView, ListBinding listBinding, ButtonRowBinding buttonRowBinding) {
        super(view, 3, obj);
        this.layout = linearLayout;
        this.inputRow = inputRowBinding;
        this.title = textView;
        this.icon = imageView;
        this.list = listBinding;
        this.buttonRow = buttonRowBinding;
        // listBinding and buttonRowBinding are dereferenced here, so neither may be null;
        // inputRowBinding is only stored.
        this.input = listBinding.input;
        this.recycler = buttonRowBinding.recycler;
    }

    /** Binds an inflated root of this binding's layout. */
    public static InputBinding bind(View view) {
        return (InputBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.oig, null);
    }
}
