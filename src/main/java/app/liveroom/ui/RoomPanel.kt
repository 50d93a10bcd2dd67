/*
 * Builds the bottom room-mode panel in Compose from the state held in LiveRoomViewModel3.
 * RoomContent collects the room options, the selected option and the panel state, then stacks an
 * optional title banner, a tinted box of panels and a row of seat controls. The tab row always
 * shows, and selectedOption.type picks which other panel appears: 0 shows the mode-item list, 1
 * the game list, and 2 with chat mode type the chat game list. Picking an item writes it back into
 * a view-model state field, which recomposes these panels, and picking a game also sends an
 * analytics event. Each control in the bottom row appears only when its own flag in HomeUiState is
 * set.
 */
package app.liveroom.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.access.AccessChecker
import app.activity.ToastUtils
import app.bag3.LiveRoomViewModel3
import eventparams.TrackerParams as EventParams
import app.game.ui.ExtraActionButton
import app.game.ui.GameBannerSection
import app.game.ui.GameInfoSection
import app.game.ui.GameSearchField
import app.game.ui.GameTextField
import app.game.ui.ImageButton
import app.game.ui.SectionTitle
import app.lazy.CommonUtils
import app.live.model2.LiveModeItem
import app.offline.GarveFenHelper
import app.player.PlayerController
import app.di.EventReporter
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType

@Composable
fun ColumnScope.GameInfoPanel(games: List<GameInfo>?, selectedOption: RoomModeOption?, viewModel: LiveRoomViewModel3) {
    // Renders only for an option of type 1 that has at least one game. Otherwise it emits nothing,
    // not even the spacer.
    if (selectedOption != null && selectedOption.type == 1 && !games.isNullOrEmpty()) {
        Spacer(Modifier.height(12.dp))
        // Collecting selectedGame as state makes the section recompose after the click handler
        // below writes a new value.
        val selectedGame = viewModel.selectedGame.collectAsState().value
        GameInfoSection(games, selectedGame) { info ->
            viewModel.selectedGame.value = info
            // Reports the selection
            val firstValue = ReviewConfig.decodeString("xliqi")
            val secondValue = ReviewConfig.decodeString("gpmgo")
            val thirdValue = ReviewConfig.decodeString("fijsvicpmzi")
            // Only this value depends on GarveFenHelper.isInterviewee(), so the event carries one
            // of two decoded strings.
            val fourthValue = ReviewConfig.decodeString(if (GarveFenHelper.isInterviewee()) "erglsv" else "ywiv")
            val event = AnalyticsTracker(ReviewConfig.decodeString("qshmj}cmrjsvqexmsr"))
            EventParams.putTwoMappings("x}ti", event, firstValue, "izirxcegxmsr", secondValue)
            EventParams.putTwoMappings("jvsq", event, thirdValue, "vspi", fourthValue)
            // The report call comes after both putTwoMappings calls, so the event holds all four
            // pairs when it is sent.
            EventReporter.report(event, false, 3)
        }
    }
}

@Composable
fun ColumnScope.TabsPanel(options: List<RoomModeOption>, selectedOption: RoomModeOption?, viewModel: LiveRoomViewModel3) {
    SectionTitle(CommonUtils.getStringResource(R.string.n9i), Modifier.padding(start = 12.dp))
    Spacer(Modifier.height(10.dp))
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
        state = CommonUtils.rememberIndexOf(options, selectedOption),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // Each tab is marked selected by equality with selectedOption, so a null selection marks
        // no tab.
        items(options) { option ->
            ItemListComposable(option, option == selectedOption, viewModel)
        }
    }
}

@Composable
fun SeatControls(
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit,
    state: HomeUiState,
    selectedOption: RoomModeOption?,
    viewModel: LiveRoomViewModel3,
) {
    // Every control is 46dp, and the controls sit 38dp apart, centred as a group.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(38.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each control is added only when its own flag in state is set. The order in the row stays
        // fixed regardless.
        if (state.showGameSearch) {
            GameSearchField(
                Modifier.size(46.dp),
                {
                    // Builds one PlayerController per entry in takeMics, and a null roomDetail or
                    // takeMics gives an empty list. Mics whose mode is not 2 are always enabled. A
                    // mode-2 mic is disabled only when the selected option is
                    // RoomModeOption.presetOption and AccessChecker.isAllowed() returns false.
                    viewModel.roomDetail.value?.takeMics?.map { mic ->
                        PlayerController(
                            mic.mode,
                            mic.mode != 2
                                || viewModel.selectedOption.value != RoomModeOption.presetOption
                                || AccessChecker.isAllowed(),
                        )
                    } ?: emptyList()
                },
                // Prefers the mode stored in the state, else the first enabled one
                { controllers ->
                    controllers.firstOrNull { it.mode == state.selectedMode } ?: controllers.firstOrNull { it.enabled }
                },
                { controller -> viewModel.selectedMode.value = controller.mode },
            )
        }
        // The field reads and writes viewModel.inputText directly, so the typed text lives in the
        // view model, not in the composable.
        if (state.showGameText) {
            GameTextField(
                Modifier.size(46.dp),
                { viewModel.inputText.value },
                { text -> viewModel.inputText.value = text },
            )
        }
        // Clicks go straight to the caller's onActionClick.
        if (state.showActionButton) {
            ImageButton(onActionClick, R.mipmap.mdm, Modifier.size(46.dp))
        }
        if (state.showMicButton) {
            // The label lets the video-mode check leave the lambda early without toggling.
            val onToggle: () -> Unit = onToggle@{
                val option = selectedOption
                // For an option of type 2 in video mode, the handler only shows a toast and never
                // changes the mic.
                if (option != null && option.type == 2 && option.modeType == RoomModeType.MODE_VIDEO.value) {
                    ToastUtils.showShortRes(R.string.ndi)
                    return@onToggle
                }
                // For an option of type 0, a restricted state shows a different toast. In any
                // other case, including a null option, the mic is toggled to the opposite of
                // state.micOn.
                if (option != null && option.type == 0 && state.restricted) {
                    ToastUtils.showShortRes(R.string.ne5)
                } else {
                    viewModel.micSwitch.toggle(!state.micOn)
                }
            }
            // The icon follows micOn, and the button is drawn at 40% opacity when micButtonEnabled
            // is false.
            ImageButton(
                onToggle,
                if (state.micOn) R.mipmap.mdp else R.mipmap.mdj,
                Modifier.size(46.dp).alpha(if (state.micButtonEnabled) 1.0f else 0.4f),
            )
        }
        if (state.showExtraButton) {
            // The restricted flag is handed to the extra button together with the view model.
            ExtraActionButton(Modifier.size(46.dp), viewModel, state.restricted)
        }
    }
}

@Composable
fun ColumnScope.ChatGameInfoPanel(games: List<GameInfo>?, selectedOption: RoomModeOption?, viewModel: LiveRoomViewModel3) {
    // The three guards let the panel render only for an option of type 2, in chat mode, with at
    // least one game.
    if (selectedOption == null || selectedOption.type != 2) return
    if (selectedOption.modeType != RoomModeType.MODE_CHAT.value) return
    if (games.isNullOrEmpty()) return
    Spacer(Modifier.height(12.dp))
    // This panel uses selectedChatGame, a field separate from the one GameInfoPanel uses, so each
    // panel keeps its own pick.
    val selectedGame = viewModel.selectedChatGame.collectAsState().value
    GameInfoSection(games, selectedGame) { info ->
        viewModel.selectedChatGame.value = info
        // Reports the selection
        val firstValue = ReviewConfig.decodeString("xliqi")
        val secondValue = ReviewConfig.decodeString("gpmgo")
        // This is the only value that differs from the event GameInfoPanel sends, so it is what
        // tells the two reports apart.
        val thirdValue = ReviewConfig.decodeString("mrcpmziw")
        val fourthValue = ReviewConfig.decodeString(if (GarveFenHelper.isInterviewee()) "erglsv" else "ywiv")
        val event = AnalyticsTracker(ReviewConfig.decodeString("qshmj}cmrjsvqexmsr"))
        EventParams.putTwoMappings("x}ti", event, firstValue, "izirxcegxmsr", secondValue)
        EventParams.putTwoMappings("jvsq", event, thirdValue, "vspi", fourthValue)
        EventReporter.report(event, false, 3)
    }
}

@Composable
fun ColumnScope.ListPanel(modeItems: List<LiveModeItem>?, selectedOption: RoomModeOption?, viewModel: LiveRoomViewModel3) {
    // Renders only for an option of type 0 with at least one mode item.
    if (selectedOption == null || selectedOption.type != 0) return
    if (modeItems.isNullOrEmpty()) return
    // The State object is kept and read through .value in two places, for the scroll state and for
    // the highlight.
    val selectedItem = viewModel.roomControl.collectAsState()
    Spacer(Modifier.height(12.dp))
    SectionTitle(CommonUtils.getStringResource(R.string.ski), Modifier.padding(start = 12.dp))
    Spacer(Modifier.height(10.dp))
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = CommonUtils.rememberIndexOf(modeItems, selectedItem.value),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // An item is highlighted when it equals the roomControl value.
        items(modeItems) { item ->
            StatefulItemListComposable(item, item == selectedItem.value, viewModel)
        }
    }
}

@Composable
fun RoomContent(modifier: Modifier = Modifier, onActionClick: () -> Unit, viewModel: LiveRoomViewModel3) {
    // Collecting the three flows here means any change to them recomposes the whole panel tree
    // below.
    val roomOptions by viewModel.roomOptions.collectAsState()
    val selectedOption by viewModel.selectedOption.collectAsState()
    val panelState by viewModel.panelState.collectAsState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
    ) {
        // The banner and its spacer appear only when the panel state has a title.
        panelState.title?.let { title ->
            GameBannerSection(Modifier.padding(horizontal = 12.dp).fillMaxWidth(), title, panelState.empty)
            Spacer(Modifier.height(6.dp))
        }
        // The inner padding is applied after the background, so the rounded tint covers the padded
        // area.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 12.dp)
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                .padding(top = 12.dp, bottom = 16.dp),
        ) {
            // ListPanel, ChatGameInfoPanel and GameInfoPanel need types 0, 2 and 1 respectively,
            // so at most one of them draws under the tabs.
            TabsPanel(roomOptions, selectedOption, viewModel)
            ListPanel(panelState.liveModeItems, selectedOption, viewModel)
            ChatGameInfoPanel(panelState.chatGames, selectedOption, viewModel)
            GameInfoPanel(panelState.games, selectedOption, viewModel)
        }
        Spacer(Modifier.height(16.dp))
        // The seat controls get the same panelState and selection that the panels above use.
        SeatControls(
            Modifier.fillMaxWidth(),
            onActionClick,
            panelState,
            selectedOption,
            viewModel,
        )
    }
}
