/*
 * Adds a fragment to a container view through a fragment transaction, using the given tag or, if
 * that tag is empty, a default one. A null manager or fragment is ignored, and any exception
 * raised while adding is logged rather than thrown.
 */
package app.fragment;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentHelper {
    public static void addFragment(FragmentManager manager, int containerId, Fragment fragment) {
        // Passes an empty tag, so the fragment's default tag applies.
        addFragmentWithTag(manager, containerId, fragment, "");
    }

    public static void addFragmentWithTag(FragmentManager manager, int containerId, Fragment fragment,
                                          String tag) {
        // A null manager or fragment makes the call a silent no-op rather than an error.
        if (manager == null || fragment == null) {
            return;
        }
        try {
            androidx.fragment.app.g transaction = new androidx.fragment.app.g(manager);
            // An empty tag falls back to the fragment's simple class name.
            transaction.cN(containerId, fragment, !tag.isEmpty() ? tag : fragment.getClass().getSimpleName());
            transaction.i5(true, true);
        } catch (Exception e) {
            // The exception is only logged, so the caller gets no signal that the add failed.
            Log.e(ReviewConfig.decodeString("JvekqirxYxmpw"), ReviewConfig.decodeString("ehhJvekqirx ivvsv ") + e);
        }
    }
}
