package app.chat2

import androidx.fragment.app.Fragment

/** The private-message page of the chat tabs; its callers only read [initMarker] (the class load). */
class PrivateMessagePageFragment : Fragment() {
    companion object {
        /** Read by NavigationClickListener's first case. */
        @JvmField
        var initMarker: Int = 0
    }
}
