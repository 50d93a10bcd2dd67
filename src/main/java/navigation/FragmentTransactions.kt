package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Adds [fragment] into the container [containerId] and commits. */
fun FragmentManager.addFragment(containerId: Int, fragment: Fragment) {
    beginTransaction().add(containerId, fragment).commit()
}

/** Adds [fragment] into the container [containerId] under [tag] and commits. */
fun FragmentManager.addFragmentWithTag(containerId: Int, fragment: Fragment, tag: String) {
    beginTransaction().add(containerId, fragment, tag).commit()
}
