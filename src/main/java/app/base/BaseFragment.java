package app.base;

import androidx.fragment.app.Fragment;

/** The payment screens' base fragment: a plain Fragment that builds its own view. */
public abstract class BaseFragment extends Fragment {
}
