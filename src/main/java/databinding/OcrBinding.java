package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout ocr (generated code): the feedback screen's views, found by id.
 */
public final class OcrBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final EditText commentField;
    public final RecyclerView attachmentList;
    public final EditText versionField;
    public final TextView btnProceed;

    private OcrBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.backButton = root.findViewById(R.id.back_button);
        this.commentField = root.findViewById(R.id.comment_field);
        this.attachmentList = root.findViewById(R.id.attachment_list);
        this.versionField = root.findViewById(R.id.version_field);
        this.btnProceed = root.findViewById(R.id.btn_proceed);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OcrBinding inflate(LayoutInflater inflater) {
        return new OcrBinding(inflater.inflate(R.layout.ocr, null, false));
    }
}
