/*
 * Builds and shows a two-button dialog that cannot be cancelled, with a fixed title and a
 * caller-supplied message. One button only closes it, and the other is handled by
 * CancelClickListener together with the activity.
 */
package app.dialog3;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.luck.picture.lib.dialog.PictureCustomDialog;

public final class ConfirmDialogHelper {
    public static void showConfirmDialog(Activity activity, String str) {
        // Nothing is shown when the activity is null, finishing or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            PictureCustomDialog previewDialog = new PictureCustomDialog(activity, R.layout.ptv);
            // Back press and outside taps are both turned off, so the two buttons are the only way
            // to leave the dialog.
            previewDialog.setCancelable(false);
            previewDialog.setCanceledOnTouchOutside(false);
            View dismissView = (Button) previewDialog.findViewById(R.id.fmf);
            Button button = (Button) previewDialog.findViewById(R.id.fmm);
            button.setText(activity.getString(R.string.s0u));
            TextView titleView = (TextView) previewDialog.findViewById(R.id.i1o);
            TextView messageView = (TextView) previewDialog.findViewById(R.id.o2i);
            titleView.setText(activity.getString(R.string.swc));
            messageView.setText(str);
            // Type 0 of MultiActionClickListener closes this dialog, but only while the activity
            // is still alive.
            dismissView.setOnClickListener(new MultiActionClickListener(0, previewDialog, activity));
            button.setOnClickListener(new CancelClickListener(activity, previewDialog));
            previewDialog.show();
        }
    }
}
