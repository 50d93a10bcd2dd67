package app.usercard

import androidx.lifecycle.ViewModel

/**
 * The user card dialog's own model: the card's requests (the mic invite) run in its
 * viewModelScope, so they end when the dialog is gone.
 */
class UserCardViewModel : ViewModel()
