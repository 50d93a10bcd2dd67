/*
 * Builds the item lambda for a lazy game list. Each index maps to a full-width Panel that reports
 * its game through onSelectGame. The Panel is outlined when that game equals selectedGame, so a
 * null selection outlines nothing. The index must lie within items.
 */
package app.game.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

/** Item content for the game list: one selectable panel per game. */
fun GameListItemContent(
    items: List<GameInfo>,
    selectedGame: GameInfo?,
    onSelectGame: (GameInfo) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item: GameInfo = items[index]
    val isSelected: Boolean = (item == selectedGame)
    Panel(
        modifier = Modifier.fillMaxWidth(),
        onClick = { onSelectGame(item) },
        selected = isSelected,
    ) {
        // The label is composed inside Panel's Row, where LocalContentColor is white.
        GameListItemLabel(item)
    }
}
