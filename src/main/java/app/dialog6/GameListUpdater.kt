/*
 * Copies a game entrance config's game list into the owning grid dialog's adapter, doing nothing
 * when the config is null or its list is null or empty.
 */
package app.dialog6

import app.live.model2.GameEntranceConfig

class GameListUpdater(val owner: GridDialogFragment) :
    DialogInteracting<GameEntranceConfig?> {
    override fun invoke(config: GameEntranceConfig?) {
        val list = config?.gameList
        if (!list.isNullOrEmpty() && config != null) {
            val barrier = config.gameList
            if (barrier == null) return
            owner.adapter.setNewData(barrier)
        }
    }
}
