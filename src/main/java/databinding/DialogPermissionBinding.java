package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout dialog_permission (generated code): the permission explanation and its two buttons.
 */
public final class DialogPermissionBinding {
    private final LinearLayout rootView;
    public final TextView tvPageContent;
    public final TextView btnCancel;
    public final TextView btnAllow;

    private DialogPermissionBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.tvPageContent = root.findViewById(R.id.tv_page_content);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
        this.btnAllow = root.findViewById(R.id.btn_allow);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPermissionBinding inflate(LayoutInflater inflater) {
        return new DialogPermissionBinding(inflater.inflate(R.layout.dialog_permission, null, false));
    }
}
