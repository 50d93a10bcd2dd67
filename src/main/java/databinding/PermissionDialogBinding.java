/*
 * Inflates the permission dialog layout and keeps its LinearLayout root and three views, each
 * looked up once by id, so callers reach them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout permission_dialog (generated code): the permission guide dialog's buttons.
 */
public final class PermissionDialogBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView primaryButton;
    public final TextView secondaryButton;

    private PermissionDialogBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) root;
        this.closeButton = root.findViewById(R.id.close_button);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false applies the parent's layout params but returns the
        // layout's own root; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PermissionDialogBinding(root);
    }
}
