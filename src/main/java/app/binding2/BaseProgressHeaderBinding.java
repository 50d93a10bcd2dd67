/*
 * Abstract holder for a progress header's views. It keeps the close button and a nested panel
 * binding, then copies the panel's group, icon, progress bar and four text views into its own
 * final fields for direct access.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.internal.widget.CustomCircleProgressBar;

public abstract class BaseProgressHeaderBinding extends kg_2 {

    public static final int NO_FLAGS;

    public final ImageView mCloseButton;
    public final Group mGroup;
    public final ImageView mIconImage;
    public final CustomCircleProgressBar mProgress;
    public final TextView mPercentText;
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    public final TextView mActionText;
    public final ProgressPanelBindingBase mPanel;

    static {
        NO_FLAGS = 0;
    }

    public BaseProgressHeaderBinding(Object bindingComponent, View root, ProgressPanelBindingBase childBinding, ImageView closeButton) {
        // Passes 1 to the kg_2 constructor. childBinding is dereferenced for every field after
        // this call, so it must not be null.
        super(root, 1, bindingComponent);
        this.mPanel = childBinding;
        this.mCloseButton = closeButton;
        ConstraintLayout panelRoot = childBinding.rootLayout;
        mGroup = childBinding.groupBinding.groupView;
        mIconImage = childBinding.iconView;
        mProgress = childBinding.progressBar;
        // Each text field takes the panel member assigned here, whatever its name suggests:
        // mPercentText comes from titleBinding, mSubtitleText from titleView and mActionText from
        // subtitleView.
        mPercentText = childBinding.titleBinding.textView;
        mTitleText = childBinding.subtitleBinding.textView;
        mSubtitleText = childBinding.titleView;
        mActionText = childBinding.subtitleView;
    }

}
