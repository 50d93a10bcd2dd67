/*
 * Renders a game picker as a column with two parts: a darkened, rounded panel holding a titled
 * horizontal row of category sections and, when games exist, a game list; below it, a horizontally
 * scrolling bar with a filter tab pager and a search bar. Everything shown is read from the
 * GameListState passed in. User actions leave only through the three callbacks, so the caller owns
 * every state change. A game click first forwards the game to onGameClick and then reports an
 * analytics event.
 */
package app.live.games

import app.di.EventReporter
import analytics.AnalyticsTracker as TrackEvent
import eventparams.TrackerParams as TrackParams
import app.account.AccountFlags
import app.game.ui.GameList
import app.game.ui.GameSearchBar
import app.game.ui.SectionTitle
import app.game.ui.TabPager
import app.lazy.rememberListHost
import app.live.roomkey.RoomKey
import app.text.StringCipher
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo

/**
 * Holds no state of its own, so the screen changes only when the caller passes a new
 * GameListState.
 */
@Composable
fun GameListScreen(
    modifier: Modifier = Modifier,
    state: GameListState,
    onQueryChange: (String) -> Unit,
    onCategorySelect: (RoomKey) -> Unit,
    onGameClick: (GameInfo) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Modifier order matters: the first padding insets the panel 12dp from the screen edges,
        // and the padding after background pads the content inside the tinted shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                .padding(top = 12.dp, bottom = 16.dp),
        ) {
            SectionTitle(
                text = stringResource(R.string.n9i),
                modifier = Modifier.padding(start = 12.dp),
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The host is built from sections and banner by rememberListHost and then serves as
            // the LazyRow's state.
            val listHost = rememberListHost(sections = state.sections, banner = state.banner)

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listHost,
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
            ) {
                items(state.sections) { item ->
                    CategorySection(item, state)
                }
            }
            // The spacer and the list sit in the same branch, so an empty games list leaves no
            // stray 12dp gap.
            if (state.games.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                GameList(
                    games = state.games,
                    highLight = state.highlight,
                ) { info ->
                    onGameClick(info)
                    // All values are decoded on each click, after onGameClick has run, so the role
                    // value follows whatever AccountFlags.hasRole() returns at that moment.
                    val firstParam = StringCipher.decode("xliqi")
                    val secondParam = StringCipher.decode("gpmgo")
                    val thirdParam = StringCipher.decode("mrcpmziw")
                    val flagParam = StringCipher.decode(if (AccountFlags.hasRole()) "erglsv" else "ywiv")
                    val event = TrackEvent(StringCipher.decode("qshmj}cmrjsvqexmsr"))
                    // The keys go to putPair still encoded, while the values were decoded above.
                    TrackParams.putPair("x}ti", event, firstParam, "izirxcegxmsr", secondParam)
                    TrackParams.putPair("jvsq", event, thirdParam, "vspi", flagParam)
                    EventReporter.report(event, false, 3)
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Horizontal scrolling keeps the 38dp-spaced controls reachable when together they are
        // wider than the screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(38.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // If no filter is selected and none is marked default, the fallback below yields null.
            if (state.filters.isNotEmpty()) {
                TabPager(
                    modifier = Modifier.size(46.dp),
                    tabs = { state.filters },
                    // Falls back to the first default filter when none is selected.
                    selectedTab = { _ -> state.selectedFilter ?: state.filters.firstOrNull { it.isDefault } },
                    onTabSelect = { onCategorySelect(it) },
                )
            }
            if (state.showRetry) {
                GameSearchBar(
                    modifier = Modifier.size(46.dp),
                    query = { state.query },
                    onQueryChange = { onQueryChange(it) },
                )
            }
        }
    }
}
