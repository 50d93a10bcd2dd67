package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout free_card_dialog (generated code): the free video card dialog's texts and claim button.
 */
public final class FreeCardDialogBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView claimButton;

    private FreeCardDialogBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.titleText = root.findViewById(R.id.title_text);
        this.amountText = root.findViewById(R.id.amount_text);
        this.claimButton = root.findViewById(R.id.claim_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FreeCardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.free_card_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FreeCardDialogBinding(root);
    }
}
