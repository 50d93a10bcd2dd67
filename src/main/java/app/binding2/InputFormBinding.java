/*
 * Abstract binding base for the input_form layout. It stores a content view, an edit field, a
 * title view and two include bindings. It also copies each include's textView into headerLabel and
 * footerLabel, so callers can reach those labels without going through the includes. inflate
 * creates an instance through hW and casts the result.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class InputFormBinding extends androidx.databinding.kg_2 {

    public static final int NONE;

    public final View contentView;
    public final EditText inputField;
    public final CaptionTextBinding headerBinding;
    public final TextView headerLabel;
    public final HeaderTextBinding footerBinding;
    public final TextView footerLabel;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    /**
     * Constructor for subclasses
     */
    public InputFormBinding(Object bindingComponent, View rootView, View contentView, EditText inputField, CaptionTextBinding headerBinding, HeaderTextBinding footerBinding, TextView titleView) {
        // The literal 2 matches the two include bindings this constructor takes.
        super(rootView, 2, bindingComponent);
        this.contentView = contentView;
        this.inputField = inputField;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.titleView = titleView;
        // The labels are read after the includes are stored. A null headerBinding or footerBinding
        // throws a NullPointerException here.
        this.headerLabel = headerBinding.textView;
        this.footerLabel = footerBinding.textView;
    }

    /** Inflates this binding's layout and binds it. */
    public static InputFormBinding inflate(android.view.LayoutInflater inflater) {
        // Casts the hW result, which throws a ClassCastException if the inflated binding is of
        // another type.
        return (InputFormBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.input_form, null, false, null);
    }
}
