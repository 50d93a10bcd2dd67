/*
 * Dialog that shows a message text with a close button wired to FormClickListener.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.account.FormClickListener;

import com.syradex.lite.vibe.app.R;

public final class MessageDialog extends BaseDialog {
    public TextView textView;
    public String message;

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * Runs inside the BaseDialog constructor before message can be assigned, so the text is set
     * from null here. textView has no initialiser, so the value assigned during super() survives
     * the subclass constructor.
     */
    @Override
    public final View createView() {
        View view = dialog.getLayoutInflater().inflate(R.layout.pn1, null);
        textView = view.findViewById(R.id.fs4);
        textView.setText(message);
        Button closeButton = view.findViewById(R.id.fs_);
        // The listener receives this dialog and the code 2.
        closeButton.setOnClickListener(new FormClickListener(this, 2));
        return view;
    }
}
