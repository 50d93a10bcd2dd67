/*
 * Holds the shared widgets and three included bindings of a player screen, and lifts one child
 * view out of each of two includes. The 3 passed up matches the three includes, which
 * FullScreenBinding's hv numbers as localFieldId 0 to 2.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PlayerBaseBinding extends androidx.databinding.kg_2      {

    public static final int VARIABLE_COUNT;
    public final ConstraintLayout rootLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView progressLabel;
    public final TextView tertiaryText;
    public final FrameLayout contentFrame;
    public final RowContainerBinding controlsModel;
    public final HeaderTextBinding4 progressModel;
    public final ControlsModel listHolder;
    public final LinearLayout controlsRow;

    static {
        VARIABLE_COUNT = 0;
    }

    public PlayerBaseBinding(
        Object bs
        , View view
        , ConstraintLayout root
        , ControlsModel anchorButton
        , FrameLayout anchorFrame
        , RowContainerBinding anchorView
        , HeaderTextBinding4 anchorText
        , TextView anchorLabel
        , TextView anchorLabel2
        , TextView anchorLabel3) {
        super(view, 3, bs);
        this.rootLayout = root;
        // The pairing is crossed by name: the ControlsModel parameter lands in listHolder, and the
        // RowContainerBinding lands in controlsModel.
        this.listHolder = anchorButton;
        this.contentFrame = anchorFrame;
        this.controlsModel = anchorView;

        this.progressModel = anchorText;
        this.primaryText = anchorLabel;
        this.secondaryText = anchorLabel2;
        this.tertiaryText = anchorLabel3;

        // These read from the include parameters, so anchorView and anchorText must not be null.
        this.controlsRow = anchorView.container;

        this.progressLabel = anchorText.text;
    }
}
