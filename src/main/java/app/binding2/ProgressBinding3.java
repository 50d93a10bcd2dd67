/*
 * Holds the root, frame and text views of a progress screen plus three included bindings, and
 * copies a progress bar and two text views out of those includes. The 3 passed up matches the
 * three includes.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProgressBinding3 extends androidx.databinding.kg_2     {

    public static final int VARIABLE_COUNT;
    public final ConstraintLayout rootLayout;
    public final TextView primaryText;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView secondaryText;
    public final FrameLayout frameContainer;
    public final ProgressBinding2 headerModel;
    public final LabelBinding12 footerModel;
    public final ProgressBar progressBar;
    public final DescriptionBinding5 statusModel;

    static {
        VARIABLE_COUNT = 0;
    }

    public ProgressBinding3(
        Object bs
        , View view
        , ConstraintLayout root
        , FrameLayout anchorFrame
        , ProgressBinding2 anchorItem
        , TextView anchorLabel
        , TextView anchorLabel2
        , LabelBinding12 anchorItem2
        , DescriptionBinding5 anchorTextview ) {
        super(view, 3, bs);
        this.rootLayout = root;
        this.frameContainer = anchorFrame;
        this.headerModel = anchorItem;
        this.titleView = anchorLabel;
        this.subtitleView = anchorLabel2;
        this.footerModel = anchorItem2;
        this.statusModel = anchorTextview;
        // These reads use the fields assigned just above, so they must stay after those
        // assignments; a null include throws NullPointerException here.
        this.progressBar = this.headerModel.progress;
        this.primaryText = this.footerModel.text;
        this.secondaryText = this.statusModel.text;
    }
}
