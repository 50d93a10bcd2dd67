/*
 * Builds a bottom dialog with four buttons, each reporting to one DialogActions object. The action
 * button calls onSelected under a 600 ms click lock. noButton calls onConfirmed, yesButton calls
 * onButtonClick, and the cancel button goes to MultiActionClickListener. A cancel of the dialog
 * itself calls onCancel.
 */
package app.ui.dialog3;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import com.syradex.lib.images.LayoutInflaters;

import common.DialogFactory;

import app.ui.click.MultiActionClickListener;

import app.fragment.AppUtils;

import app.ui5.FullBleedDialog;

public final class FeedbackDialogs {
    public static final FullBleedDialog showFeedbackDialog(androidx.fragment.app.FragmentActivity context, DialogActions dialogs,
                                                           boolean showFirstButton) {
        View rootView = LayoutInflaters.from(context)
                .inflate(R.layout.ojn, null);

        FullBleedDialog dialog = DialogFactory.showBottomDialog(context, rootView, true, 24);
        TextView actionButton = (TextView) rootView.findViewById(R.id.izh);
        View noButton = (TextView) rootView.findViewById(R.id.isn);
        View yesButton = (TextView) rootView.findViewById(R.id.ixt);
        View cancelButton = (TextView) rootView.findViewById(R.id.tvCancel);

        //listener
        actionButton.setOnClickListener(new ThrottledClickListener(actionButton, dialogs, dialog));

        noButton.setOnClickListener(new ActionClickListener(0, dialogs, dialog));

        yesButton.setOnClickListener(new CallbackClickListener(dialogs, dialog));

        cancelButton.setOnClickListener(new MultiActionClickListener(1, dialogs, dialog));
        // Registered apart from the buttons, so a cancel of the dialog bypasses them and reaches
        // only onCancel.
        dialog.setOnCancelListener(new CancelCallbackListener(dialogs, dialog));

        // Only the action button's visibility depends on showFirstButton.
        AppUtils.setVisible(actionButton, showFirstButton);
        dialog.show();
        return dialog;
    }

}
