/*
 * Dialog that shows the loading view of its layout and hides the error view.
 */
package dialog2;

import android.content.Context;
import android.view.View;

import com.syradex.lite.vibe.app.R;

public final class LoadingDialog extends BaseDialog {

    @Override
    public View createView() {
        View view = dialog.getLayoutInflater().inflate(R.layout.pos, null);
        View loadingView = view.findViewById(R.id.lu3);
        View errorView = view.findViewById(R.id.idr);
        loadingView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the error view's space in the layout.
        errorView.setVisibility(View.INVISIBLE);
        return view;
    }

    public LoadingDialog(Context context) {
        super(context);
    }
}
