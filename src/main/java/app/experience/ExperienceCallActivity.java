/*
 * Shows a MatchCallFragment in the activity's container, tagged and given an ExperienceCall event
 * scene argument. It also launches a DelayedCallback tied to the activity lifecycle, which calls
 * that same fragment's startCall when it runs.
 */
package app.experience;

import app.strings.ReviewConfig;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.p7;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.experience2.MatchCallFragment;

import app.ui5.BaseActivity;

import app.utils.gK;

public final class ExperienceCallActivity extends BaseActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.oi8;
    }

    @Override
    public final void initData() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.g transaction = new androidx.fragment.app.g(fragmentManager);

        String tag = ReviewConfig.decodeString("QexglJvekqirx");


        // Arguments are attached before the fragment is handed to the manager, because Android
        // rejects setArguments once a fragment is added and its state is saved.
        MatchCallFragment matchCallFragment = new MatchCallFragment();
        Bundle b = new Bundle();
        b.putSerializable(ReviewConfig.decodeString("te}Wgiri"), EventScene.ExperienceCall);
        matchCallFragment.setArguments(b);
        // The container id comes from the FrameLayout R.id.l7y in the layout named by getLayoutId.
        transaction.eI(((FrameLayout)this.findViewById(R.id.l7y)).getId(), matchCallFragment, tag, 1);

        // Start the call on the fragment after a short delay.
        gK.fg(p7.u(this.getLifecycle()), null, null, new DelayedCallback(matchCallFragment, null), 3);
        transaction.i5(true, true);
    }
}
