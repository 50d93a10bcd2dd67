/*
 * Abstract binding base for a form screen. It stores three ConstraintLayout sections, a footer
 * row, a ComposeView host, spacer and divider views, a label and three included bindings, then
 * lifts two views out of the includes into final fields. The constructor dereferences
 * includeInput, includeSwitch and includeButton, so passing null for any of them throws
 * NullPointerException.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseFormBinding extends androidx.databinding.kg_2 {
    public static final int DEFAULT_VALUE;
    public final ImageView imageIcon;
    public final ConstraintLayout layoutForm;
    public final LinearLayout layoutFooter;
    public final ConstraintLayout layoutContent;
    public final ComposeView composeHost;
    public final ConstraintLayout layoutHeader;
    public final IncludeActionBinding includeInput;
    public final IncludeInputBinding includeSwitch;
    public final View viewSpacer;
    public final TextView textLabel;
    public final IncludeButtonBinding includeButton;
    public final TextView textHint;
    public final View viewDivider;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseFormBinding(Object bindingComponent, View root, ConstraintLayout layoutForm, LinearLayout layoutFooter, ConstraintLayout layoutContent, ComposeView composeHost, ConstraintLayout layoutHeader, IncludeActionBinding includeInput, IncludeInputBinding includeSwitch, View viewSpacer, TextView textLabel, IncludeButtonBinding includeButton, View viewDivider) {
        super(root, 3, bindingComponent);
        this.layoutForm = layoutForm;
        this.layoutFooter = layoutFooter;
        this.layoutContent = layoutContent;
        this.composeHost = composeHost;
        this.layoutHeader = layoutHeader;
        this.includeInput = includeInput;
        this.includeSwitch = includeSwitch;
        this.viewSpacer = viewSpacer;
        this.textLabel = textLabel;
        this.includeButton = includeButton;
        this.viewDivider = viewDivider;
        // imageIcon is taken from the IncludeActionBinding stored as includeInput, and textHint
        // from includeButton. Both are therefore the same view objects those include instances
        // hold.
        this.imageIcon = this.includeInput.imageView;
        ImageView imageView2 = this.includeSwitch.icon;
        this.textHint = this.includeButton.text;
    }
}
