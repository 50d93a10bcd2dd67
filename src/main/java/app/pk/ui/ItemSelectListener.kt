/*
 * Handles a tap on a row of the owner's list. It marks only the tapped item as selected, shows the
 * owner's dialog instance, launches a GuessGameStarter block in the view model's scope, and
 * records an analytics event with the owner's argument.
 */
package app.pk.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import eventparams.TrackerParams
import app.di.FlagHelpers.DefaultFlags
import app.room.util.AppUtils
import app.strings.StringTable.ReviewConfig
import analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import app.ext.compiledBlock
import app.guess.GuessGameStarter

internal class ItemSelectListener(private val owner: ActionSheetDialog) : (View, Int) -> Unit {

    override fun invoke(v: View, position: Int) {
        // An out-of-range position or a null item list ends the handler before any selection
        // changes.
        val role = owner.adapter.items
            ?.getOrNull(position) ?: return

        owner.adapter.items?.forEachIndexed { index, role ->
            role.selected = (position == index)
            // Every item is notified, not just the tapped one, so the previously selected row also
            // redraws as unselected.
            role.notifyPropertyChanged(29)
        }

        owner.dialogInstance?.show()

        val viewModel = owner.viewModel!!
        val argument = owner.argument
        viewModel.viewModelScope.launch(block = compiledBlock(GuessGameStarter(viewModel, argument, role, null)))

        val variantName = AppUtils.selectVariantName()
        val tracker = AnalyticsTracker(ReviewConfig.decode("VTWchsri"))
        TrackerParams.putTwoMappings("vspi", tracker, variantName, "glerripcmh", owner.argument)
        DefaultFlags.applyFlag(tracker, false, 3)
    }

}
