/*
 * Abstract binding for a summary panel that keeps its views and three included bindings in final
 * fields, and copies one TextView out of each included binding at construction. A static inflate
 * method builds it from a LayoutInflater.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class PanelSummaryBinding extends kg_2 {

    public static final int ROOT_INDEX = 0;

    public final TextViewBinding subHeader;
    public final TextView subHeaderTitle;
    public final View divider;
    public final LabelBinding titleBar;
    public final TextView titleBarTitle;
    public final TextView titleText;
    public final SimpleBinding footer;
    public final TextView footerTitle;
    public final LinearLayout container;
    public final TextView subtitleText;

    public PanelSummaryBinding(Object _bindingComponent, View _root
        , TextView titleText
        , TextViewBinding subHeader
        , LabelBinding titleBar
        , SimpleBinding footer
        , LinearLayout container
        , View divider
        , TextView subtitleText
    ) {
        // Three local fields, one for each included binding: subHeader, titleBar and footer.
        super(_root, 3, _bindingComponent);
        this.titleText = titleText;
        this.subHeader = subHeader;
        this.titleBar = titleBar;
        this.footer = footer;
        this.container = container;
        this.divider = divider;
        this.subtitleText = subtitleText;
        // These three reads need subHeader, titleBar and footer to be non-null, otherwise the
        // constructor throws NullPointerException.
        this.subHeaderTitle = this.subHeader.textView;
        this.titleBarTitle = this.titleBar.labelText;
        this.footerTitle = this.footer.textView;
    }

    /** Inflates this binding's layout (activity_about), unattached, and binds it. */
    public static PanelSummaryBinding inflate(android.view.LayoutInflater inflater) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // PanelSummaryBinding.
        return (PanelSummaryBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.activity_about, null, false, null);
    }
}
