/*
 * Defines a Fragment subclass whose onDestroy only defers to the base implementation.
 */
package app.host;

import androidx.fragment.app.Fragment;

public class HostFragment extends Fragment {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
