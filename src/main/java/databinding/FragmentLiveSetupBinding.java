package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout fragment_live_setup (generated code): the live setup screen; its root is contentRoot.
 */
public final class FragmentLiveSetupBinding {
    public final ConstraintLayout contentRoot;
    public final FrameLayout topBar;
    public final TextView modeButton;
    public final TextView modeTip;
    public final ComposeView composeView;
    public final FrameLayout settingPanel;
    public final TextView startLiveButton;
    public final FrameLayout loadingLayout;

    private FragmentLiveSetupBinding(View root) {
        this.contentRoot = (ConstraintLayout) root;
        this.topBar = root.findViewById(R.id.top_bar);
        this.modeButton = root.findViewById(R.id.mode_button);
        this.modeTip = root.findViewById(R.id.mode_tip);
        this.composeView = root.findViewById(R.id.compose_view);
        this.settingPanel = root.findViewById(R.id.setting_panel);
        this.startLiveButton = root.findViewById(R.id.start_live_button);
        this.loadingLayout = root.findViewById(R.id.loading_layout);
    }

    public static FragmentLiveSetupBinding inflate(LayoutInflater inflater) {
        return new FragmentLiveSetupBinding(inflater.inflate(R.layout.fragment_live_setup, null, false));
    }
}
