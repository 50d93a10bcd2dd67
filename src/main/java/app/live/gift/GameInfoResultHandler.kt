/*
 * Handles the result of a game-setting request. It resets the holder's miPayView flag, and when a
 * setting with game info arrives it posts a GameSettingEvent on the event bus. That event carries
 * the setting's config and the fromUser flag fixed at construction.
 */
package app.live.gift

import logging.Logger
import app.live.model2.LiveGameSetting
import app.strings.StringTable
import cover.GameSettingEvent
import eventbus.EventBus

internal class GameInfoResultHandler(
    private val gameStatusHolder: RoomViewModelHolder,
    private val fromUser: Boolean
) : (LiveGameSetting?) -> Unit {

    override fun invoke(liveGameSetting: LiveGameSetting?) {
        // This runs before the null check, so an empty or failed result still clears the flag.
        gameStatusHolder.miPayView = false
        if (liveGameSetting != null) {
            postGameSetting(fromUser, liveGameSetting)
        }
    }

    private fun postGameSetting(fromUser: Boolean, liveGameSetting: LiveGameSetting) {

        Logger.debug(
            StringTable.decode("VssqKeqiGpmgoGsrxvsppiv"),
            StringTable.decode("stirKeqi")
        )
        val gameInfo = liveGameSetting.gameInfo
        if (gameInfo != null) {
            EventBus.post(
                GameSettingEvent(
                    gameInfo, liveGameSetting.gameConfig, fromUser = fromUser
                )
            )
        }
    }
}
