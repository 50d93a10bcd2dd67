/*
 * Lets a HomeFragment's view handle the back key: when the key is released, it calls into the
 * hosting activity's support fragment manager and consumes the event.
 */
package app.home3;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class BackKeyListener implements View.OnKeyListener {
    public final HomeFragment fragment;

    public BackKeyListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int stable = HomeFragment.$stable;
        // Only react to the back key being released
        if (keyCode != 4 || event.getAction() != 1) {
            // Returning false leaves every other key, and the back key press itself, to normal
            // dispatch.
            return false;
        }
        FragmentActivity activity = this.fragment.activity;
        if (activity == null) {
            activity = null;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.tl(supportFragmentManager.new hv(null, -1, 0), false);
        // Returning true marks the release as consumed.
        return true;
    }
}
