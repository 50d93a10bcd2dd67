package app.signin

import androidx.lifecycle.ViewModel

/**
 * The home screen's activity-scoped tab state, shared by HomeFragment and HomeTabsFragment.
 * HomeTabsFragment hands each selected live or party tab to [tabSelectEvent] as (page index,
 * ClientTabType value); no file shows who sets the hook, so until one does the call is skipped.
 */
class TabViewModel : ViewModel() {
    var tabSelectEvent: ((Pair<Int, Int>) -> Unit)? = null
}
