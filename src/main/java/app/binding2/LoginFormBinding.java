/*
 * Abstract base for a login form binding that stores the root layout, a logo image, hint and error
 * texts and six included bindings. Besides keeping each included binding, the constructor copies
 * selected inner views out of them into flat fields, so callers can reach an input, label or
 * country text without walking the nested bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final SearchBinding2 buttonBinding;
    public final TextView countryText;
    public final EditText codeField;
    public final CodeBinding codeBinding;
    public final TextView errorText;
    public final EditText emailField;
    public final View flagView;
    public final FlagBinding flagBinding;
    public final TextView labelText;
    public final ImageView logoView;
    public final TextView passwordText;
    public final SubtitleBinding passwordBinding;
    public final PhoneBinding phoneBinding;
    public final ConstraintLayout rootLayout;
    public final TextView hintText;
    public final InputBinding inputBinding;
    public final View inputView;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoginFormBinding(Object component, View view, InputBinding inputBinding, SearchBinding2 profileBinding, SubtitleBinding subtitleBinding, ImageView imageView, FlagBinding flagBinding, TextView hintText, PhoneBinding phoneBinding, CodeBinding codeBinding, TextView errorText, ConstraintLayout constraintLayout) {
        // Registers six observable local field slots with the base binding; a subclass reports
        // changes against these indexes.
        super(view, 6, component);
        this.inputBinding = inputBinding;
        this.buttonBinding = profileBinding;
        this.passwordBinding = subtitleBinding;
        this.logoView = imageView;
        this.flagBinding = flagBinding;
        this.hintText = hintText;
        this.phoneBinding = phoneBinding;
        this.codeBinding = codeBinding;
        this.errorText = errorText;
        this.rootLayout = constraintLayout;
        // From here on every line dereferences an included binding, so all six binding arguments
        // must be non-null.
        this.inputView = inputBinding.getRoot();
        ConstraintLayout searchLayout = profileBinding.searchLayout;
        // emailField and passwordText both come from the profile binding's search views, not from
        // separate arguments.
        this.emailField = profileBinding.searchInput;
        this.passwordText = profileBinding.searchHint;
        this.labelText = subtitleBinding.subtitleText;
        this.flagView = flagBinding.getRoot();
        this.countryText = phoneBinding.countryText;
        this.codeField = codeBinding.codeField;
    }
}
