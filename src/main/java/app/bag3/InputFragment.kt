package app.bag3

import androidx.lifecycle.ViewModel

/** The view model the anchor prompt dialogs scope to themselves; they keep no state in it yet. */
class InputFragment : ViewModel()
