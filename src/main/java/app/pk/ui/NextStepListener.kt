/*
 * Moves the owner's view model to the next cached players entry, pushing its items and titles.
 * Past the last entry, it resets to 0 and launches a PlayersLoader.
 */
package app.pk.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ext.compiledBlock
import app.guess.PlayersLoader

internal class NextStepListener(private val owner: ActionSheetDialog) : (View) -> Unit {

    override fun invoke(v: View) {
        owner.viewModel!!.run {
            val argument = owner.argument
            val next = selectedIndex + 1
            // Example: with 3 entries and selectedIndex 2, next is 3, so the index resets to 0 and
            // PlayersLoader runs. A null list counts as size 0.
            if (next < (players?.size ?: 0)) {
                selectedIndex++
                players?.get(selectedIndex)?.let { data ->
                    playersFlow.update(data.items)
                    selectedUsers.addAll(data.getTitles())
                }

            } else {
                selectedIndex = 0
                viewModelScope.launch(block = compiledBlock(PlayersLoader(argument, this, true, null)))
            }
        }
    }

}
