/*
 * Loading dialog whose view shows only the progress bar, with the text view hidden.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import com.syradex.lite.vibe.app.R;

public final class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public final View createView() {
        // Runs from the BaseDialog constructor and uses the dialog's own inflater.
        View view = dialog.getLayoutInflater().inflate(R.layout.pt2, null);
        View progressBar = view.findViewById(R.id.lu3);
        View textView = view.findViewById(R.id.idr);
        view.findViewById(R.id.loy);
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the text view's space in the layout, unlike GONE.
        textView.setVisibility(View.INVISIBLE);
        return view;
    }
}
