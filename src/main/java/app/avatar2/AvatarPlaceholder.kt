package app.avatar2

import androidx.lifecycle.ViewModel

/**
 * The account switch screen's view model: its scope runs the account list and token check
 * requests (AccountSwitchActivity, LoginClickHandler), so they end with the screen.
 */
class AvatarPlaceholder : ViewModel()
