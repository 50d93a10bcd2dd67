/*
 * Dialog that shows the message text and wires one button to a ClickDispatcher with this dialog
 * and code 5.
 */
package dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.popup.ClickDispatcher;

import com.syradex.lite.vibe.app.R;

public final class MessageDialog extends BaseDialog {
    public String message;

    public TextView messageView;

    @Override
    public View createView() {
        // poo
        View view = dialog.getLayoutInflater().inflate(R.layout.poo, null);

        messageView = view.findViewById(R.id.fs4);
        // message is read here, inside the BaseDialog constructor; changing the field later does
        // not change the shown text unless messageView is updated directly.
        messageView.setText(message);

        Button resetButton = view.findViewById(R.id.fs_);
        resetButton.setOnClickListener(new ClickDispatcher(this, 5));

        return view;
    }

    public MessageDialog(Context context) {
        super(context);
    }
}
